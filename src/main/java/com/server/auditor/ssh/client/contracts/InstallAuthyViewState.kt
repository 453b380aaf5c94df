/*
 * Turns presenter calls into Moxy commands through command, which queues each one before running
 * it on every attached view.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues the install-Authy presenter's commands: the set-up view is kept, the rest run once. */
class InstallAuthyViewState : MvpViewState<InstallAuthyView>(), InstallAuthyView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (InstallAuthyView) -> Unit) {
        val command = object : ViewCommand<InstallAuthyView>(tag, strategy) {
            override fun apply(mvpView: InstallAuthyView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * initView is kept under its own tag and replayed to each view that attaches, so a recreated
     * view is set up again. The token, close and failure calls are one-execution and reach only
     * the first view after the call.
     */
    override fun initView() = command("initView", AddToEndSingleTagStrategy::class.java) { it.initView() }
    override fun showToken(token: String) = command("showToken", OneExecutionStateStrategy::class.java) { it.showToken(token) }
    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
    override fun showFailure() = command("showFailure", OneExecutionStateStrategy::class.java) { it.showFailure() }
}
