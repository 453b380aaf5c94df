/*
 * Records every PortForwardingWizardMainView call of the rule editor as a Moxy ViewCommand tagged
 * with the method's own name, and runs it on each attached view. Calls given
 * AddToEndSingleTagStrategy keep one queued command per method, the latest, and a later view
 * replays these in the order of the last calls. Calls given OneExecutionStateStrategy leave the
 * queue once a view has run them. Since every tag is distinct, paired calls such as showEmptyState
 * and hideEmptyState never replace each other; both can stay queued and replay in call order.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard

import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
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
 * Queues the rule editor's commands: what the form shows is kept (the last of each kind) for a
 * view that attaches later; navigation, sheets and the end of the editing run once.
 */
class PortForwardingWizardMainViewState : MvpViewState<PortForwardingWizardMainView>(), PortForwardingWizardMainView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (PortForwardingWizardMainView) -> Unit) {
        val command = object : ViewCommand<PortForwardingWizardMainView>(tag, strategy) {
            override fun apply(mvpView: PortForwardingWizardMainView) = block(mvpView)
        }
        // The queue is updated even while detached, so the kept field values build up for the next
        // view, which replays them.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * The wizard data is a one-off, so a view that attaches later does not get it again and relies
     * on the kept field commands instead.
     */
    override fun showWizardData(data: PortForwardingWizardData) = command("showWizardData", OneExecutionStateStrategy::class.java) { it.showWizardData(data) }
    override fun showSelectedHost(helpTopic: HelpTopic?) = command("showSelectedHost", AddToEndSingleTagStrategy::class.java) { it.showSelectedHost(helpTopic) }
    override fun showHost(helpTopic: HelpTopic?) = command("showHost", AddToEndSingleTagStrategy::class.java) { it.showHost(helpTopic) }
    override fun showHostAddress(address: String) = command("showHostAddress", AddToEndSingleTagStrategy::class.java) { it.showHostAddress(address) }
    override fun showHostName(hostName: String) = command("showHostName", AddToEndSingleTagStrategy::class.java) { it.showHostName(hostName) }
    override fun showAddressError(error: String) = command("showAddressError", AddToEndSingleTagStrategy::class.java) { it.showAddressError(error) }
    override fun showUserName(userName: String) = command("showUserName", AddToEndSingleTagStrategy::class.java) { it.showUserName(userName) }
    override fun showPortError(error: String) = command("showPortError", AddToEndSingleTagStrategy::class.java) { it.showPortError(error) }
    override fun showKeyError(keyId: VaultKeyId) = command("showKeyError", AddToEndSingleTagStrategy::class.java) { it.showKeyError(keyId) }
    override fun showVaultKey(key: VaultKeyId) = command("showVaultKey", AddToEndSingleTagStrategy::class.java) { it.showVaultKey(key) }
    /**
     * There is one slot for all keys: setKeyChecked(true, a) and then setKeyChecked(false, b)
     * leaves only the call for b queued.
     */
    override fun setKeyChecked(checked: Boolean, key: VaultKeyId) = command("setKeyChecked", AddToEndSingleTagStrategy::class.java) { it.setKeyChecked(checked, key) }
    override fun showHostPicker(host: HostSelectorItem) = command("showHostPicker", OneExecutionStateStrategy::class.java) { it.showHostPicker(host) }
    override fun showHostHelp(helpTopic: HelpTopic?) = command("showHostHelp", AddToEndSingleTagStrategy::class.java) { it.showHostHelp(helpTopic) }
    override fun showHostDetails(helpTopic: HelpTopic?) = command("showHostDetails", AddToEndSingleTagStrategy::class.java) { it.showHostDetails(helpTopic) }
    override fun showHelpTopic(helpTopic: HelpTopic?) = command("showHelpTopic", AddToEndSingleTagStrategy::class.java) { it.showHelpTopic(helpTopic) }
    /**
     * setSaveButtonEnabled and setSaveEnabled hold separate slots, so a later view replays both,
     * the most recently called last.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) = command("setSaveButtonEnabled", AddToEndSingleTagStrategy::class.java) { it.setSaveButtonEnabled(enabled) }
    override fun showRules(rules: List<EntryType>) = command("showRules", AddToEndSingleTagStrategy::class.java) { it.showRules(rules) }
    /**
     * After show, hide and show again, the queue holds hideEmptyState and then showEmptyState, so
     * a later view ends with the empty state shown.
     */
    override fun showEmptyState() = command("showEmptyState", AddToEndSingleTagStrategy::class.java) { it.showEmptyState() }
    override fun hideEmptyState() = command("hideEmptyState", AddToEndSingleTagStrategy::class.java) { it.hideEmptyState() }
    override fun showTitle(title: String) = command("showTitle", AddToEndSingleTagStrategy::class.java) { it.showTitle(title) }
    override fun showRuleChoice(entryType: EntryType) = command("showRuleChoice", AddToEndSingleTagStrategy::class.java) { it.showRuleChoice(entryType) }
    override fun showNoHosts() = command("showNoHosts", OneExecutionStateStrategy::class.java) { it.showNoHosts() }
    override fun showRuleDetails(rule: RuleDBModel, entryType: String) = command("showRuleDetails", OneExecutionStateStrategy::class.java) { it.showRuleDetails(rule, entryType) }
    /**
     * hideLoading and setLoading are kept apart. After setLoading(true) and then hideLoading, a
     * later view replays both in that order, with hideLoading applied last.
     */
    override fun hideLoading() = command("hideLoading", AddToEndSingleTagStrategy::class.java) { it.hideLoading() }
    override fun finishWizard() = command("finishWizard", OneExecutionStateStrategy::class.java) { it.finishWizard() }
    override fun setLoading(loading: Boolean) = command("setLoading", AddToEndSingleTagStrategy::class.java) { it.setLoading(loading) }
    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
    /**
     * showProgress is a one-off, while setProgressVisible below is kept; only the latter is
     * replayed to a later view.
     */
    override fun showProgress() = command("showProgress", OneExecutionStateStrategy::class.java) { it.showProgress() }
    /**
     * The conflict arrays are held in the command until a view has run it once, then dropped.
     */
    override fun showConflicts(key: VaultKeyId, host: String, conflicts: Array<ConflictsArgData>, originalEntities: Array<SourceEntitiesArgData>, exceptionType: String) = command("showConflicts", OneExecutionStateStrategy::class.java) { it.showConflicts(key, host, conflicts, originalEntities, exceptionType) }
    /**
     * A later view gets only the last step number passed. For example, showStep(1) and then
     * showStep(2) replays 2.
     */
    override fun showStep(step: Int) = command("showStep", AddToEndSingleTagStrategy::class.java) { it.showStep(step) }
    override fun setSaveEnabled(enabled: Boolean) = command("setSaveEnabled", AddToEndSingleTagStrategy::class.java) { it.setSaveEnabled(enabled) }
    override fun setNextEnabled(enabled: Boolean) = command("setNextEnabled", AddToEndSingleTagStrategy::class.java) { it.setNextEnabled(enabled) }
    override fun showConflictsWithSources(key: VaultKeyId, host: String, conflicts: Array<ConflictsArgData>, originalEntities: Array<SourceEntitiesArgData>, exceptionType: String) = command("showConflictsWithSources", OneExecutionStateStrategy::class.java) { it.showConflictsWithSources(key, host, conflicts, originalEntities, exceptionType) }
    override fun setProgressVisible(visible: Boolean) = command("setProgressVisible", AddToEndSingleTagStrategy::class.java) { it.setProgressVisible(visible) }
    override fun showDone() = command("showDone", AddToEndSingleTagStrategy::class.java) { it.showDone() }
    /**
     * resetForm is a one-off and removes no kept command, so a view that attaches after a reset
     * still replays the field values queued before it.
     */
    override fun resetForm() = command("resetForm", OneExecutionStateStrategy::class.java) { it.resetForm() }
    override fun showVaultSelectorPopup(enabled: Boolean, key: VaultKeyId) = command("showVaultSelectorPopup", OneExecutionStateStrategy::class.java) { it.showVaultSelectorPopup(enabled, key) }
    override fun showDestinationAddress(address: String) = command("showDestinationAddress", AddToEndSingleTagStrategy::class.java) { it.showDestinationAddress(address) }
    /**
     * The vault flow and credentials kind sheets open once, on the views attached at the time of
     * the call or on the next one.
     */
    override fun showVaultFlow(entryType: EntryType) = command("showVaultFlow", OneExecutionStateStrategy::class.java) { it.showVaultFlow(entryType) }
    override fun hideVaultSelector() = command("hideVaultSelector", OneExecutionStateStrategy::class.java) { it.hideVaultSelector() }
    override fun showFieldError(helpTopic: HelpTopic?) = command("showFieldError", AddToEndSingleTagStrategy::class.java) { it.showFieldError(helpTopic) }
    override fun showIntermediateHost(host: String) = command("showIntermediateHost", AddToEndSingleTagStrategy::class.java) { it.showIntermediateHost(host) }
    override fun showCredentialsKind(entryType: EntryType) = command("showCredentialsKind", OneExecutionStateStrategy::class.java) { it.showCredentialsKind(entryType) }
    override fun showVaultError(key: VaultKeyId) = command("showVaultError", AddToEndSingleTagStrategy::class.java) { it.showVaultError(key) }
    /**
     * These selection and cancel notices are one-offs that run once on the attached views and are
     * then dropped.
     */
    override fun onVaultSelectionApplied() = command("onVaultSelectionApplied", OneExecutionStateStrategy::class.java) { it.onVaultSelectionApplied() }
    override fun onCredentialsKindCancelled() = command("onCredentialsKindCancelled", OneExecutionStateStrategy::class.java) { it.onCredentialsKindCancelled() }
    override fun onVaultSelectorCancelled() = command("onVaultSelectorCancelled", OneExecutionStateStrategy::class.java) { it.onVaultSelectorCancelled() }
}
