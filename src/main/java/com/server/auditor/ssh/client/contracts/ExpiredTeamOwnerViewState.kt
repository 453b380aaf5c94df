/*
 * Turns presenter calls into Moxy commands for a ProgressView, queued by strategy before each is
 * run on every attached view.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues the expired team owner screen's commands: the progress state is kept, messages and closing run once. */
class ExpiredTeamOwnerViewState : MvpViewState<ProgressView>(), ProgressView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (ProgressView) -> Unit) {
        val command = object : ViewCommand<ProgressView>(tag, strategy) {
            override fun apply(mvpView: ProgressView) = block(mvpView)
        }
        // The command is queued first, so nothing is lost while detached. The early return skips
        // afterApply, so one-execution commands stay until a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * Both progress calls share the "progress" tag, so only the later one is replayed. Error
     * messages, info messages and close each run once.
     */
    override fun showProgress() = command("progress", AddToEndSingleTagStrategy::class.java) { it.showProgress() }
    override fun hideProgress() = command("progress", AddToEndSingleTagStrategy::class.java) { it.hideProgress() }
    override fun showErrorMessage(message: String?) =
        command("showErrorMessage", OneExecutionStateStrategy::class.java) { it.showErrorMessage(message) }
    override fun showInfoMessage(message: String?) =
        command("showInfoMessage", OneExecutionStateStrategy::class.java) { it.showInfoMessage(message) }
    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
}
