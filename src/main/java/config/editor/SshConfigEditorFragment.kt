/*
 * Edits the SSH settings of a host or group: port, credentials, startup snippet, agent forwarding,
 * host chain, proxy, environment variables, color scheme, charset and Mosh. Values come in through
 * loadConfig or bindGroupModel, which fill the inherited remoteProperties (cast to SshProperties).
 * bindFields and the bind* helpers push those values, plus any group values shown as inherited,
 * into the layouts of the binding, and widget callbacks write user edits straight back into the
 * same object. The moxy presenter owns the credentials logic and drives the identity layout
 * through the IdentityEditorView overrides. Callers should read the result through
 * requireSshProperties or getSshPropertiesWithoutIdentity, because port and Mosh values are copied
 * from the UI only at that point. setupViews must run before vault state is applied, since it
 * fills the items list that applyVaultState walks.
 */
package config.editor

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.helpers.isEmptyIdentity
import app.helpers.orDefault
import app.helpers.toStringOrEmpty
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.UserStorage
import com.server.auditor.ssh.client.contracts.IdentityEditorView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.EnvironmentVariableData
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.presenters.SshConfigEditorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.AgentForwardingEditorLayout
import com.server.auditor.ssh.client.widget.editors.EnvironmentVariablesEditorLayout
import com.server.auditor.ssh.client.widget.editors.HostChainEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.editors.MoshEditorLayout
import com.server.auditor.ssh.client.widget.editors.ProxyEditorLayout
import com.server.auditor.ssh.client.widget.editors.SnippetEditorLayout
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import di.CoroutineHelper
import databinding.SshConfigEditorBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Optional
import app.editors.CharsetActionsListener
import app.editors.ColorSchemeActionsListener
import logging.Logger
import moxy.ktx.moxyPresenter
import states.EditorState
import app.groups.HostUtils
import entries.EntryType as VaultFlowData

/**
 * A null initialHostName keeps the "host" default in hostName, which selectKey later passes to the
 * root fragment.
 */
open class SshConfigEditorFragment(
    context: Context,
    rootFragment: BaseEditorFragment,
    fragmentManager: FragmentManager,
    initialHostName: String?,
    model: GroupDBModel?,
    binding: SshConfigEditorBinding,
) : BaseConfigEditor<SshConfigEditorBinding>(context, rootFragment, fragmentManager, model, binding), IdentityEditorView {

    /**
     * Set by applyChainingHost from the SSH config. selectKey reads its sshConfigId and the ids of
     * its hostList from here, so both are null until a chaining host is applied.
     */
    private var chainingHost: ChainingHost? = null
    /**
     * Set by setHost and null when no host is given; forwarded unchanged to
     * rootFragment.selectKey.
     */
    private var hostId: Long? = null
    /**
     * Holds the title last passed through applyInheritedTitle. bindGroupModel writes the group
     * title here first, and applyInheritedTitle then overwrites it within the same call.
     */
    private var inheritedGroupTitle: String = ""
    /**
     * Filled by setDestinationName and only read when a key is selected.
     */
    private var destinationName: String = ""
    private var hostName: String = "host"
    /**
     * sshLabel and moshLabel are the two switch titles that updateSshModeUi swaps between, for the
     * checked and unchecked states.
     */
    private var sshLabel: String = context.getString(R.string.ssh)
    private var moshLabel: String = context.getString(R.string.ssh_mosh)
    /**
     * Mirrors the SSH switch. canEdit reads it, so applyPortAndMosh writes nothing while it is
     * false.
     */
    private var isSshEnabled: Boolean = false

    /**
     * moxy creates the presenter lazily on first access through createPresenter and keeps it tied
     * to the moxy lifecycle.
     */
    override val presenter: SshConfigEditorPresenter by moxyPresenter {
        createPresenter()
    }

    /**
     * Runs on every checked change, including the programmatic setChecked calls in checkSshMode
     * and uncheckSshMode, so the UI and isSshEnabled stay in step with the switch.
     */
    private val onModeCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        updateSshModeUi(binding, isChecked)
    }

    /**
     * Lets a tap anywhere on the switch row flip the switch. The flip fires onModeCheckedListener,
     * so the row needs no listener logic of its own.
     */
    private val onToggleClickListener = View.OnClickListener {
        binding.sshSwitch.toggle()
    }

    init {
        if (initialHostName != null) {
            hostName = initialHostName
        }
    }

    private fun createPresenter(): SshConfigEditorPresenter = SshConfigEditorPresenter()

    /**
     * Returns the same object that requireSshProperties returns, not a copy. An identity that
     * isEmptyIdentity judges empty is set to null on the stored properties themselves, so later
     * reads see it removed too.
     */
    fun getSshPropertiesWithoutIdentity(): SshProperties {
        val properties = requireSshProperties()

        if (isEmptyIdentity(properties.identity)) {
            properties.identity = null
        }

        return properties
    }

    /**
     * applyPortAndMosh runs first so the returned object carries the current port and Mosh fields.
     * If there are no properties and SSH editing is off, nothing creates them and the call throws
     * IllegalStateException.
     */
    fun requireSshProperties(): SshProperties {
        applyPortAndMosh()

        return remoteProperties as SshProperties? ?: throw IllegalStateException()
    }

    /**
     * This override and most of the IdentityEditorView overrides below schedule their UI change
     * through CoroutineHelper.launch on rootFragment instead of touching the view at once. The
     * color scheme and charset setters are the exception and update their layouts directly.
     */
    override fun showUsernameInheritance(inheritanceName: String) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setUsernameInheritance(inheritanceName)
        }
    }

    override fun onSaveSuccess() {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.doAfterKeySaved()
        }
    }

    override fun setTeamName(teamName: String) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setTeamName(teamName)
        }
    }

    override fun setKeyIconState(iconState: IdentityEditorLayout.AuthType, isActive: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setKeyIconState(iconState, isActive)
        }
    }

    override fun setColorSchemeName(value: String, inheritedFrom: String?) {
        binding.colorSchemeEditorLayout.setColorSchemeName(value, inheritedFrom)
    }

    override fun setUsernameVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setUsernameVisible(value)
        }
    }

    override fun setPasswordVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPasswordVisible(value)
        }
    }

    override fun setUsername(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setUsername(value)
        }
    }

    override fun showPasswordInheritance(inheritanceName: String) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPasswordInheritance(inheritanceName)
        }
    }

    /**
     * Makes sure there is a properties object, then fills the port field only for a non-null,
     * non-zero port. For example, port 2222 becomes "2222", while port 0 or null leaves the field
     * untouched. Snippet, proxy, Mosh and agent forwarding are bound without any parent config, so
     * nothing is shown as inherited. After super.bindFields the presenter receives the properties
     * with no group properties or group model.
     */
    override fun bindFields() {
        if (remoteProperties == null) {
            remoteProperties = SshProperties()
        }
        if ((remoteProperties as SshProperties?)?.port != null) {
            val sshPort = (remoteProperties as SshProperties?)?.port
            if (sshPort == null || sshPort != 0) {
                port = String.format("%s", (remoteProperties as SshProperties?)?.port)
            }
        }
        bindSnippetEditor(remoteProperties as SshProperties?)
        bindProxyEditor(remoteProperties as SshProperties?)
        bindMoshEditor(remoteProperties as SshProperties?)
        bindAgentForwarding(remoteProperties as SshProperties?)
        presenter.updateCharsetView()
        presenter.updateColorSchemeView()
        super.bindFields()
        val sshProperties = remoteProperties as SshProperties?
        if (sshProperties != null) {
            presenter.applyUpdatedProperties(sshProperties, null, null)
        }
    }

    /**
     * A null hint makes the username hint expandable; any non-null hint, even an empty one, makes
     * it fixed. setPasswordHint follows the same rule.
     */
    override fun setUsernameHint(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setUsernameHint(value)
            identityEditor.setUsernameHintExpandable(value == null)
        }
    }

    override fun setPassword(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPassword(value)
        }
    }

    override fun setKeyVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setKeyVisible(value)
        }
    }

    override fun setIdentityVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setIdentityVisible(value)
        }
    }

    /**
     * The picker gets the scheme stored in the properties, falling back to the inherited
     * colorScheme field when there are no properties or no stored scheme. It also always gets that
     * field as a separate argument.
     */
    override fun openColorSchemePicker() {
        CoroutineHelper.launch(rootFragment) {
            val colorScheme = (remoteProperties as SshProperties?)?.colorScheme ?: colorScheme
            rootFragment.showColorSchemePicker(SelectPurpose.SSH, colorScheme, this@SshConfigEditorFragment.colorScheme)
        }
    }

    override fun setKeyTitle(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setKeyTitle(value)
        }
    }

    /**
     * Passes the host context that the root fragment needs for key selection. Without an applied
     * chaining host, both the config id and the host id list go out as null.
     */
    override fun selectKey(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.selectKey(
                vaultKeyId,
                hostId,
                destinationName,
                chainingHost?.sshConfigId,
                chainingHost?.hostList?.map { host -> host.id },
                hostName
            )
        }
    }

    override fun setMultikeyVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setMultikeyVisible(value)
        }
    }

    /**
     * Wraps the presenter's name/value pairs into the layout's EnvironmentVariables type before
     * showing them.
     */
    override fun setEnvironmentVariables(variables: List<Pair<String, String>>) {
        CoroutineHelper.launch(rootFragment) {
            binding.environmentVariablesEditorLayout.setVariables(
                EnvironmentVariablesEditorLayout.EnvironmentVariables(variables)
            )
        }
    }

    override fun showKeyInheritance(inheritanceName: String) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setKeyInheritance(inheritanceName)
        }
    }

    override fun setIdentityAttached(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setIdentityAttached(value)
        }
    }

    override fun setPasswordHint(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPasswordHint(value)
            identityEditor.setPasswordHintExpandable(value == null)
        }
    }

    override fun openKey(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.openKey(vaultKeyId)
        }
    }

    override fun setKeyAttached(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setKeyAttached(value)
        }
    }

    override fun setRevealPasswordVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setRevealPasswordVisible(value)
        }
    }

    override fun showIdentityInheritance(inheritanceName: String) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setIdentityInheritance(inheritanceName)
        }
    }

    override fun setCredentialsModeVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setCredentialsModeVisible(value)
        }
    }

    override fun setCredentialsMode(credentialsMode: String) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setCredentialsMode(credentialsMode)
        }
    }

    override fun openNewEnvironmentVariable() {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.showEnvironmentVariableEditor(null)
        }
    }

    override fun setCharsetName(value: String, inheritedFrom: String?) {
        binding.charsetEditorLayout.setCharsetForUI(value, inheritedFrom)
    }

    override fun setProxyAndKey(proxy: Proxy?, vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.setProxyProperties(proxy, vaultKeyId)
        }
    }

    override fun setDeleteVisible(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.setDeleteVisible(SelectPurpose.SSH, value)
        }
    }

    override fun setUsernameEditable(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setUsernameEditable(value)
        }
    }

    /**
     * Lets the base class handle the selection first, then asks the presenter to recompute vault
     * state for the new key.
     */
    override fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        super.onVaultKeySelected(vaultKeyId)
        presenter.refreshVaultState()
    }

    override fun setMode(mode: IdentityEditorLayout.IdentityEditorMode) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setMode(mode)
        }
    }

    override fun setIdentityTitle(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setIdentityTitle(value)
        }
    }

    override fun close() {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.doExit()
        }
    }

    override fun setPassphrase(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPassphrase(value)
        }
    }

    override fun setAlias(value: String?) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setAlias(value)
        }
    }

    override fun setPasswordEditable(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPasswordEditable(value)
        }
    }

    override fun openEnvironmentVariable(variableName: String, variableValue: String, index: Int) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.showEnvironmentVariableEditor(EnvironmentVariableData(variableName, variableValue, index))
        }
    }

    override fun setKeyEditable(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setKeyEditable(value)
        }
    }

    override fun setPasswordIconState(iconState: IdentityEditorLayout.IdentityEditorField, isActive: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            identityEditor.setPasswordIconState(iconState, isActive)
        }
    }

    /**
     * With a group model, the merged charset for that group's database id is used, falling back to
     * "UTF-8" when there is none. Without a group model, "UTF-8" is used directly. The picker's
     * selected value comes separately from getSelectedCharset.
     */
    override fun openCharsetPicker() {
        CoroutineHelper.launch(rootFragment) {
            val model = groupModel
            val mergedCharset = if (model != null) {
                (remoteProperties as SshProperties?)?.getMergedCharset(model.idInDatabase) ?: "UTF-8"
            } else {
                "UTF-8"
            }
            val charset = Optional.ofNullable(mergedCharset).orElse("UTF-8")
            val selectedCharset = getSelectedCharset()
            rootFragment.showCharsetPicker(SelectPurpose.SSH, selectedCharset, charset)
        }
    }

    /**
     * Turns the vault key into a state and pushes it to every layout in items. In this class,
     * items receives the snippet, agent forwarding, host chain, proxy and environment variable
     * layouts during setupViews.
     */
    override fun applyVaultState(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(rootFragment) {
            val state = vaultHelper.getState(vaultKeyId)
            for (view in items) {
                view.setState(state)
            }
        }
    }

    override fun startVaultFlow(vaultFlowData: VaultFlowData, isRequired: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.startVaultFlow(isRequired, vaultFlowData)
        }
    }

    override fun setSyncEnabled(value: Boolean) {
        CoroutineHelper.launch(rootFragment) {
            rootFragment.setSyncEnabled(SelectPurpose.SSH, value)
        }
    }

    /**
     * identityEditor and portEditor point the base-class contract at this binding's SSH-specific
     * layouts.
     */
    override val identityEditor: IdentityEditorLayout
        get() = binding.sshIdentityEditorLayout

    override val portEditor: ConfigPortEditorLayout
        get() = binding.sshConfigPortEditorLayout

    /**
     * Disables the port, snippet, agent forwarding, Mosh, environment variable, color scheme and
     * charset editors. The identity, proxy and host chain layouts are left to the vault state,
     * which is refreshed at the end.
     */
    fun disableAllFields() {
        portEditor.setEnabled(false)
        binding.snippetEditorLayout.setEnabled(false)
        binding.agentForwardingEditorLayout.setEnabled(false)
        binding.moshEditorLayout.setEnabled(false)
        binding.environmentVariablesEditorLayout.setEnabled(false)
        binding.colorSchemeEditorLayout.setEnabled(false)
        binding.charsetEditorLayout.setEnabled(false)

        presenter.refreshVaultState()
    }

    /**
     * Both post variants queue the change on the switch's message queue, so it runs after the
     * current UI work rather than right away.
     */
    fun postCheckSshMode() {
        binding.sshSwitch.post { checkSshMode() }
    }

    fun postUncheckSshMode() {
        binding.sshSwitch.post { uncheckSshMode() }
    }

    /**
     * The explicit assignment keeps isSshEnabled correct even when the switch already had this
     * state, because in that case setChecked does not fire the change listener.
     */
    private fun checkSshMode() {
        binding.sshSwitch.setChecked(true)
        isSshEnabled = true
    }

    private fun uncheckSshMode() {
        binding.sshSwitch.setChecked(false)
        isSshEnabled = false
    }

    private fun canEdit(): Boolean {
        return isSshEnabled
    }

    /**
     * Wiring runs before refreshPresenterState, so every layout is in items and has its callbacks
     * set before the presenter can push vault state back through applyVaultState.
     */
    override fun setupViews() {
        setupModeSwitch()
        setupPortEditor()
        setupIdentityEditor()
        setupSnippetEditor()
        setupAgentForwarding()
        setupHostChainEditor()
        setupProxyEditor()
        setupEnvironmentVariablesEditor()
        setupColorScheme()
        setupCharsetEditor()
        setupMoshEditor()
        refreshPresenterState()
    }

    private fun setupModeSwitch() {
        binding.sshSwitch.setOnCheckedChangeListener(onModeCheckedListener)
        binding.sshSwitchLayout.setOnClickListener(onToggleClickListener)
    }

    /**
     * Checked shows the SSH settings section under the SSH title. Unchecked hides the section
     * completely (GONE) and shows the Mosh title. Either way the flag follows the switch.
     */
    private fun updateSshModeUi(binding: SshConfigEditorBinding, isChecked: Boolean) {
        if (isChecked) {
            binding.sshSwitchTitle.text = sshLabel
            binding.sshSettingsLayout.visibility = View.VISIBLE
        } else {
            binding.sshSwitchTitle.text = moshLabel
            binding.sshSettingsLayout.visibility = View.GONE
        }
        isSshEnabled = isChecked
    }

    private fun setupPortEditor() {
        val portEditor = portEditor
        portEditor.setPortLabel(R.string.ssh_default_port_edit_hint)
        portEditor.setPortEditable(true, R.id.ssh_port_edit_text)
        portEditor.setHint(portEditor.context.getString(R.string.port_edit_hint))
    }

    /**
     * The hint always shows the default port, for example "22" when a group has no inherited port
     * data. The group title is shown only when allowPortRender is set and is cleared otherwise.
     */
    private fun applyInheritedTitle(defaultPort: Int, inheritGroupTitle: String, allowPortRender: Boolean) {
        inheritedGroupTitle = inheritGroupTitle
        portEditor.setHint(defaultPort.toString())
        if (allowPortRender) {
            portEditor.setInheritGroupTitle(inheritGroupTitle)
        } else {
            portEditor.setInheritGroupTitle(null)
        }
    }

    /**
     * Creates empty properties only when there are none and editing is allowed; with editing off
     * it changes nothing. An empty port text stores a null port, "2222" stores 2222, and a value
     * that fails toInt, such as "abc", also stores null. The Mosh flag and server command are then
     * copied from the Mosh layout.
     */
    private fun applyPortAndMosh() {
        if (remoteProperties == null) {
            if (!canEdit()) return
            loadConfig(SshProperties())
        } else {
            if (!canEdit()) {
                return
            }
        }
        val portText = port
        val portValue = getPortOrDefault()
        if (TextUtils.isEmpty(portText)) {
            (remoteProperties as SshProperties?)?.port = null
        } else {
            try {
                (remoteProperties as SshProperties?)?.port = portValue.toInt()
            } catch (e: NumberFormatException) {
                (remoteProperties as SshProperties?)?.port = null
            }
        }
        val moshProperties = binding.moshEditorLayout.getMoshProperties()
        (remoteProperties as SshProperties?)?.isUseMosh = moshProperties.useMosh
        (remoteProperties as SshProperties?)?.moshServerCommand = moshProperties.moshServerCommand
    }

    /**
     * Passes the resource default port string to orDefault as the fallback for the port editor's
     * value.
     */
    private fun getPortOrDefault(): String {
        val defaultPortValue = context.getString(R.string.ssh_port_default_value)
        return orDefault(portEditor.port, defaultPortValue)
    }

    /**
     * Connects each identity layout event to the presenter. The multikey, attach-key and
     * key-section clicks all lead to updateVaultView.
     */
    private fun setupIdentityEditor() {
        val identityEditor = identityEditor
        identityEditor.setOnCredentialsModeSelectorCallback(createCredentialsModeCallback())
        identityEditor.setOnMultikeyClickListener { v -> onMultikeyClick() }
        identityEditor.setOnAttachIdentityButtonClickListener { v -> onAttachIdentityClick() }
        identityEditor.setOnDetachIdentityButtonClickListener { v -> onDetachIdentityClick() }
        identityEditor.setOnIdentityContainerClickListener { v -> onIdentityContainerClick() }
        identityEditor.setOnUsernameEdited { editable -> onUsernameEdited(editable) }
        identityEditor.setOnPasswordEdited { editable -> onPasswordEdited(editable) }
        identityEditor.setOnRevealPasswordButtonClickListener { v, isChecked -> onRevealPasswordChanged(isChecked) }
        identityEditor.setOnAttachKeyButtonClickListener { v -> onAttachKeyClick() }
        identityEditor.setOnDetachKeyButtonClickListener { v -> onDetachKeyClick() }
        identityEditor.setOnKeySectionClickListener { v -> onKeySectionClick() }
    }

    private fun onMultikeyClick() {
        presenter.updateVaultView()
    }

    private fun onAttachKeyClick() {
        presenter.updateVaultView()
    }

    private fun onDetachIdentityClick() {
        presenter.resetIdentityToDefaults()
    }

    private fun onAttachIdentityClick() {
        presenter.onAttachIdentityClicked()
    }

    private fun onIdentityContainerClick() {
        presenter.onIdentityContainerClicked()
    }

    private fun onDetachKeyClick() {
        presenter.clearSshKeySelection()
    }

    private fun onKeySectionClick() {
        presenter.updateVaultView()
    }

    /**
     * The credentials mode selector only reports move requests, which open the presenter's move
     * dialog.
     */
    private fun createCredentialsModeCallback(): CredentialsModeSelectorView.CredentialsModeSelectorCallback {
        return object : CredentialsModeSelectorView.CredentialsModeSelectorCallback {

            override fun onMoveRequested() {
                presenter.showMoveDialog()
            }
        }
    }

    /**
     * Both text handlers convert the Editable with toStringOrEmpty before passing it to the
     * presenter.
     */
    private fun onUsernameEdited(editable: Editable?) {
        presenter.updateUsername(editable.toStringOrEmpty())
    }

    private fun onPasswordEdited(editable: Editable?) {
        presenter.updatePassword(editable.toStringOrEmpty())
    }

    private fun onRevealPasswordChanged(isChecked: Boolean) {
        presenter.onRevealPasswordChanged(isChecked)
    }

    /**
     * The snippet layout is registered for vault state in every case. Only accounts that are not
     * Pro get the extra click handler that opens onboarding, with the same request code the
     * callback's onOnboardingRequested uses.
     */
    private fun setupSnippetEditor() {
        val snippetEditor = binding.snippetEditorLayout
        snippetEditor.setOnSnippetEditorCallback(createSnippetCallback())
        items.add(snippetEditor)
        if (!UserStorage.getInstance().isProAccount()) {
            snippetEditor.setOnClickListener { view: View -> onSnippetClick(view) }
        }
    }

    /**
     * Same pattern as the snippet editor: always registered in items, with an onboarding click
     * handler only for accounts that are not Pro.
     */
    private fun setupAgentForwarding() {
        val agentForwardingEditor = binding.agentForwardingEditorLayout
        agentForwardingEditor.setAgentForwardingEditorLayoutCallback(createAgentForwardingCallback())
        items.add(agentForwardingEditor)
        if (!UserStorage.getInstance().isProAccount()) {
            agentForwardingEditor.setOnClickListener { view: View -> onAgentForwardingClick(view) }
        }
    }

    /**
     * The host chain and proxy editors are registered in items without any account-type check.
     */
    private fun setupHostChainEditor() {
        val hostChainEditor = binding.hostChainEditorLayout
        hostChainEditor.setOnHostChainEditorCallback(createHostChainCallback())
        items.add(hostChainEditor)
    }

    private fun setupProxyEditor() {
        val proxyEditor = binding.proxyEditorLayout
        proxyEditor.setOnProxyEditorCallback(createProxyCallback())
        items.add(proxyEditor)
    }

    private fun setupEnvironmentVariablesEditor() {
        val environmentVariablesEditor = binding.environmentVariablesEditorLayout
        environmentVariablesEditor.setEnvironmentVariablesEditorCallback(createEnvironmentVariablesCallback())
        items.add(environmentVariablesEditor)
        if (!UserStorage.getInstance().isProAccount()) {
            environmentVariablesEditor.setOnClickListener { view: View -> onEnvironmentVariablesClick(view) }
        }
    }

    /**
     * Tells the color scheme layout whether it is inside a group editor, using the overridable
     * isGroupEditor.
     */
    private fun setupColorScheme() {
        val colorSchemeEditor = binding.colorSchemeEditorLayout
        colorSchemeEditor.setIsGroupEditor(isGroupEditor())
        colorSchemeEditor.setColorSchemeActionsListener(object : ColorSchemeActionsListener {

            override fun onColorSchemeRequested() {
                presenter.hideSharingHint()
            }
        })
    }

    private fun setupCharsetEditor() {
        binding.charsetEditorLayout.setCharsetActionsListener(object : CharsetActionsListener {

            override fun onCharsetOptionsRequested() {
                presenter.showEmptyState()
            }
        })
    }

    /**
     * Returns false here; subclasses can override it to switch the color scheme layout into group
     * mode.
     */
    protected open fun isGroupEditor(): Boolean {
        return false
    }

    private fun setupMoshEditor() {
        binding.moshEditorLayout.setOnMoshEditorCallback(createMoshCallback())
    }

    private fun createSnippetCallback(): SnippetEditorLayout.SnippetEditorCallback {
        return object : SnippetEditorLayout.SnippetEditorCallback {

            override fun onSnippetRefreshRequested() {
                presenter.onSnippetClicked()
            }

            /**
             * Writes the snippet straight into the properties and does nothing while there are no
             * properties.
             */
            override fun onSnippetChanged(snippetEditorProperties: SnippetEditorLayout.SnippetEditorProperties) {
                (remoteProperties as SshProperties?)?.startupSnippet = snippetEditorProperties.snippet
            }

            override fun onOnboardingRequested() {
                OnboardingActivity.start(context as Activity, 100)
            }
        }
    }

    private fun createAgentForwardingCallback(): AgentForwardingEditorLayout.AgentForwardingEditorLayoutCallback {
        return object : AgentForwardingEditorLayout.AgentForwardingEditorLayoutCallback {

            /**
             * For accounts that are not Pro the change is dropped, so the stored agent forwarding
             * flag stays as it was.
             */
            override fun onPropertiesChanged(properties: AgentForwardingEditorLayout.AgentForwardingProperties) {
                if (UserStorage.getInstance().isProAccount()) {
                    (remoteProperties as SshProperties?)?.isUseAgentForwarding = properties.isUseAgentForwarding
                }
            }

            /**
             * Rebinds the layout as off with no inherited value before launching onboarding, so
             * the toggle does not stay on for an account that cannot use it.
             */
            override fun onOnboardingRequested() {
                binding.agentForwardingEditorLayout.bind(
                    AgentForwardingEditorLayout.AgentForwardingProperties(false, null)
                )
                OnboardingActivity.start(context as Activity, 101)
            }
        }
    }

    private fun createHostChainCallback(): HostChainEditorLayout.HostChainCallback {
        return object : HostChainEditorLayout.HostChainCallback {

            override fun onEditRequested() {
                presenter.updateVaultPicker()
            }

            override fun onOnboardingRequested() {
                OnboardingActivity.start(context as Activity, 102)
            }
        }
    }

    private fun createProxyCallback(): ProxyEditorLayout.ProxyEditorCallback {
        return object : ProxyEditorLayout.ProxyEditorCallback {

            override fun onProxyRefreshRequested() {
                presenter.updateProxyView()
            }

            /**
             * An existing proxy is updated in place: its host is replaced and its port only when a
             * port was given. When there is no current proxy, this callback never creates one and
             * the proxy stays null, so a new proxy has to come in through applyProxyMediator.
             */
            override fun onProxyChanged(proxyEditorProperties: ProxyEditorLayout.ProxyEditorProperties) {
                if (remoteProperties != null) {
                    val currentProxy = (remoteProperties as SshProperties?)?.proxy
                    var proxy: Proxy? = null
                    val host = proxyEditorProperties.host
                    val port = proxyEditorProperties.port
                    if (currentProxy != null && host != null) {
                        currentProxy.host = proxyEditorProperties.host
                        if (port != null) {
                            currentProxy.port = port
                        }
                        proxy = currentProxy
                    }
                    // A proxy without a host is cleared
                    (remoteProperties as SshProperties?)?.proxy = proxy
                }
            }

            override fun onOnboardingRequested() {
                OnboardingActivity.start(context as Activity, 103)
            }
        }
    }

    private fun createEnvironmentVariablesCallback(): EnvironmentVariablesEditorLayout.EnvironmentVariablesEditorCallback {
        return object : EnvironmentVariablesEditorLayout.EnvironmentVariablesEditorCallback {

            override fun onRemoveRequested(index: Int) {
                presenter.removeEnvironmentVariable(index)
            }

            /**
             * A change to a variable row only opens the editor for that index; the value itself is
             * not stored here.
             */
            override fun onVariableChanged(variable: Pair<String, String>, index: Int) {
                presenter.showEnvironmentVariableEditor(index)
            }

            override fun onAddRequested() {
                presenter.hideLoadingSpinner()
            }

            override fun onOnboardingRequested() {
                OnboardingActivity.start(context as Activity, 107)
            }
        }
    }

    private fun createMoshCallback(): MoshEditorLayout.MoshEditorCallback {
        return object : MoshEditorLayout.MoshEditorCallback {

            override fun onLearnMoreClicked() {
                openMoshWebsite()
            }
        }
    }

    /**
     * Asks the presenter to recompute vault state. setupViews and refreshForAccount both go
     * through here.
     */
    private fun refreshPresenterState() {
        presenter.refreshVaultState()
    }

    /**
     * The layout's own host and port come from config, and its inherited part comes from
     * parentConfig. With no parent, or a parent without a proxy, nothing is shown as inherited.
     */
    private fun bindProxyEditor(
        config: SshProperties?,
        parentConfig: SshProperties? = null,
        inheritedTitle: String? = null
    ) {
        val inheritedProxy = buildProxyEditorProperties(parentConfig, inheritedTitle)
        val proxy = config?.proxy
        val proxyEditorProperties = ProxyEditorLayout.ProxyEditorProperties(
            proxy?.host,
            proxy?.port,
            inheritedProxy,
        )
        binding.proxyEditorLayout.bind(proxyEditorProperties)
    }

    private fun buildProxyEditorProperties(
        parentConfig: SshProperties?,
        inheritedTitle: String?
    ): ProxyEditorLayout.InheritedProxy? {
        val proxy = parentConfig?.proxy ?: return null

        return ProxyEditorLayout.InheritedProxy(
            proxy.host,
            proxy.port,
            inheritedTitle,
        )
    }

    /**
     * Same split as the proxy: the own snippet comes from config, and an inherited snippet is
     * shown only when the parent has a non-null startupSnippet.
     */
    private fun bindSnippetEditor(
        config: SshProperties?,
        parentConfig: SshProperties? = null,
        inheritedTitle: String? = null,
    ) {
        val inheritedSnippet =
            buildSnippetEditorProperties(parentConfig, inheritedTitle)
        val snippetEditorProperties = SnippetEditorLayout.SnippetEditorProperties(
            config?.startupSnippet,
            inheritedSnippet,
        )
        binding.snippetEditorLayout.bind(snippetEditorProperties)
    }

    private fun buildSnippetEditorProperties(
        parentConfig: SshProperties?,
        inheritedTitle: String?
    ): SnippetEditorLayout.InheritedSnippet? {
        val startupSnippet = parentConfig?.startupSnippet ?: return null

        return SnippetEditorLayout.InheritedSnippet(
            startupSnippet,
            inheritedTitle,
        )
    }

    /**
     * Unlike snippet and proxy, any non-null parent yields an inherited Mosh entry, even when the
     * parent has Mosh off. A null config shows Mosh as off with no server command.
     */
    private fun bindMoshEditor(
        config: SshProperties?,
        parentConfig: SshProperties? = null,
        inheritedTitle: String? = null,
    ) {
        val inheritedMosh = parentConfig?.let {
            MoshEditorLayout.InheritedMosh(
                parentConfig.isUseMosh,
                parentConfig.moshServerCommand,
                inheritedTitle,
            )
        }

        val moshEditorProperties = MoshEditorLayout.MoshEditorProperties(
            config?.isUseMosh ?: false,
            config?.moshServerCommand,
            inheritedMosh,
        )
        binding.moshEditorLayout.bind(moshEditorProperties)
    }

    /**
     * Pro status gates both values. For accounts that are not Pro the own flag is always false and
     * nothing is inherited. For Pro accounts an inherited entry appears only when the parent has
     * forwarding enabled.
     */
    private fun bindAgentForwarding(
        config: SshProperties?,
        parentConfig: SshProperties? = null,
        inheritedTitle: String? = null,
    ) {
        val isProAccount = UserStorage.getInstance().isProAccount()
        val inheritedAgentForwarding =
            if (parentConfig != null && parentConfig.isUseAgentForwarding && isProAccount) {
                AgentForwardingEditorLayout.InheritedAgentForwarding(
                    parentConfig.isUseAgentForwarding,
                    inheritedTitle,
                )
            } else {
                null
            }
        val forwardingProperties = AgentForwardingEditorLayout.AgentForwardingProperties(
            config?.isUseAgentForwarding == true && isProAccount,
            inheritedAgentForwarding,
        )
        binding.agentForwardingEditorLayout.bind(forwardingProperties)
    }

    /**
     * Only swaps the properties reference; nothing is rebound until bindFields or bindGroupModel
     * runs.
     */
    fun loadConfig(config: SshProperties) {
        remoteProperties = config
    }

    /**
     * Stores the scheme on the properties when they exist, then has the presenter apply it and
     * refresh the color scheme view.
     */
    fun setColorScheme(colorScheme: String?) {
        (remoteProperties as SshProperties?)?.colorScheme = colorScheme
        presenter.applyColorScheme(colorScheme)
        presenter.updateColorSchemeView()
    }

    fun refreshSnippets() {
        bindSnippetEditor(remoteProperties as SshProperties?)
    }

    fun setHost(host: Host?) {
        hostId = host?.id
    }

    /**
     * Same order as setColorScheme: store on the properties, then let the presenter apply the
     * value and refresh the charset view.
     */
    fun setCharset(charset: String?) {
        (remoteProperties as SshProperties?)?.charset = charset
        presenter.applyCharset(charset)
        presenter.updateCharsetView()
    }

    fun setGroupId(groupId: Long) {
        presenter.setGroupId(groupId)
    }

    fun setVaultId(vaultId: Long) {
        presenter.setVaultId(vaultId)
    }

    /**
     * putVariable appends a new pair through the presenter, while addVariable replaces the pair at
     * the given index.
     */
    fun putVariable(name: String, value: String) {
        presenter.addEnvironmentVariable(name to value)
    }

    fun addVariable(name: String, value: String, index: Int) {
        presenter.updateEnvironmentVariable(name to value, index)
    }

    fun onCancel() {
        presenter.showDisabledHint()
    }

    fun refreshIdentity() {
        presenter.validateIdentityAndReset()
    }

    /** The keychain identity picked for the host. */
    fun selectIdentity(identityId: Long) {
        presenter.loadIdentityById(identityId)
    }

    /** The key picked for the host's own credentials. */
    fun selectSshKey(sshKeyId: Long) {
        presenter.loadSshKeyById(sshKeyId)
    }

    fun updateAccess(isAvailable: Boolean, isEditable: Boolean) {
        presenter.updateVisibilityFlags(isAvailable, isEditable)
    }

    /**
     * Refreshes vault state and the root menu only for a logged-in Pro account whose sync is not
     * blocked; in every other case it does nothing.
     */
    fun refreshForAccount() {
        if (UserStorage.getInstance().isLoggedIn() && UserStorage.getInstance().isProAccount() &&
            !UserStorage.getInstance().isSyncBlocked()
        ) {
            refreshPresenterState()
            rootFragment.refreshMenu()
        }
    }

    /**
     * Affects only the SSH/Mosh switch row; the settings editors are enabled or disabled
     * elsewhere.
     */
    fun setEditingEnabled(enabled: Boolean) {
        binding.sshSwitchLayout.setEnabled(enabled)
        binding.sshSwitchTitle.setEnabled(enabled)
        binding.sshSwitch.setEnabled(enabled)
    }

    /**
     * Always stores the config's chaining host. When that host has no hosts of its own but the
     * given host has some, its header is shown as inherited from parentGroupTitle; otherwise the
     * config's own header is shown.
     */
    fun applyChainingHost(chainingHostFromSshConfig: ChainingHost, host: ChainingHost?, parentGroupTitle: String) {
        this.chainingHost = chainingHostFromSshConfig
        if (chainingHostFromSshConfig.hostList.isEmpty() && host != null && host.hostList.isNotEmpty()) {
            binding.hostChainEditorLayout.setInheritedHeader(host.header, parentGroupTitle)
        } else {
            binding.hostChainEditorLayout.setHeader(chainingHostFromSshConfig.header)
        }
    }

    fun setDestinationName(destinationName: String) {
        this.destinationName = destinationName
    }

    fun setHostChainState(stateByHostName: EditorState) {
        binding.hostChainEditorLayout.setState(stateByHostName)
    }

    fun applyCredentialsMode(credentialsMode: String) {
        presenter.changeCredentialsMode(credentialsMode)
    }

    /**
     * Builds a fresh Proxy instead of editing the old one. A missing id becomes -1 and a missing
     * port becomes 0. The type goes through enum valueOf, so a name with no matching ProxyType
     * throws IllegalArgumentException. The identity is loaded from the identity adapter when an id
     * is present; otherwise one is built from the mediator's username and password.
     */
    fun applyProxyMediator(mediator: ProxyDataMediator?) {
        if (mediator != null) {
            val properties = remoteProperties as SshProperties?
            if (properties != null) {
                properties.proxy = Proxy(
                    mediator.id ?: -1L,
                    ProxyType.valueOf(mediator.type),
                    mediator.host,
                    mediator.port ?: 0,
                    // -1 marks a proxy without a stored identity
                    mediator.identityId?.takeIf { it != -1L }?.let { identityId ->
                        RepositoryProvider.getInstance().getIdentityDBAdapter().getApplicationModel(identityId)
                    } ?: Identity(mediator.username, mediator.password, null, false)
                )
            }
            // The proxy editor is rebound whenever a mediator arrives, even when there were no
            // properties to store the proxy in.
            bindProxyEditor(remoteProperties as SshProperties?)
        }
    }

    /**
     * Loads the group's SSH properties, or empty ones without a group. The port hint uses the port
     * inheritance data, defaulting to 22. The group title is rendered only when there is a group
     * that sets its own port. With a group, each section is bound with the group properties and
     * that section's inheritance label. Without one, sections are bound alone and the port group
     * title and host chain inheritance are cleared.
     */
    fun bindGroupModel(model: GroupDBModel?) {
        groupModel = model
        inheritedGroupTitle = groupModel?.title ?: ""
        val groupProperties = groupModel?.let { HostUtils.getGroupSshProperties(it.idInDatabase) }
            ?: SshProperties()
        val groupDefaultPort = (groupProperties.portInheritanceData.data as Int?) ?: 22
        val inheritedTitle = groupProperties.portInheritanceData.label ?: ""
        applyInheritedTitle(groupDefaultPort, inheritedTitle, groupModel != null && groupProperties.port != null)
        if (groupModel != null) {
            bindSnippetEditor(remoteProperties as SshProperties?, groupProperties, groupProperties.startupSnippetData.label)
            bindMoshEditor(remoteProperties as SshProperties?, groupProperties, groupProperties.moshServerCommandData.label)
            bindProxyEditor(remoteProperties as SshProperties?, groupProperties, groupProperties.proxyData.label)
            bindAgentForwarding(remoteProperties as SshProperties?, groupProperties, groupProperties.useAgentForwardingData.label)
        } else {
            bindSnippetEditor(remoteProperties as SshProperties?)
            bindMoshEditor(remoteProperties as SshProperties?)
            bindProxyEditor(remoteProperties as SshProperties?)
            bindAgentForwarding(remoteProperties as SshProperties?)
            portEditor.setInheritGroupTitle(null)
            binding.hostChainEditorLayout.setHeader(chainingHost?.header ?: "")
        }
        // Tags the group's identity with inheritedGroupTitle, which by now holds the label set by
        // applyInheritedTitle, before the presenter receives the group properties.
        val groupIdentity = groupProperties.identity
        if (groupIdentity != null) {
            groupIdentity.groupTitle = inheritedGroupTitle
        }
        val sshProperties = remoteProperties as SshProperties?
        if (sshProperties != null) {
            presenter.applyUpdatedProperties(sshProperties, groupProperties, groupModel)
        }
        presenter.updateCharsetView()
        presenter.updateColorSchemeView()
    }

    /**
     * Resets the identity through the presenter and clears the host chain header first. A proxy
     * keeps its host and port, but a visible identity on it is dropped and the proxy is rebound
     * against the group. A stored startup snippet is cleared so the group's snippet, if any, shows
     * as inherited.
     */
    fun resetInheritedValues() {
        presenter.resetIdentityFromProperties()
        val proxy = (remoteProperties as SshProperties?)?.proxy
        binding.hostChainEditorLayout.setHeader("")
        if (proxy != null) {
            val groupTitle = groupModel?.title ?: ""
            val groupProperties = if (groupModel != null) {
                HostUtils.getGroupSshProperties(groupModel?.idInDatabase)
            } else {
                null
            }
            val identity = proxy.identity
            if (identity != null && identity.isVisible) {
                proxy.identity = null
                bindProxyEditor(remoteProperties as SshProperties?, groupProperties, groupTitle)
            }
        }
        if ((remoteProperties as SshProperties?)?.startupSnippet != null) {
            (remoteProperties as SshProperties?)?.startupSnippet = null
            val groupTitle = groupModel?.title ?: ""
            val groupConfig: SshProperties? = groupModel?.let {
                HostUtils.getGroupSshProperties(it.idInDatabase)
            }
            bindSnippetEditor(remoteProperties as SshProperties?, groupConfig, groupTitle)
        }
    }

    /**
     * Resolution order: the host's own charset, then the group charset from the interactor, then
     * "UTF-8". Subclasses can override it.
     */
    protected open fun getSelectedCharset(): String {
        val charset = (remoteProperties as SshProperties?)?.charset
        if (charset != null) {
            return charset
        }
        return getGroupCharset() ?: "UTF-8"
    }

    /**
     * Returns null without a group model, which sends getSelectedCharset to its "UTF-8" fallback.
     */
    private fun getGroupCharset(): String? {
        val model = groupModel ?: return null
        return interactor.getGroupCharset(model.idInDatabase)
    }

    /**
     * These three click handlers start onboarding from the clicked view's context, with the same
     * request codes as the matching callbacks.
     */
    private fun onSnippetClick(view: View) {
        OnboardingActivity.start(view.context as Activity, 100)
    }

    private fun onAgentForwardingClick(view: View) {
        OnboardingActivity.start(view.context as Activity, 101)
    }

    private fun onEnvironmentVariablesClick(view: View) {
        OnboardingActivity.start(view.context as Activity, 107)
    }

    /**
     * The resolveActivity check covers the case where no activity can handle the link. The catch
     * covers a launch that still fails, which is also logged. Both paths show the link in a
     * dialog.
     */
    private fun openMoshWebsite() {
        val intent = Intent(Intent.ACTION_VIEW)
        val url = context.getString(R.string.mosh_website_link)
        intent.data = Uri.parse(url)
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showBrowserError(url)
                Logger.logException(e)
            }
        } else {
            showBrowserError(url)
        }
    }

    /**
     * Shows the link itself as the message with a single OK button that only closes the dialog.
     */
    private fun showBrowserError(url: String) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.message_could_not_open_browser)
            .setMessage(url)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
