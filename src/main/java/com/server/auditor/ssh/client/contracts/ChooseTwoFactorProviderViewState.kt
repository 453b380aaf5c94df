/*
 * Turns each presenter call into a Moxy command, queues it by the strategy it names and runs it on
 * every attached view. A tagged command keeps only its latest call for replay, and a one-execution
 * command leaves the queue after it runs.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the choose-provider presenter's commands: the list and the progress are kept and replayed
 * when the view comes back, the chosen provider is handed on once.
 */
class ChooseTwoFactorProviderViewState : MvpViewState<ChooseTwoFactorProviderView>(), ChooseTwoFactorProviderView {

    /**
     * beforeApply lets the strategy queue the command first, so a call made with no view attached
     * is not lost. afterApply is then skipped, so a one-execution command waits until a view
     * attaches.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (ChooseTwoFactorProviderView) -> Unit) {
        val command = object : ViewCommand<ChooseTwoFactorProviderView>(tag, strategy) {
            override fun apply(mvpView: ChooseTwoFactorProviderView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * Both progress calls share the "progress" tag. showProgress followed by hideProgress leaves
     * only hideProgress queued, so a returning view does not show progress again.
     */
    override fun showProgress() = command("progress", AddToEndSingleTagStrategy::class.java) { it.showProgress() }
    override fun hideProgress() = command("progress", AddToEndSingleTagStrategy::class.java) { it.hideProgress() }
    override fun showSessions(terminalSessionModels: List<*>?) =
        command("showSessions", AddToEndSingleTagStrategy::class.java) { it.showSessions(terminalSessionModels) }
    override fun showSessionUpdate(sessionIdentifier: String?, position: Long) =
        command("showSessionUpdate", OneExecutionStateStrategy::class.java) { it.showSessionUpdate(sessionIdentifier, position) }
}
