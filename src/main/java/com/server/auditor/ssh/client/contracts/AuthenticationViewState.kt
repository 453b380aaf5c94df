/*
 * Every AuthenticationView call is turned by command into a Moxy ViewCommand. state keeps the
 * command in the queue for views that attach later, while once drops it after it has run. A
 * command is queued before the attached views are checked, so calls made while no view is attached
 * are played when one attaches. Tags, not method names, decide which kept command replaces which,
 * so calls that share a tag overwrite each other in the queue.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the master password's password step: field and button
 * states are kept (the latest of each is replayed when the view comes back), one-off requests run once.
 */
class AuthenticationViewState : MvpViewState<AuthenticationView>(), AuthenticationView {

    /**
     * The anonymous command's apply is what the queue calls on replay; live views get block
     * directly, which has the same effect.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (AuthenticationView) -> Unit) {
        val command = object : ViewCommand<AuthenticationView>(tag, strategy) {
            override fun apply(mvpView: AuthenticationView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        // Leaving before afterApply keeps a single-run command queued until a view is there to
        // receive it.
        if (hasNotView()) return
        for (view in views) block(view)
        // afterApply lets the strategy drop a OneExecution command now that it has reached the
        // views.
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (AuthenticationView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (AuthenticationView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun showEmailAuthentication(authenticationType: EmailAuthentication, login: String) = once("showEmailAuthentication") { it.showEmailAuthentication(authenticationType, login) }
    /**
     * Kept under the tag loginError, so only the latest login, null included, is replayed.
     */
    override fun showLogin(login: String?) = state("loginError") { it.showLogin(login) }
    override fun showUsername(login: String) = once("showUsername") { it.showUsername(login) }
    override fun showPasswordReset() = once("showPasswordReset") { it.showPasswordReset() }
    override fun showSignUp() = once("showSignUp") { it.showSignUp() }
    override fun showEmailError(emailError: String) = once("showEmailError") { it.showEmailError(emailError) }
    override fun hideAuthentication() = once("hideAuthentication") { it.hideAuthentication() }
    override fun setAuthEnabled(enabled: Boolean) = state("authEnabled") { it.setAuthEnabled(enabled) }
    /**
     * showAuthError, showAuthSuccess and showLoadingIndicator share the tag progress, so only the
     * last of them is replayed: after loading then error, a new view gets just the error.
     */
    override fun showAuthError() = state("progress") { it.showAuthError() }
    override fun showAuthSuccess() = state("progress") { it.showAuthSuccess() }
    override fun showToken(token: String) = state("showToken") { it.showToken(token) }
    override fun hideKeyboardAuth() = once("hideKeyboardAuth") { it.hideKeyboardAuth() }
    override fun showAttemptCount(count: Int?) = once("showAttemptCount") { it.showAttemptCount(count) }
    override fun clearFields() = once("clearFields") { it.clearFields() }
    override fun showLoadingIndicator() = state("progress") { it.showLoadingIndicator() }
    override fun showPasswordError(errorMessage: String?) = once("showPasswordError") { it.showPasswordError(errorMessage) }
    override fun showAuthMessage(errorMessage: String) = once("showAuthMessage") { it.showAuthMessage(errorMessage) }
    override fun hideLoadingIndicatorAuth() = once("hideLoadingIndicatorAuth") { it.hideLoadingIndicatorAuth() }
    override fun showNextStep() = once("showNextStep") { it.showNextStep() }
    override fun showAuthorizationFlow(topic: HelpTopic?) = state("authorizationFlow") { it.showAuthorizationFlow(topic) }
    override fun showBiometric() = once("showBiometric") { it.showBiometric() }
    override fun showAuthentication(model: AuthenticationModel, login: String) = once("showAuthentication") { it.showAuthentication(model, login) }
    /**
     * Stored under backEnabled; any other call given that tag would replace this one in the queue.
     */
    override fun setBiometricEnabled(enabled: Boolean) = state("backEnabled") { it.setBiometricEnabled(enabled) }
    override fun showKeyboardAuth() = once("showKeyboardAuth") { it.showKeyboardAuth() }
    override fun showInternetConnectionError() = once("showInternetConnectionError") { it.showInternetConnectionError() }
    override fun showUnexpectedError() = once("showUnexpectedError") { it.showUnexpectedError() }
}
