/*
 * Records the rule type step's PortForwardingView calls as Moxy commands and runs each one on
 * every attached view. Kept commands use AddToEndSingleTagStrategy, so a later view gets the last
 * vault list, chosen vault, shown type and tab setup. One-offs use OneExecutionStateStrategy and
 * leave the queue once they have run.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard

import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/**
 * Queues the presenter's commands for the rule type step: the vault list, the chosen vault and
 * the shown type are kept (the latest of each is replayed when the view comes back); the tabs
 * are set up once per view; navigation and sheets run once.
 */
class PortForwardingViewState : MvpViewState<PortForwardingView>(), PortForwardingView {

    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        block: (PortForwardingView) -> Unit,
    ) {
        val command = object : ViewCommand<PortForwardingView>(tag, strategy) {
            override fun apply(mvpView: PortForwardingView) = block(mvpView)
        }
        // The strategy updates the queue before the view check, so calls made while detached are
        // held for the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (PortForwardingView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (PortForwardingView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun setVaults(vaults: List<EntryType>) = state("vaults") { it.setVaults(vaults) }
    override fun setSelectedVault(vaultKeyId: VaultKeyId) = state("selectedVault") { it.setSelectedVault(vaultKeyId) }
    /**
     * The three show...PortForwarding calls share "type". After showLocal and then showDynamic, a
     * view that attaches later gets only showDynamicPortForwarding.
     */
    override fun showLocalPortForwarding() = state("type") { it.showLocalPortForwarding() }
    override fun showRemotePortForwarding() = state("type") { it.showRemotePortForwarding() }
    override fun showDynamicPortForwarding() = state("type") { it.showDynamicPortForwarding() }
    override fun openSetupTeamVaultFlow(typedEntityToShareIdentifiers: List<TypedEntityIdentifier>, analyticsFunnelId: String) =
        once("setupTeamVault") { it.openSetupTeamVaultFlow(typedEntityToShareIdentifiers, analyticsFunnelId) }
    /**
     * Both selector calls use "vaultSelector", but as one-offs neither removes the other. With no
     * view attached, a show and a hide queue in call order and both run on the next view.
     */
    override fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem) = once("vaultSelector") { it.showVaultSelector(vaultSelectorFlowData) }
    override fun hideVaultSelector() = once("vaultSelector") { it.hideVaultSelector() }
    /**
     * Kept rather than run once, so each view that attaches runs setupTabs again from the queue.
     */
    override fun setupTabs() = state("tabs") { it.setupTabs() }
    /**
     * The four open calls share "open", but the tag does not merge one-offs; each call runs once
     * on its own.
     */
    override fun openLocalRule() = once("open") { it.openLocalRule() }
    override fun openRemoteRule() = once("open") { it.openRemoteRule() }
    override fun openDynamicRule() = once("open") { it.openDynamicRule() }
    override fun openEditRule(ruleType: Int) = once("open") { it.openEditRule(ruleType) }
    override fun postEmptyUpdate() = once("empty") { it.postEmptyUpdate() }
    override fun onViewResumed() = once("resumed") { it.onViewResumed() }
}
