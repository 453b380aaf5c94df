/*
 * Turns each presenter call for the quick import promo into a Moxy command, queued by its strategy
 * and run on every attached view. Calls that share a tag replace each other in the queue, so a
 * view that comes back replays only the last "state" command and the last "button" command. The
 * import-started signal runs once.
 */
package com.server.auditor.ssh.client.contracts.views

import com.server.auditor.ssh.client.presenters.QuickImportDesktopPromoScreenPresenter.PromoState
import com.server.auditor.ssh.client.widget.ProgressButton.ButtonState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues the quick import promo's commands: the screen's state and its button's are kept, the rest run once. */
class QuickImportDesktopPromoViewState : MvpViewState<QuickImportDesktopPromoView>(), QuickImportDesktopPromoView {

    /**
     * With no view attached, the command only waits in the queue. Once the views have run it,
     * afterApply drops it if its strategy is one-execution.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (QuickImportDesktopPromoView) -> Unit) {
        val command = object : ViewCommand<QuickImportDesktopPromoView>(tag, strategy) {
            override fun apply(mvpView: QuickImportDesktopPromoView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    override fun showInitialState() = command("state", AddToEndSingleTagStrategy::class.java) { it.showInitialState() }
    override fun reset() = command("state", AddToEndSingleTagStrategy::class.java) { it.reset() }
    override fun showImportStarted() = command("importStarted", OneExecutionStateStrategy::class.java) { it.showImportStarted() }
    override fun setState(state: PromoState) = command("state", AddToEndSingleTagStrategy::class.java) { it.setState(state) }
    override fun setButtonState(state: ButtonState) = command("button", AddToEndSingleTagStrategy::class.java) { it.setButtonState(state) }
    /**
     * Shares the "button" tag with setButtonState, so after setButtonState(a) and then
     * setProgressButtonState(b) only b is replayed.
     */
    override fun setProgressButtonState(state: ButtonState) = command("button", AddToEndSingleTagStrategy::class.java) { it.setProgressButtonState(state) }
}
