/*
 * Records the email sign-in step's EmailLoginView calls as Moxy commands and runs each one on the
 * attached views. A call is recorded even when no view is attached, so it reaches the next view.
 * initViews and the progress pair are kept by tag for replay; every other call runs once and is
 * then dropped.
 */
package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the verify-by-email step: the email shown and the progress
 * are kept (the latest of each is replayed when the view comes back), the rest run once.
 */
class EmailLoginViewState : MvpViewState<EmailLoginView>(), EmailLoginView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (EmailLoginView) -> Unit) {
        val command = object : ViewCommand<EmailLoginView>(tag, strategy) {
            override fun apply(mvpView: EmailLoginView) = block(mvpView)
        }
        // Recording comes before the view check, so a one-off sent while no view is attached waits
        // for the next view instead of being lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (EmailLoginView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (EmailLoginView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    /**
     * Each new call replaces the queued one, so a later view is set up with the last url passed.
     */
    override fun initViews(url: String) = state("initViews") { it.initViews(url) }
    override fun showLoginForm() = once("showLoginForm") { it.showLoginForm() }
    override fun showSignUpForm() = once("showSignUpForm") { it.showSignUpForm() }
    override fun showNotification() = once("showNotification") { it.showNotification() }
    override fun showEmailAuthentication(emailAuthentication: EmailAuthentication, phoneForSMSPermission: String) =
        once("showEmailAuthentication") { it.showEmailAuthentication(emailAuthentication, phoneForSMSPermission) }
    override fun showHelpScreen(helpTopic: HelpTopic) = once("showHelpScreen") { it.showHelpScreen(helpTopic) }
    /**
     * showProgress and hideProgress share "progress", so only the later one stays queued. After
     * show and then hide, a view that attaches later gets hideProgress and no spinner.
     */
    override fun showProgress() = state("progress") { it.showProgress() }
    override fun hideProgress() = state("progress") { it.hideProgress() }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
    /**
     * The error container is a one-off, so a view that is recreated after the error does not show
     * it again.
     */
    override fun showLoginError(loginErrorContainer: LoginErrorContainer) = once("showLoginError") { it.showLoginError(loginErrorContainer) }
}
