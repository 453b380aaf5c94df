/*
 * Wraps every presenter call in a Moxy command and routes it through one of two helpers. state is
 * for what a returning view must see again, and once is for events that must happen a single time.
 * Both go through command, which queues the call first and then runs it on each attached view.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the two-factor auth off screen: states are kept (the latest
 * of each is replayed when the view comes back), one-off requests run once.
 */
class DisableTwoFactorAuthViewState : MvpViewState<DisableTwoFactorAuthView>(), DisableTwoFactorAuthView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (DisableTwoFactorAuthView) -> Unit) {
        val command = object : ViewCommand<DisableTwoFactorAuthView>(tag, strategy) {
            override fun apply(mvpView: DisableTwoFactorAuthView) = block(mvpView)
        }
        // Queuing comes before the no-view check, so calls made while no view is attached are kept
        // for the next attach. Returning early also skips afterApply, which leaves a one-execution
        // command queued until then.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (DisableTwoFactorAuthView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (DisableTwoFactorAuthView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun initView() = once("initView") { it.initView() }
    override fun setupView() = once("setupView") { it.setupView() }
    override fun showCodeDialog() = once("showCodeDialog") { it.showCodeDialog() }
    override fun showCodeInput() = once("showCodeInput") { it.showCodeInput() }
    override fun showCodeCancelled() = once("showCodeCancelled") { it.showCodeCancelled() }
    override fun setSubmitEnabled(isEnabled: Boolean) = state("submitEnabled") { it.setSubmitEnabled(isEnabled) }
    /**
     * showProgress and hideProgress share the "progress" tag, so only the later one is replayed.
     * For example, show, then hide, then reattach gives a view with no progress.
     */
    override fun showProgress() = state("progress") { it.showProgress() }
    override fun hideProgress() = state("progress") { it.hideProgress() }
    /**
     * A text error is kept under "error" and replayed, while showErrorRes below is delivered once.
     */
    override fun showError(message: String?) = state("error") { it.showError(message) }
    override fun showErrorRes(messageRes: Int) = once("showErrorRes") { it.showErrorRes(messageRes) }
    override fun showCodeRequestFailed() = once("showCodeRequestFailed") { it.showCodeRequestFailed() }
    override fun showRetry() = once("showRetry") { it.showRetry() }
    override fun showUnknownError() = once("showUnknownError") { it.showUnknownError() }
    override fun showDisabled() = once("showDisabled") { it.showDisabled() }
}
