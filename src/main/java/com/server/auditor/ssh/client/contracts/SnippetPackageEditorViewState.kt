/*
 * Turns each call on the editor view into a Moxy ViewCommand, then either applies it to the
 * attached views at once or leaves it queued for the next view. Field state goes through state,
 * which uses AddToEndSingleTagStrategy so only the newest command per tag is kept. One-off actions
 * go through once, which uses OneExecutionStateStrategy so they are dropped after they run.
 * Several setters share a tag, so they overwrite each other in the queue.
 */
package com.server.auditor.ssh.client.contracts

import android.text.Editable
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/**
 * Queues the presenter's commands for the package editor: the field states are kept (the latest
 * of each is replayed when the view comes back), one-off requests run once.
 */
class SnippetPackageEditorViewState : MvpViewState<SnippetPackageEditorView>(), SnippetPackageEditorView {

    /**
     * Every override takes this path. beforeApply lets the strategy place the command in the
     * queue, and if no view is attached the method returns there, leaving the command for replay
     * when a view attaches.
     */
    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        block: (SnippetPackageEditorView) -> Unit,
    ) {
        val command = object : ViewCommand<SnippetPackageEditorView>(tag, strategy) {
            override fun apply(mvpView: SnippetPackageEditorView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        // Returning before afterApply matters for once commands: OneExecutionStateStrategy removes
        // them in afterApply, so skipping it keeps a call such as sendBackAction pending until a
        // view can run it.
        if (hasNotView()) return
        // Calls block directly rather than command.apply; both run the same lambda.
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * The tag, not the method name, decides replacement: disableNameField followed by
     * enableNameInputField leaves only enableNameInputField queued, because both use nameField.
     */
    private fun state(tag: String, block: (SnippetPackageEditorView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    /**
     * Each once call has its own tag, so two different one-off requests made while detached both
     * stay queued and run in order on attach.
     */
    private fun once(tag: String, block: (SnippetPackageEditorView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun enableNameField() = state("nameField") { it.enableNameField() }
    override fun disableNameField() = state("nameField") { it.disableNameField() }
    override fun enableNameInputField() = state("nameField") { it.enableNameInputField() }
    override fun setName(label: Editable) = state("name") { it.setName(label) }
    override fun setLabel(label: Editable) = state("name") { it.setLabel(label) }
    override fun attachNameWatcherAsync() = once("attachNameWatcher") { it.attachNameWatcherAsync() }
    /**
     * showNameError takes a nullable topic; the latest value, null included, is the one replayed.
     */
    override fun showNameError(error: HelpTopic?) = state("nameError") { it.showNameError(error) }
    override fun setSaveEnabled(enabled: Boolean) = state("saveEnabled") { it.setSaveEnabled(enabled) }
    override fun setHasUnsavedChanges(hasUnsavedChanges: Boolean) =
        state("unsavedChanges") { it.setHasUnsavedChanges(hasUnsavedChanges) }
    override fun setSelectedVault(vaultKeyId: VaultKeyId) = state("vault") { it.setSelectedVault(vaultKeyId) }
    override fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem) =
        once("showVaultSelector") { it.showVaultSelector(vaultSelectorFlowData) }
    override fun showVaultSelectorForFlow(vaultFlowData: EntryType) =
        once("showVaultSelectorForFlow") { it.showVaultSelectorForFlow(vaultFlowData) }
    override fun hideVaultSelector() = once("hideVaultSelector") { it.hideVaultSelector() }
    override fun dismissSnippetVaultSheet() = once("dismissSnippetVaultSheet") { it.dismissSnippetVaultSheet() }
    override fun clearSelections() = once("clearSelections") { it.clearSelections() }
    override fun openSetupTeamVault(snippetPackage: SnippetPackageDBModel, analyticsFunnelId: String) =
        once("openSetupTeamVault") { it.openSetupTeamVault(snippetPackage, analyticsFunnelId) }
    override fun showOwnerOnlyDialog() = once("showOwnerOnlyDialog") { it.showOwnerOnlyDialog() }
    override fun showInfoDialog() = once("showInfoDialog") { it.showInfoDialog() }
    override fun showPortForwardingConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<out ConflictsArgData>,
        sourceEntitiesArgData: Array<out SourceEntitiesArgData>,
        vaultWizardId: String,
    ) = once("showPortForwardingConflicts") {
        it.showPortForwardingConflicts(targetVaultKeyId, credentialsMode, conflictsArgData, sourceEntitiesArgData, vaultWizardId)
    }
    override fun showOrdinaryConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<out ConflictsArgData>,
        sourceEntitiesArgData: Array<out SourceEntitiesArgData>,
        vaultWizardId: String,
    ) = once("showOrdinaryConflicts") {
        it.showOrdinaryConflicts(targetVaultKeyId, credentialsMode, conflictsArgData, sourceEntitiesArgData, vaultWizardId)
    }
    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }
    override fun requestKeyboardHide() = once("requestKeyboardHide") { it.requestKeyboardHide() }
    override fun onNameSubmitted() = once("onNameSubmitted") { it.onNameSubmitted() }
    /**
     * The id is captured in the lambda, so a save reported while detached still delivers that id
     * later.
     */
    override fun onSnippetPackageSelected(id: Long) = once("onSnippetPackageSelected") { it.onSnippetPackageSelected(id) }
    override fun sendBackAction() = once("sendBackAction") { it.sendBackAction() }
}
