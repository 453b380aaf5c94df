/*
 * Builds the group editor's form in code: a title field, a parent row and two inflated settings
 * sections. onViewCreated fills the form, either through the subclass's fillForm or by restoring
 * the saved parent id, and wires the SSH and Telnet editors to the parent group. It then collects
 * the view model's actions while the view is started. A Save action runs save: it validates the
 * input, stashes the settings in fields and sets or moves the parent. store then writes the
 * configs and the group on the IO dispatcher, starts a full sync and asks the screen to close. The
 * two subclasses differ only in where the group, its parent and its vault come from: fragment
 * arguments for a new group, and a stored row for an edited one.
 */
package app.editor

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.RepositoryProvider
import app.groups.moveGroupToParent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import config.editor.SshConfigEditorFragment
import config.editor.TelnetConfigEditorFragment
import databinding.SshConfigEditorBinding
import databinding.TelnetConfigEditorBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The form of the group editor shown inside ComposeGroupEditorScreen: the group's name, its
 * parent group (the row opens the group picker) and the SSH and Telnet settings its hosts inherit
 * (the host form's settings editors, [SshConfigEditorFragment] and [TelnetConfigEditorFragment]).
 * It applies what the screen sends through the active [BaseEditorFragmentViewModel] (save, a
 * chosen parent group, identity, key or snippet, the Telnet colour scheme or charset) and, once the group is stored, asks the screen
 * to close.
 */
abstract class GroupEditorFragment : BaseEditorFragment() {

    /**
     * Protected so subclasses' fillForm can set it; it exists only after onCreateView, which runs
     * before fillForm.
     */
    protected lateinit var titleField: EditText
    private lateinit var parentRow: TextView
    private lateinit var sshBinding: SshConfigEditorBinding
    private lateinit var telnetBinding: TelnetConfigEditorBinding
    /**
     * Both editors stay null until onViewCreated builds them, so the `?.` calls below do nothing
     * before then.
     */
    private var sshConfigEditor: SshConfigEditorFragment? = null
    private var telnetConfigEditor: TelnetConfigEditorFragment? = null

    /** The parent group (null: the top level). */
    protected var parentGroupId: Long? = null
        set(value) {
            field = value
            // The guard lets the id be set before onCreateView has built the row; after that,
            // every change refreshes the row's text.
            if (::parentRow.isInitialized) showParent()
        }

    /**
     * Blocks a second Save while a store is running; store's finally block clears it.
     */
    private var isSaving = false
    /**
     * Filled by save and read by store on the IO thread; null means nothing of that kind is
     * written.
     */
    private var sshSettings: SshProperties? = null
    private var telnetSettings: TelnetProperties? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels: at a density of 2.0 this is 32 px of padding on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            titleField = EditText(context).apply {
                id = R.id.group_editor_title
                hint = getString(R.string.group_editor_title_hint)
                inputType = InputType.TYPE_CLASS_TEXT
            }
            addView(titleField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The picker offers the groups of the group's vault.
            parentRow = TextView(context).apply {
                id = R.id.group_editor_parent
                setPadding(0, padding, 0, padding)
                setOnClickListener {
                    // With no active view model, tapping the row does nothing.
                    BaseEditorFragmentViewModel.activeInstance?.sendFragmentAction(
                        FragmentAction.OpenGroupSelect(parentGroupId, VaultKeyIdSpecification.Specified(targetVaultKeyId()))
                    )
                }
            }
            addView(parentRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Inflated with attach set to true, so each settings section is appended to the form below
        // the parent row.
        sshBinding = SshConfigEditorBinding.inflate(inflater, form, true)
        // As in the host form, the chain, proxy, variables, colour scheme and charset rows stay hidden.
        listOf(sshBinding.hostChainEditorLayout, sshBinding.proxyEditorLayout, sshBinding.environmentVariablesEditorLayout,
            sshBinding.colorSchemeEditorLayout, sshBinding.charsetEditorLayout).forEach { it.visibility = View.GONE }
        telnetBinding = TelnetConfigEditorBinding.inflate(inflater, form, true)
        return ScrollView(context).apply { addView(form) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On first creation the subclass fills the form. After recreation only the parent id is
        // read back from what onSaveInstanceState wrote. A missing key leaves it null, which means
        // the top level.
        if (savedInstanceState == null) {
            fillForm()
        } else if (savedInstanceState.containsKey("group_editor_parent_id")) {
            parentGroupId = savedInstanceState.getLong("group_editor_parent_id")
        }
        showParent()
        // Null for a new group, which gives empty SSH properties and no Telnet properties below.
        val own = ownGroup()
        // The editors show the group's own settings over those it inherits from its parent.
        SshConfigEditorFragment(requireContext(), this, childFragmentManager, null, groupOf(parentGroupId), sshBinding).also { editor ->
            sshConfigEditor = editor
            editor.initMvp()
            editor.setVaultId(targetVaultKeyId().id)
            editor.loadConfig(ownSshProperties(own))
            editor.bindFields()
            editor.bindGroupModel(groupOf(parentGroupId))
            editor.postCheckSshMode()
        }
        TelnetConfigEditorFragment(requireContext(), this, childFragmentManager, groupOf(parentGroupId), telnetBinding).also { editor ->
            telnetConfigEditor = editor
            val properties = ownTelnetProperties(own)
            editor.initMvp()
            // Without its own Telnet config the editor gets blank properties, and the expand
            // switch is only enabled when the group has such a config.
            editor.applyProperties(properties ?: TelnetProperties())
            editor.bindFields()
            editor.applyGroup(groupOf(parentGroupId))
            if (properties != null) editor.enableExpandSwitchLater()
        }
        // Without an active view model no actions are collected, so Save and the pickers have no
        // effect on this form.
        val model = BaseEditorFragmentViewModel.activeInstance ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and started again when it starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.composeActions.collect { action ->
                    when (action) {
                        ComposeAction.Save -> save(model)
                        is ComposeAction.ParentGroupSelected -> {
                            onParentSelected(action.groupId)
                            // After a parent change both editors are rebound to the new parent, so
                            // the inherited values they show follow it.
                            sshConfigEditor?.bindGroupModel(groupOf(parentGroupId))
                            telnetConfigEditor?.applyGroup(groupOf(parentGroupId))
                        }
                        is ComposeAction.SshIdentitySelected -> sshConfigEditor?.selectIdentity(action.identityId)
                        is ComposeAction.SshKeySelected -> sshConfigEditor?.selectSshKey(action.sshKeyId)
                        // The startup snippet picker's pick, as the host form takes it.
                        is ComposeAction.SnippetSelected -> sshConfigEditor?.let { editor ->
                            editor.requireSshProperties().startupSnippet = snippetItem(action.snippetId)
                            editor.refreshSnippets()
                        }
                        // The Telnet settings' colour scheme and charset pickers (the SSH rows stay hidden).
                        is ComposeAction.ColorSchemeSelected ->
                            if (action.purpose == SelectPurpose.TELNET) telnetConfigEditor?.applyColorScheme(action.colorScheme)
                        is ComposeAction.CharsetSelected ->
                            if (action.purpose == SelectPurpose.TELNET) telnetConfigEditor?.setCharset(action.charset)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        sshConfigEditor?.onScreenStarted()
        telnetConfigEditor?.onScreenStarted()
    }

    override fun onStop() {
        sshConfigEditor?.onStopEditing()
        telnetConfigEditor?.onStopEditing()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when set. onViewCreated reads a missing key as the top level.
        parentGroupId?.let { outState.putLong("group_editor_parent_id", it) }
    }

    protected abstract fun fillForm()

    /** The group to write the form into: the edited one, or a new one. */
    protected abstract fun targetGroup(): GroupDBModel

    /** The stored group being edited (null for a new one). */
    protected open fun ownGroup(): GroupDBModel? = null

    /** The vault the group is (or goes) in. */
    protected abstract fun targetVaultKeyId(): VaultKeyId

    private fun showParent() {
        // Falls back to the "no group" text both when the id is null and when no stored group has
        // that id.
        val title = groupOf(parentGroupId)?.title ?: getString(R.string.host_editor_no_group)
        parentRow.text = getString(R.string.group_editor_parent_row, title)
    }

    private fun groupOf(groupId: Long?): GroupDBModel? =
        groupId?.let { RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(it) }

    /** The group's own SSH settings (none: empty ones). */
    private fun ownSshProperties(group: GroupDBModel?): SshProperties {
        val repositories = RepositoryProvider.getInstance()
        // Empty properties are returned when there is no group, the group has no sshConfigId, or
        // the config row is not found.
        val config = group?.sshConfigId?.let { repositories.getSshConfigDBAdapter().getItemByLocalId(it) } ?: return SshProperties()
        return SshProperties(
            config.port, config.colorScheme, null,
            charset = config.charset,
            identity = config.identityId?.let { repositories.getIdentityDBAdapter().getApplicationModel(it) },
            configId = config.idInDatabase,
            isUseMosh = config.isUseMosh,
            moshServerCommand = config.moshServerCommand,
            environmentVariables = config.environmentVariables,
            isUseAgentForwarding = config.isUseAgentForwarding,
            sshStartupSnippet = config.startupSnippetId?.let { snippetItem(it) },
        )
    }

    private fun snippetItem(snippetId: Long): SnippetItem? =
        RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId)?.let {
            SnippetItem(it.title, it.expression, it.idInDatabase, it.packageId, it.scriptStructure, it.idOnServer, it.vaultKeyId)
        }

    /** The group's own Telnet settings (null: none). */
    private fun ownTelnetProperties(group: GroupDBModel?): TelnetProperties? {
        val repositories = RepositoryProvider.getInstance()
        // Returns null in the same three cases as the SSH lookup.
        val config = group?.telnetConfigId?.let { repositories.getTelnetConfigDBAdapter().getItemByLocalId(it) } ?: return null
        return TelnetProperties(
            config.idInDatabase, config.colorScheme, null,
            charset = config.charset,
            port = config.port,
            identity = config.identityId?.let { repositories.getIdentityDBAdapter().getApplicationModel(it) },
        )
    }

    /** A group is never its own parent: picking the edited group itself keeps the old parent. */
    protected open fun onParentSelected(groupId: Long?) {
        parentGroupId = groupId
    }

    private fun save(model: BaseEditorFragmentViewModel) {
        if (isSaving) return
        // The title is trimmed first, so "  " counts as empty and shows the required error.
        val title = titleField.text.toString().trim()
        if (title.isEmpty()) {
            titleField.error = getString(R.string.group_editor_title_required)
            return
        }
        val sshEditor = sshConfigEditor
        // The SSH settings are always validated, but the Telnet ones only when they have changes,
        // so an untouched Telnet section never blocks saving.
        if (sshEditor != null && !sshEditor.isConfigValid()) return
        val telnetEditor = telnetConfigEditor
        if (telnetEditor != null && telnetEditor.hasChanges && !telnetEditor.isConfigValid()) return
        val group = targetGroup()
        group.title = title
        // The settings are written with the group: the SSH ones once the group has any, the Telnet
        // ones once their section is on.
        sshSettings = sshEditor?.getSshPropertiesWithoutIdentity()?.takeIf {
            // Example: a new group with no port, identity, snippet, mosh or agent forwarding gets
            // null, so no SSH config is written. Setting any one of these, or the group already
            // having an SSH config, keeps the properties.
            group.sshConfigId != null || it.port != null || it.identity != null || it.isUseMosh ||
                it.isUseAgentForwarding || it.startupSnippet != null
        }
        // Null unless the Telnet editor reports changes.
        telnetSettings = telnetEditor?.takeIf { it.hasChanges }?.getPropertiesForSave()
        // Set before any work is dispatched, so a Save arriving during the move or the write
        // returns at once.
        isSaving = true
        val parentId = parentGroupId
        // Only a stored group, one with a positive id, that is given a parent goes through the
        // move helper. For example, a new group under parent 5 just takes parentGroupId = 5, and a
        // stored group moved to the top level takes null here.
        if (group.idInDatabase > 0 && parentId != null) {
            // A stored group moved under one of its own subgroups first hands its children to its
            // old parent, so no cycle is made (GroupHierarchyKt).
            val groups = RepositoryProvider.getInstance().groupDBAdapter
            // The helper is handed the parent as a model looked up by id, and it calls store once
            // it is done.
            group.parentGroupDBModel = groups.getItemByLocalId(parentId)
            moveGroupToParent(groups, group) { store(model, group) }
        } else {
            group.parentGroupId = parentId
            store(model, group)
        }
    }

    private fun store(model: BaseEditorFragmentViewModel, group: GroupDBModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val repositories = RepositoryProvider.getInstance()
                    val adapter = repositories.groupDBAdapter
                    // The configs are written before the group row, so whatever writeGroupConfigs
                    // sets on the model is stored with it.
                    repositories.getHostManager(null).writeGroupConfigs(group, sshSettings, telnetSettings)
                    if (group.idInDatabase > 0) {
                        adapter.editByLocalId(group.idInDatabase, group)
                    } else {
                        // A new group takes the local id that add returns.
                        group.idInDatabase = adapter.add(group)
                    }
                    // The full sync starts only after the local write has succeeded.
                    repositories.syncServiceHelper.startFullSync()
                }
                // Sent only after the IO block returns without error, so a failed save keeps the
                // editor open.
                model.sendFragmentAction(FragmentAction.Close)
            } catch (t: Throwable) {
                // Cancellation is rethrown so the coroutine ends as cancelled. Other failures are
                // logged and shown as a toast.
                if (t is CancellationException) throw t
                Logger.i(t)
                Toast.makeText(requireContext(), R.string.unexpected_error, Toast.LENGTH_SHORT).show()
            } finally {
                // Cleared on success, on failure and on cancellation alike, so Save can be tried
                // again.
                isSaving = false
            }
        }
    }
}

/**
 * A new group: the arguments may hold its parent ("group_id") with the parent's vault key
 * ("parent_group_vault_key_id"), which the new group takes.
 */
class GeneratedKeyEditorFragment : GroupEditorFragment() {

    override fun fillForm() {
        val arguments = arguments ?: return
        // Without "group_id" the parent stays null and the new group goes to the top level.
        if (arguments.containsKey("group_id")) {
            parentGroupId = arguments.getLong("group_id")
        }
    }

    /**
     * Each call builds a fresh model in the vault that targetVaultKeyId resolves.
     */
    override fun targetGroup(): GroupDBModel = GroupDBModel(null).apply {
        vaultKeyId = targetVaultKeyId()
    }

    /**
     * With no arguments, or no key stored under that name, the default vault key is used.
     */
    override fun targetVaultKeyId(): VaultKeyId = arguments?.let {
        BundleCompat.getParcelable(it, "parent_group_vault_key_id", VaultKeyId::class.java)
    } ?: VaultKeyId.createDefault()
}

/** A stored group, by its local id ("edit_group_model_id"). */
class ImportedKeyEditorFragment : GroupEditorFragment() {

    private val group: GroupDBModel? by lazy {
        // Looked up once, on first access. It stays null when the argument is missing or no row
        // has that id.
        arguments?.takeIf { it.containsKey("edit_group_model_id") }?.let {
            RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(it.getLong("edit_group_model_id"))
        }
    }

    override fun fillForm() {
        // If the group could not be loaded, the form is left empty.
        val group = group ?: return
        titleField.setText(group.title.orEmpty())
        parentGroupId = group.parentGroupId
    }

    override fun onParentSelected(groupId: Long?) {
        // Example: while editing group 7, picking 7 keeps the current parent, while picking 3 or
        // the top level (null) applies the choice.
        if (groupId == null || groupId != group?.idInDatabase) {
            super.onParentSelected(groupId)
        }
    }

    /**
     * Falls back to a fresh model when the stored group could not be loaded.
     */
    override fun targetGroup(): GroupDBModel = group ?: GroupDBModel(null)

    override fun ownGroup(): GroupDBModel? = group

    /**
     * An edited group stays in its own vault; the default is used only when the group is missing.
     */
    override fun targetVaultKeyId(): VaultKeyId = group?.vaultKeyId ?: VaultKeyId.createDefault()
}
