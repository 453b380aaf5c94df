/*
 * Records each command the port range step's presenter sends and runs it on every attached view.
 * The range and the submit button's state keep one queued entry per tag, so a view that attaches
 * later gets only the latest of each; showSuccess is queued until it has been delivered once and
 * is then dropped.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues the label step's commands: title and submit state are kept, success runs once. */
class PortForwardingWizardRangeViewState : MvpViewState<PortForwardingWizardRangeView>(), PortForwardingWizardRangeView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (PortForwardingWizardRangeView) -> Unit) {
        val command = object : ViewCommand<PortForwardingWizardRangeView>(tag, strategy) {
            override fun apply(mvpView: PortForwardingWizardRangeView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * Example: showPortRange(1000, 2000) and then showPortRange(3000, 4000) with no view attached
     * leave only the second call queued for replay.
     */
    override fun showPortRange(from: Int, to: Int) = command("range", AddToEndSingleTagStrategy::class.java) { it.showPortRange(from, to) }
    override fun setSubmitEnabled(enabled: Boolean) = command("submit", AddToEndSingleTagStrategy::class.java) { it.setSubmitEnabled(enabled) }
    override fun showSuccess() = command("success", OneExecutionStateStrategy::class.java) { it.showSuccess() }
}
