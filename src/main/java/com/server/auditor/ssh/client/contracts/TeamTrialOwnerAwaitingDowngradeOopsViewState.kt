/*
 * Wraps the oops screen's calls as Moxy commands and applies them to attached views or keeps them
 * queued. The four screen-state calls share the downgradeState tag under
 * AddToEndSingleTagStrategy, so at most one of them is stored: showDowngradeError followed by
 * showDowngradeSuccess replays only the success. returnToTrial runs once and then leaves the
 * queue.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues the downgrade oops screen's commands: its state is kept, returning to the trial runs once. */
class TeamTrialOwnerAwaitingDowngradeOopsViewState :
    MvpViewState<TeamTrialOwnerAwaitingDowngradeOopsView>(), TeamTrialOwnerAwaitingDowngradeOopsView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (TeamTrialOwnerAwaitingDowngradeOopsView) -> Unit) {
        val command = object : ViewCommand<TeamTrialOwnerAwaitingDowngradeOopsView>(tag, strategy) {
            override fun apply(mvpView: TeamTrialOwnerAwaitingDowngradeOopsView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        // With no view the command stays queued; afterApply, which drops a one-execution
        // returnToTrial, runs only after a view has received it.
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(block: (TeamTrialOwnerAwaitingDowngradeOopsView) -> Unit) =
        command("downgradeState", AddToEndSingleTagStrategy::class.java, block)

    override fun showInitialState() = state { it.showInitialState() }
    override fun hideDowngradeProgress() = state { it.hideDowngradeProgress() }
    override fun showDowngradeError() = state { it.showDowngradeError() }
    override fun showDowngradeSuccess() = state { it.showDowngradeSuccess() }
    override fun returnToTrial() = command("returnToTrial", OneExecutionStateStrategy::class.java) { it.returnToTrial() }
}
