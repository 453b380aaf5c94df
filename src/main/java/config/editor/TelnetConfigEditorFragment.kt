/*
 * Edits the Telnet settings of a host or group: port, identity credentials, charset and color
 * scheme. A moxy presenter drives the view through the TelnetConfigEditorView overrides, and most
 * of them post their UI change to the main thread with rootFragment.launchOnMainThread; user
 * actions on the identity, charset and color scheme widgets go back to the presenter. The shared
 * state is remoteProperties, the TelnetProperties being edited, plus groupModel, which supplies
 * the inherited port, charset and identity. The port field is copied into the properties only
 * while hasChanges is set, which the expand checkbox controls, and getPropertiesForSave turns the
 * properties into the value to store.
 */
package config.editor

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TelnetConfigEditorView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.presenters.TelnetConfigEditorPresenter
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView
import databinding.TelnetConfigEditorBinding
import app.coroutines.launchOnMainThread
import app.editors.CharsetActionsListener
import app.editors.ColorSchemeActionsListener
import app.helpers.isEmptyIdentity
import app.helpers.orDefault
import app.helpers.toStringOrEmpty
import app.properties.TelnetPropertiesHelper
import entries.EntryType as VaultFlowData
import moxy.ktx.moxyPresenter

open class TelnetConfigEditorFragment(context: Context, rootFragment: BaseEditorFragment, fragmentManager: FragmentManager, groupDBModel: GroupDBModel?, binding: TelnetConfigEditorBinding) : BaseConfigEditor<TelnetConfigEditorBinding>(context, rootFragment, fragmentManager, groupDBModel, binding), TelnetConfigEditorView {
    /**
     * Created lazily by moxy through createPresenter, so the same instance serves every view
     * callback below.
     */
    override val presenter: TelnetConfigEditorPresenter by moxyPresenter { createPresenter() }
    /**
     * Captures binding and this so that onExpandChecked can show or hide the Telnet section and
     * keep hasChanges in step with the checkbox.
     */
    private val expandCheckedListener = CompoundButton.OnCheckedChangeListener { button, isChecked -> onExpandChecked(binding, this, button, isChecked) }
    private val toggleClickListener = View.OnClickListener { view -> onExpandToggleClicked(binding, view) }

    fun getProperties(): TelnetProperties {
        // Copies the port text into the properties first; if remoteProperties is still null
        // afterwards (for example when hasChanges is false and nothing was applied), the cast
        // below throws IllegalStateException.
        updatePortFromInput()
        return remoteProperties as TelnetProperties? ?: throw IllegalStateException()
    }

    /**
     * Only the port, color scheme and charset widgets are disabled; the identity editor and the
     * expand row are left as they are.
     */
    fun disableViews() {
        portEditor.isEnabled = false
        binding.colorSchemeEditor.isEnabled = false
        binding.charsetEditor.isEnabled = false
    }

    /**
     * This and most of the view setters below only forward to a widget, deferred to the main
     * thread through rootFragment.launchOnMainThread.
     */
    override fun showUsernameInheritance(inheritanceName: String) {
        rootFragment.launchOnMainThread {
            identityEditor.setUsernameInheritance(inheritanceName)
        }
    }

    override fun showKeyInheritance(inheritanceName: String) {
        rootFragment.launchOnMainThread {
            identityEditor.setKeyInheritance(inheritanceName)
        }
    }

    override fun showIdentityInheritance(inheritanceName: String) {
        rootFragment.launchOnMainThread {
            identityEditor.setIdentityInheritance(inheritanceName)
        }
    }

    override fun setIdentityTitle(value: String?) {
        rootFragment.launchOnMainThread {
            identityEditor.setIdentityTitle(value)
        }
    }

    override fun setPasswordHint(value: String?) {
        rootFragment.launchOnMainThread {
            identityEditor.setPasswordHint(value)
            // A null hint leaves the password hint expandable, while any non-null hint makes it
            // fixed.
            identityEditor.setPasswordHintExpandable(value == null)
        }
    }

    override fun setUsernameHint(value: String?) {
        rootFragment.launchOnMainThread {
            identityEditor.setUsernameHint(value)
            identityEditor.setUsernameHintExpandable(value == null)
        }
    }

    override fun setPassphrase(value: String?) {
        rootFragment.launchOnMainThread {
            identityEditor.setPassphrase(value)
        }
    }

    override fun openColorSchemePicker() {
        rootFragment.launchOnMainThread {
            // The picker starts on the entry's own scheme, or falls back to colorScheme when none
            // is set; colorScheme is also passed as the other choice.
            rootFragment.showColorSchemePicker(SelectPurpose.TELNET, (remoteProperties as TelnetProperties?)?.colorScheme ?: colorScheme, colorScheme)
        }
    }

    /**
     * Unlike the setters around it, this and setColorSchemeName update their widgets on the
     * calling thread with no main-thread hop.
     */
    override fun setCharsetName(value: String, charsetName: String?) {
        binding.charsetEditor.setCharsetForUI(value, charsetName)
    }

    override fun setColorSchemeName(value: String, colorSchemeName: String?) {
        binding.colorSchemeEditor.setColorSchemeName(value, colorSchemeName)
    }

    override fun setMode(mode: IdentityEditorLayout.IdentityEditorMode) {
        rootFragment.launchOnMainThread {
            identityEditor.setMode(mode)
        }
    }

    override fun setCredentialsMode(credentialsMode: String) {
        rootFragment.launchOnMainThread {
            identityEditor.setCredentialsMode(credentialsMode)
        }
    }

    override fun setRevealPasswordVisible(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setRevealPasswordVisible(enabled)
        }
    }

    override fun setCredentialsModeVisible(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setCredentialsModeVisible(enabled)
        }
    }

    override fun setUsername(user: String?) {
        rootFragment.launchOnMainThread {
            identityEditor.setUsername(user)
        }
    }

    override fun setPassword(passphrase: String?) {
        rootFragment.launchOnMainThread {
            identityEditor.setPassword(passphrase)
        }
    }

    override fun setPasswordIconState(iconState: IdentityEditorLayout.IdentityEditorField, visible: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setPasswordIconState(iconState, visible)
        }
    }

    override fun setMultikeyVisible(visible: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setMultikeyVisible(visible)
        }
    }

    override fun setDeleteVisible(visibleExpand: Boolean) {
        rootFragment.launchOnMainThread {
            // Delete visibility is set on the root fragment for the TELNET purpose, not on the
            // identity editor.
            rootFragment.setDeleteVisible(SelectPurpose.TELNET, visibleExpand)
        }
    }

    override fun setIdentityVisible(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setIdentityVisible(enabled)
        }
    }

    override fun setUsernameVisible(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setUsernameVisible(enabled)
        }
    }

    override fun setUsernameEditable(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setUsernameEditable(enabled)
        }
    }

    override fun setPasswordEditable(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setPasswordEditable(enabled)
        }
    }

    override fun setPasswordVisible(enabled: Boolean) {
        rootFragment.launchOnMainThread {
            identityEditor.setPasswordVisible(enabled)
        }
    }

    override fun startVaultFlow(vaultFlowData: VaultFlowData, visible: Boolean) {
        rootFragment.launchOnMainThread {
            // The root fragment takes the flag first and the vault data second, the reverse of
            // this method's order.
            rootFragment.startVaultFlow(visible, vaultFlowData)
        }
    }

    override fun openCharsetPicker() {
        rootFragment.launchOnMainThread {
            val groupDBModel = groupModel
            // The group's merged charset is looked up only when a group is set; with no group, or
            // a null result, "UTF-8" is used, and the current charset from the charset getter is
            // passed as the selection.
            val charsetGroup = (if (groupDBModel != null) (remoteProperties as TelnetProperties?)?.getMergedCharset(groupDBModel.idInDatabase) else null)
                ?: "UTF-8"
            rootFragment.showCharsetPicker(SelectPurpose.TELNET, charset, charsetGroup)
        }
    }

    override fun bindFields() {
        // Makes sure there are properties to bind, so the casts below do not all yield null.
        if (remoteProperties == null) {
            remoteProperties = TelnetProperties()
        }
        if ((remoteProperties as TelnetProperties?)?.port != null) {
            val port = (remoteProperties as TelnetProperties?)?.port
            // A stored port of 0 is not shown in the port field
            if (port == null || port != 0) {
                // Formats with "%s", so a stored 23 shows as "23" in the port field.
                this.port = (String.format("%s", (remoteProperties as TelnetProperties?)?.port))
            }
        }
        // The presenter is refreshed before super.bindFields(). The remote properties are passed
        // on only afterwards, with no group data.
        presenter.updateCharsetView()
        presenter.updateColorSchemeView()
        // Runs the base class binding after the charset and color scheme views are refreshed.
        super.bindFields()
        (remoteProperties as TelnetProperties?)?.let { presenter.applyUpdatedProperties(it, null, null) }
    }

    fun applyGroup(groupDBModel: GroupDBModel?) {
        groupModel = groupDBModel
        val groupTitle = groupDBModel?.title ?: ""
        // Without a group, a blank TelnetProperties supplies the defaults for the hint and the
        // identity.
        val properties = if (groupDBModel != null) TelnetPropertiesHelper.getGroupProperties(groupDBModel.idInDatabase) else TelnetProperties()
        // If the group gives no inherited port, the hint falls back to 23; for example, a group
        // that inherits 2323 shows "2323".
        val portInheritanceData = properties.portInheritanceData.data as Int? ?: 23
        val portGroupTitle = properties.portInheritanceData.label ?: ""
        // The group title prefix is shown only when a group is set and its properties carry a
        // port.
        setPortHint(
            portInheritanceData, portGroupTitle,
            groupDBModel != null && properties.port != null)
        // Without a group, any earlier inherited title is cleared here as well.
        if (groupDBModel == null) {
            portEditor.setInheritGroupTitle(null)
            presenter.updateCharsetView()
            presenter.updateColorSchemeView()
        }
        // Marks the inherited identity with the group title, which is empty when there is no
        // group.
        properties.identity?.groupTitle = groupTitle
        // The presenter receives the entry's own properties, the group's properties and the group
        // model; nothing is sent while remoteProperties is null.
        val telnetProperties = remoteProperties as TelnetProperties?
        telnetProperties?.let { presenter.applyUpdatedProperties(it, properties, groupDBModel) }
    }

    /**
     * Writes the override into the properties before the presenter sees it; a null value removes
     * the override, so the charset getter falls back to the group's charset or UTF-8.
     */
    fun setCharset(charset: String?) {
        (remoteProperties as TelnetProperties?)?.charset = charset
        presenter.applyCharset(charset)
        presenter.updateCharsetView()
    }

    fun setGroupId(groupId: Long) {
        presenter.setGroupId(groupId)
    }

    fun getPropertiesForSave(): TelnetProperties {
        val props = getProperties()
        // An identity that isEmptyIdentity reports as empty is dropped, so the saved properties
        // carry null instead of a blank identity.
        if (props.identity.isEmptyIdentity()) {
            props.identity = null
        }
        return props
    }

    fun applyColorScheme(colorSchemeKey: String?) {
        (remoteProperties as TelnetProperties?)?.colorScheme = colorSchemeKey
        presenter.applyColorScheme(colorSchemeKey)
        presenter.updateColorSchemeView()
    }

    fun applyProperties(config: TelnetProperties) {
        // Only replaces the reference; the fields are not rebound until bindFields runs again.
        remoteProperties = config
    }

    fun applyConfig() {
        presenter.refreshVaultState()
    }

    fun applyIdentityChanges() {
        presenter.validateIdentityAndReset()
    }

    fun applyCredentialsChanges() {
        presenter.resetIdentityFromProperties()
    }

    fun updateEditorState(firstState: Boolean, secondState: Boolean) {
        // The two flags pass to the presenter unchanged, in the same order.
        presenter.updateVisibilityFlags(firstState, secondState)
    }

    override val identityEditor: IdentityEditorLayout
        get() = binding.telnetIdentityEditorLayout

    override val portEditor: ConfigPortEditorLayout
        get() = binding.telnetConfigPortEditorLayout

    fun onCredentialsModeSelected(credentialsMode: String) {
        presenter.changeCredentialsMode(credentialsMode)
    }

    /**
     * Subclasses may return true; setupColorSchemeEditor passes this flag to the color scheme
     * widget.
     */
    protected open val isGroupEditor: Boolean
        get() = false

    fun enableExpandSwitchLater() {
        // post defers the change until the checkbox handles its message queue; checking it fires
        // expandCheckedListener, which shows the section, and hasChanges is also set explicitly.
        binding.expandCheckBox.post {
            binding.expandCheckBox.isChecked = true
            hasChanges = true
        }
    }

    fun setViewsEnabled(enabled: Boolean) {
        // Affects only the expand row, telnetView2 and the checkbox, not the editors inside the
        // section.
        binding.expandRow.isEnabled = enabled
        binding.telnetView2.isEnabled = enabled
        binding.expandCheckBox.isEnabled = enabled
    }

    // Own charset first, then the group's, then UTF-8
    protected open val charset: String
        get() {
            val props = remoteProperties as TelnetProperties?
            val charsetValue = props?.charset
            // For example, with no own charset and a group charset of "ISO-8859-1" the result is
            // "ISO-8859-1"; with neither set it is "UTF-8".
            return charsetValue ?: inheritedCharset ?: "UTF-8"
        }

    override fun setupViews() {
        // Listeners are attached first, then each widget is configured; none of these steps reads
        // remoteProperties.
        bindListeners()
        setupPortEditor()
        setupIdentityLayout()
        setupColorSchemeEditor()
        setupCharsetListener()
    }

    private val inheritedCharset: String?
        get() {
            val group = groupModel
            // Asks the interactor on every read, so the value follows the current groupModel
            // without caching.
            return if (group != null) interactor.getGroupCharset(group.idInDatabase) else null
        }

    // Stores the entered port (or the default one), or clears it when the field is empty
    private fun updatePortFromInput() {
        // When hasChanges is false, both branches return before touching the port, so port edits
        // made while the section is collapsed are never stored.
        if (remoteProperties == null) {
            if (!isPropertiesReady()) return
            applyProperties(TelnetProperties())
        } else if (!isPropertiesReady()) {
            return
        }
        val portValue = port
        val defaultPort = portOrDefault
        // An empty field clears the port so it can fall back to an inherited value.
        if (TextUtils.isEmpty(portValue)) {
            (remoteProperties as TelnetProperties?)?.port = null
        } else {
            try {
                (remoteProperties as TelnetProperties?)?.port = Integer.parseInt(defaultPort)
            } catch (ignored: NumberFormatException) {
                (remoteProperties as TelnetProperties?)?.port = null
            }
        }
    }

    private val portOrDefault: String
        get() {
            val defaultPort = context.getString(R.string.telnet_port_default_value)
            // Falls back to the telnet_port_default_value resource through orDefault.
            return portEditor.port.orDefault(defaultPort)
        }

    private fun setupIdentityLayout() {
        val identityEditor = identityEditor
        // Each identity widget callback is routed to one of the private handlers below, which
        // forward to the presenter.
        identityEditor.setOnCredentialsModeSelectorCallback(createCredentialsModeCallback())
        identityEditor.setOnMultikeyClickListener { onMultikeyClicked(it) }
        identityEditor.setOnAttachIdentityButtonClickListener { onAttachIdentityClicked(it) }
        identityEditor.setOnDetachIdentityButtonClickListener { onDetachIdentityClicked(it) }
        identityEditor.setOnIdentityContainerClickListener { onIdentityContainerClicked(it) }
        identityEditor.setOnUsernameEdited { onUsernameChanged(it) }
        identityEditor.setOnPasswordEdited { onPasswordChanged(it) }
        identityEditor.setOnRevealPasswordButtonClickListener { checkbox, isChecked -> onRevealPasswordChanged(checkbox, isChecked) }
        identityEditor.setOnAttachKeyButtonClickListener { onAttachKeyClicked(it) }
        identityEditor.setOnDetachKeyButtonClickListener { onDetachKeyClicked(it) }
    }

    private fun bindListeners() {
        binding.expandCheckBox.setOnCheckedChangeListener(expandCheckedListener)
        binding.expandRow.setOnClickListener(toggleClickListener)
    }

    private fun setupPortEditor() {
        portEditor.apply {
            setPortLabel(R.string.ssh_default_port_edit_hint)
            // The port field is made editable and given the telnet_port_edit_text id.
            setPortEditable(true, R.id.telnet_port_edit_text)
            setHint(context.getString(R.string.telnet_port_edit_hint))
        }
    }

    private fun createCredentialsModeCallback(): CredentialsModeSelectorView.CredentialsModeSelectorCallback {
        return object : CredentialsModeSelectorView.CredentialsModeSelectorCallback {
            override fun onMoveRequested() {
                // The credentials mode selector's move request is handed to the presenter.
                presenter.showMoveDialog()
            }
        }
    }

    private fun setupColorSchemeEditor() {
        val colorSchemeEditor = binding.colorSchemeEditor
        colorSchemeEditor.setIsGroupEditor(isGroupEditor)
        colorSchemeEditor.setColorSchemeActionsListener(object : ColorSchemeActionsListener {
            override fun onColorSchemeRequested() {
                // Requesting the color scheme only hides the sharing hint; the picker itself opens
                // when the presenter calls openColorSchemePicker.
                presenter.hideSharingHint()
            }
        })
    }

    private fun setupCharsetListener() {
        binding.charsetEditor.setCharsetActionsListener(object : CharsetActionsListener {
            override fun onCharsetOptionsRequested() {
                // Requesting charset options calls showEmptyState on the presenter; the picker
                // opens through openCharsetPicker.
                presenter.showEmptyState()
            }
        })
    }

    /**
     * The hint always shows the number. The prefix is applied only when isValueSub is true, and an
     * earlier prefix is cleared otherwise.
     */
    private fun setPortHint(value: Int, prefix: String, isValueSub: Boolean) {
        portEditor.setHint(value.toString())
        // A null title clears any prefix left by an earlier group.
        portEditor.setInheritGroupTitle(if (isValueSub) prefix else null)
    }

    private fun onMultikeyClicked(view: View) {
        // The multikey and attach key buttons both call updateVaultView.
        presenter.updateVaultView()
    }

    private fun onAttachIdentityClicked(view: View) {
        presenter.onAttachIdentityClicked()
    }

    private fun onDetachIdentityClicked(view: View) {
        // Detaching the identity resets it to defaults rather than clearing single fields.
        presenter.resetIdentityToDefaults()
    }

    private fun onIdentityContainerClicked(view: View) {
        presenter.onIdentityContainerClicked()
    }

    private fun onUsernameChanged(editable: Editable?) {
        // A null Editable becomes an empty string before it reaches the presenter.
        presenter.updateUsername(editable.toStringOrEmpty())
    }

    private fun onPasswordChanged(editable: Editable?) {
        presenter.updatePassword(editable.toStringOrEmpty())
    }

    private fun onRevealPasswordChanged(checkbox: CompoundButton, isChecked: Boolean) {
        presenter.onRevealPasswordChanged(isChecked)
    }

    private fun onAttachKeyClicked(view: View) {
        presenter.updateVaultView()
    }

    private fun onDetachKeyClicked(view: View) {
        presenter.clearSshKeySelection()
    }

    private fun onExpandChecked(binding: TelnetConfigEditorBinding,
                                fragment: TelnetConfigEditorFragment,
                                compoundButton: CompoundButton, isChecked: Boolean) {

        // GONE also removes the section's space from the layout.
        binding.expandableTelnet.visibility = if (isChecked) View.VISIBLE else View.GONE
        // Collapsing clears hasChanges, so updatePortFromInput stops writing the port back.
        fragment.hasChanges = isChecked
    }

    private fun onExpandToggleClicked(binding: TelnetConfigEditorBinding, view: View) {
        binding.expandCheckBox.toggle()
    }

    private fun isPropertiesReady(): Boolean {
        // Readiness is just hasChanges, which the expand checkbox and enableExpandSwitchLater set.
        return hasChanges
    }

    private fun createPresenter(): TelnetConfigEditorPresenter {
        // Returns a new presenter each time it is called; moxyPresenter calls it when it needs an
        // instance.
        return TelnetConfigEditorPresenter()
    }

}
