/*
 * Records the wizard step presenter's commands in Moxy's queue and runs them on any attached view.
 * The wizard data goes out once and then leaves the queue. Progress and the cancel button's
 * enabled state each keep only their latest call, which a view that attaches later receives when
 * its state is restored.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues a wizard step's commands: the port check's outcome and state are kept, the data handed on runs once. */
class PortForwardingWizardStepViewState : MvpViewState<PortForwardingWizardStepView>(), PortForwardingWizardStepView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (PortForwardingWizardStepView) -> Unit) {
        val command = object : ViewCommand<PortForwardingWizardStepView>(tag, strategy) {
            override fun apply(mvpView: PortForwardingWizardStepView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves a one-off command in the queue, so it runs when a
        // view next attaches.
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    override fun showWizardData(data: PortForwardingWizardData) = command("data", OneExecutionStateStrategy::class.java) { it.showWizardData(data) }
    /**
     * showNext and showBack share the tag check, so each replaces the other in the queue: showNext
     * followed by showBack with no view attached leaves only showBack to replay.
     */
    override fun showNext() = command("check", AddToEndSingleTagStrategy::class.java) { it.showNext() }
    override fun showBack() = command("check", AddToEndSingleTagStrategy::class.java) { it.showBack() }
    override fun showProgress() = command("progress", AddToEndSingleTagStrategy::class.java) { it.showProgress() }
    override fun setCancelEnabled(enabled: Boolean) = command("cancel", AddToEndSingleTagStrategy::class.java) { it.setCancelEnabled(enabled) }
}
