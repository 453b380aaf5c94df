package com.server.auditor.ssh.client.fragments.editors.base

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.properties.EnvironmentVariableData
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import entries.EntryType
import moxy.MvpAppCompatFragment

/**
 * The form of an editor screen (host, group) that holds settings editors (config.editor.*): what
 * they ask of the screen (pickers, the chain and proxy editors, the variable sheet, closing) goes
 * to the screen through the active [BaseEditorFragmentViewModel].
 */
abstract class BaseEditorFragment : MvpAppCompatFragment() {

    protected val model: BaseEditorFragmentViewModel?
        get() = BaseEditorFragmentViewModel.activeInstance

    /** Whether the screen may offer delete and sync for each protocol's settings. */
    private val deleteVisible = mutableMapOf<SelectPurpose, Boolean>()
    private val syncEnabled = mutableMapOf<SelectPurpose, Boolean>()

    /** Whether a settings editor changed something since the form was filled. */
    var hasEditorChanges: Boolean = false
        private set

    fun showEnvironmentVariableEditor(variable: EnvironmentVariableData?) {
        model?.sendFragmentAction(FragmentAction.EditEnvVariable(variable?.let { EnvVariableEditModel(it.name, it.value, it.index) }))
    }

    /** A settings editor stored a change of its own (a variable added or edited). */
    fun doAfterKeySaved() {
        hasEditorChanges = true
    }

    /** [colorScheme] is the one set on the entry, [defaultColorScheme] the one it would have. */
    fun showColorSchemePicker(purpose: SelectPurpose, colorScheme: String, defaultColorScheme: String) {
        model?.sendFragmentAction(FragmentAction.OpenColorSchemeManager(colorScheme, defaultColorScheme, null, purpose))
    }

    /** [selectedCharset] is the one set on the entry, [mergedCharset] the one it would inherit. */
    fun showCharsetPicker(purpose: SelectPurpose, selectedCharset: String, mergedCharset: String) {
        model?.sendFragmentAction(FragmentAction.OpenCharsetManager(selectedCharset, mergedCharset, mergedCharset, purpose))
    }

    /** Opens the chain-host editor for the host (its SSH config's stored chain). */
    fun selectKey(
        vaultKeyId: VaultKeyId,
        hostId: Long?,
        destinationName: String,
        sshConfigId: Long?,
        chainHostIds: List<Long>?,
        hostName: String,
    ) {
        model?.sendFragmentAction(FragmentAction.OpenChainHostsEditor(hostName, hostId, destinationName, sshConfigId, chainHostIds, vaultKeyId))
    }

    /** Opens the keychain's key picker for the vault. */
    fun openKey(vaultKeyId: VaultKeyId) {
        model?.sendFragmentAction(FragmentAction.OpenSshKeySelect(vaultKeyId, SelectPurpose.SSH))
    }

    fun openIdentityPicker(purpose: SelectPurpose, vaultKeyId: VaultKeyId) {
        model?.sendFragmentAction(FragmentAction.OpenIdentitySelect(vaultKeyId, purpose))
    }

    fun openSnippetPicker(vaultKeyId: VaultKeyId) {
        model?.sendFragmentAction(FragmentAction.OpenSnippetSelect(vaultKeyId))
    }

    /** Opens the proxy editor with the entry's proxy. */
    fun setProxyProperties(proxy: Proxy?, vaultKeyId: VaultKeyId) {
        model?.sendFragmentAction(FragmentAction.OpenProxyEditor(proxy, vaultKeyId))
    }

    fun setDeleteVisible(purpose: SelectPurpose, visible: Boolean) {
        deleteVisible[purpose] = visible
        refreshMenu()
    }

    fun setSyncEnabled(purpose: SelectPurpose, enabled: Boolean) {
        syncEnabled[purpose] = enabled
        refreshMenu()
    }

    fun isDeleteVisible(purpose: SelectPurpose): Boolean = deleteVisible[purpose] ?: false

    fun isSyncEnabled(purpose: SelectPurpose): Boolean = syncEnabled[purpose] ?: false

    /** The screen's top bar is drawn by the screen; the form only redraws its own options. */
    open fun refreshMenu() = Unit

    /** Leaves the editor without saving. */
    fun doExit() {
        model?.sendFragmentAction(FragmentAction.CloseEditor)
    }

    /**
     * A credentials-mode change of an entry in a team vault is a vault move; the screens of that
     * flow open from the hosts list (Move to vault), so the form only remembers the request.
     */
    open fun startVaultFlow(isRequired: Boolean, vaultFlowData: EntryType) = Unit
}
