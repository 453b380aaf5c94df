/*
 * Records the host step's two calls as Moxy commands and runs them on the attached views. initView
 * is kept under "init" and replayed to each view that attaches. showHostSelector is a one-off: it
 * leaves the queue once a view has run it, or waits there while no view is attached.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues a wizard host step's commands: the view is set up once per view, the host picker opens once. */
class PortForwardingWizardInitViewState : MvpViewState<PortForwardingWizardInitView>(), PortForwardingWizardInitView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (PortForwardingWizardInitView) -> Unit) {
        val command = object : ViewCommand<PortForwardingWizardInitView>(tag, strategy) {
            override fun apply(mvpView: PortForwardingWizardInitView) = block(mvpView)
        }
        // The command is recorded before the view check, so a host picker asked for while detached
        // still opens on the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    override fun initView() = command("init", AddToEndSingleTagStrategy::class.java) { it.initView() }
    override fun showHostSelector() = command("hostSelector", OneExecutionStateStrategy::class.java) { it.showHostSelector() }
}
