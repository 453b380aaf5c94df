/*
 * Every login view command is built from a lambda through two helpers. state queues it under a tag
 * with AddToEndSingleTagStrategy, so only the latest call per tag is replayed to a returning view.
 * once queues it for a single delivery. command records the command, forwards the lambda to each
 * attached view and, if any views are attached, completes the command so one-shot entries leave
 * the queue. Most calls go through once, and that includes initView, so initView is not replayed
 * after its first delivery.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the master password email step: field states are kept
 * (the latest of each is replayed when the view comes back), one-off requests run once.
 */
class LoginViewState : MvpViewState<LoginView>(), LoginView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (LoginView) -> Unit) {
        val command = object : ViewCommand<LoginView>(tag, strategy) {
            override fun apply(mvpView: LoginView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The lambda is called directly on each view rather than through command.apply; both paths
        // run the same block.
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (LoginView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (LoginView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun onLoginSuccess(authenticationModel: AuthenticationModel) = once("onLoginSuccess") { it.onLoginSuccess(authenticationModel) }
    override fun showStep(step: Int) = once("showStep") { it.showStep(step) }
    /**
     * showProgress and showPasswordHint share the tag emailInvalid, so whichever ran last is the
     * one replayed. The same holds for showLoading and hideLoading under the tag loading.
     */
    override fun showProgress() = state("emailInvalid") { it.showProgress() }
    override fun showLoading() = state("loading") { it.showLoading() }
    override fun hideLoading() = state("loading") { it.hideLoading() }
    override fun hideProgress() = once("hideProgress") { it.hideProgress() }
    override fun showError() = once("showError") { it.showError() }
    override fun showLoginError(error: String) = once("showLoginError") { it.showLoginError(error) }
    override fun showUsernameError(error: String) = once("showUsernameError") { it.showUsernameError(error) }
    override fun showPasswordError() = once("showPasswordError") { it.showPasswordError() }
    override fun initView() = once("initView") { it.initView() }
    override fun openSignUp() = once("openSignUp") { it.openSignUp() }
    override fun on2FaRequired() = once("on2FaRequired") { it.on2FaRequired() }
    override fun showLoginForm() = once("showLoginForm") { it.showLoginForm() }
    override fun requestFocus() = once("requestFocus") { it.requestFocus() }
    override fun setUsername(username: String) = once("setUsername") { it.setUsername(username) }
    override fun showPasswordHint() = state("emailInvalid") { it.showPasswordHint() }
    override fun navigateToLogoutFlow() = once("navigateToLogoutFlow") { it.navigateToLogoutFlow() }
    override fun setContinueEnabled(show: Boolean) = state("continueEnabled") { it.setContinueEnabled(show) }
    /**
     * The host key dialog is kept under the tag emailError. It is replayed to a returning view
     * until another call with that tag replaces it.
     */
    override fun showHostKeyDialog(helpTopic: HelpTopic?) = state("emailError") { it.showHostKeyDialog(helpTopic) }
    override fun showHostKeyDetails(helpTopic: HelpTopic?) = once("showHostKeyDetails") { it.showHostKeyDetails(helpTopic) }
}
