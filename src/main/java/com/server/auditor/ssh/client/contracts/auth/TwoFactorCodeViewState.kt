/*
 * Records the two-factor step's calls as Moxy commands and runs each one on the attached views.
 * initViews, the progress pair, the code error and the continue button are kept by tag, so a view
 * that attaches later gets the latest of each. Everything else is dropped after it has run once. A
 * call made with no view attached is queued all the same and reaches the next view.
 */
package com.server.auditor.ssh.client.contracts.auth

import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the two-factor code step: the code error, the button and the
 * progress are kept (the latest of each is replayed when the view comes back), the rest run once.
 */
class TwoFactorCodeViewState : MvpViewState<TwoFactorCodeContract>(), TwoFactorCodeContract {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (TwoFactorCodeContract) -> Unit) {
        val command = object : ViewCommand<TwoFactorCodeContract>(tag, strategy) {
            override fun apply(mvpView: TwoFactorCodeContract) = block(mvpView)
        }
        // Recorded before the view check, so nothing is lost while the view is detached;
        // afterApply then removes one-offs only after they have run.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (TwoFactorCodeContract) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (TwoFactorCodeContract) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun initViews() = state("initViews") { it.initViews() }
    override fun updateView() = once("updateView") { it.updateView() }
    /**
     * showProgress and hideProgress share "progress". After show and then hide, a later view
     * replays only hideProgress.
     */
    override fun showProgress() = state("progress") { it.showProgress() }
    override fun hideProgress() = state("progress") { it.hideProgress() }
    /**
     * The empty-code error is a one-off with its own tag, so it does not replace a queued
     * showCodeError; a later view still gets the last code error message.
     */
    override fun showEmptyCodeError() = once("showEmptyCodeError") { it.showEmptyCodeError() }
    override fun showCodeError(message: String?) = state("codeError") { it.showCodeError(message) }
    /**
     * A later view gets the button state from the last call; true then false replays false.
     */
    override fun setContinueButtonEnabled(isEnabled: Boolean) = state("continueEnabled") { it.setContinueButtonEnabled(isEnabled) }
    override fun onNetworkUnavailable() = once("onNetworkUnavailable") { it.onNetworkUnavailable() }
    override fun showLoginError(errorModel: LoginErrorContainer) = once("showLoginError") { it.showLoginError(errorModel) }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
    override fun finishLogin() = once("finishLogin") { it.finishLogin() }
    override fun showInvalidCodeError() = once("showInvalidCodeError") { it.showInvalidCodeError() }
    override fun navigateToLoginDetails(mail: AuthenticationModel, password: String) = once("navigateToLoginDetails") { it.navigateToLoginDetails(mail, password) }
    override fun showUnexpectedError() = once("showUnexpectedError") { it.showUnexpectedError() }
    override fun showToast(message: String) = once("showToast") { it.showToast(message) }
}
