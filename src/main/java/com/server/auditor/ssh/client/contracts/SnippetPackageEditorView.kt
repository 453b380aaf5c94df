/*
 * Declares every call the snippet package editor's presenter can make on its screen.
 * SnippetPackageEditorViewState implements the same interface, queues each call and forwards it to
 * attached views, so the presenter never talks to a fragment directly.
 */
package com.server.auditor.ssh.client.contracts

import android.text.Editable
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import moxy.MvpView
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/** The snippet package editor as its presenter drives it. */
interface SnippetPackageEditorView : MvpView {
    /**
     * enableNameField, disableNameField and enableNameInputField share the nameField tag in the
     * view state, so a screen that reattaches gets only the last of the three.
     */
    fun enableNameField()
    fun disableNameField()
    fun enableNameInputField()
    /**
     * setName and setLabel share the name tag, so only the later of the two is replayed.
     */
    fun setName(label: Editable)
    fun setLabel(label: Editable)
    fun attachNameWatcherAsync()
    fun showNameError(error: HelpTopic?)
    fun setSaveEnabled(enabled: Boolean)
    fun setHasUnsavedChanges(hasUnsavedChanges: Boolean)
    fun setSelectedVault(vaultKeyId: VaultKeyId)
    fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem)
    fun showVaultSelectorForFlow(vaultFlowData: EntryType)
    fun hideVaultSelector()
    fun dismissSnippetVaultSheet()
    fun clearSelections()
    fun openSetupTeamVault(snippetPackage: SnippetPackageDBModel, analyticsFunnelId: String)
    fun showOwnerOnlyDialog()
    fun showInfoDialog()
    /**
     * Both conflict calls take the same five arguments and, like the selector and dialog calls,
     * run once rather than being replayed.
     */
    fun showPortForwardingConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<out ConflictsArgData>,
        sourceEntitiesArgData: Array<out SourceEntitiesArgData>,
        vaultWizardId: String,
    )
    fun showOrdinaryConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<out ConflictsArgData>,
        sourceEntitiesArgData: Array<out SourceEntitiesArgData>,
        vaultWizardId: String,
    )
    fun hideKeyboard()
    fun requestKeyboardHide()

    /** Asks the screen for the typed name, which it hands to the presenter to save. */
    fun onNameSubmitted()

    /** The package was saved under this local id. */
    fun onSnippetPackageSelected(id: Long)

    /** Leave the editor. */
    fun sendBackAction()
}
