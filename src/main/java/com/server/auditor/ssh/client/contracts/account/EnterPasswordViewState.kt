/*
 * Turns each AuthenticationView call from the password step's presenter into a Moxy ViewCommand,
 * queues it through its strategy and runs it on every attached view. state keeps the latest
 * command per tag for replay, while once runs a command a single time and then drops it. Most kept
 * methods use their own name as the tag. showSuccess and showEmptyState, however, share
 * "processing", so the later of the two replaces the other.
 */
package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues SignInEnterPasswordPresenter's commands for the sign-in flow's password step: the views'
 * setup, texts and button states are kept (the latest of each tag is replayed on a new view, e.g.
 * back from the two-factor step), navigation and messages run once. Its commands share one class,
 * so they are kept by tag (AddToEndSingleTagStrategy keeps one command per class).
 */
class EnterPasswordViewState : MvpViewState<AuthenticationView>(), AuthenticationView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (AuthenticationView) -> Unit) {
        val command = object : ViewCommand<AuthenticationView>(tag, strategy) {
            override fun apply(mvpView: AuthenticationView) = block(mvpView)
        }
        // Queue first, then views. A command made with no view attached stays queued for the next
        // view, and afterApply runs only once every attached view has run the block.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (AuthenticationView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (AuthenticationView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun clearFields() = state("clearFields") { it.clearFields() }
    /**
     * showLoading is kept under its own tag, while hideLoading is a one-off with a different tag,
     * so hideLoading never removes it. A view that attaches after both calls gets showLoading
     * replayed and not hideLoading.
     */
    override fun showLoading(username: String) = state("showLoading") { it.showLoading(username) }
    override fun setProgressVisible(visible: Boolean) = state("setProgressVisible") { it.setProgressVisible(visible) }
    override fun setPasswordVisible(visible: Boolean) = state("setPasswordVisible") { it.setPasswordVisible(visible) }
    override fun setSubmitEnabled(enabled: Boolean) = state("setSubmitEnabled") { it.setSubmitEnabled(enabled) }
    /**
     * After showSuccess and then showEmptyState, only the empty state is replayed to a later view,
     * since both use "processing".
     */
    override fun showSuccess() = state("processing") { it.showSuccess() }
    override fun showEmptyState() = state("processing") { it.showEmptyState() }
    /**
     * The help topic and the help dialog have separate tags, so a later view replays the latest of
     * each.
     */
    override fun showHelpTopic(topic: HelpTopic?) = state("showHelpTopic") { it.showHelpTopic(topic) }
    override fun showHelpDialog(helpTopic: HelpTopic?) = state("showHelpDialog") { it.showHelpDialog(helpTopic) }
    override fun showConfirmation() = once("showConfirmation") { it.showConfirmation() }
    override fun showValidationErrors() = once("showValidationErrors") { it.showValidationErrors() }
    override fun showKeyboard() = once("showKeyboard") { it.showKeyboard() }
    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }
    override fun showLoginError(errorCode: String) = once("showLoginError") { it.showLoginError(errorCode) }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
    override fun hideLoading() = once("hideLoading") { it.hideLoading() }
    override fun showMessageOf() = once("showMessageOf") { it.showMessageOf() }
    override fun closeScreen() = once("closeScreen") { it.closeScreen() }
    override fun finishWithResult() = once("finishWithResult") { it.finishWithResult() }
    /**
     * The password travels inside the command. As a one-off, it leaves the queue once a view has
     * run it, or waits there until a view attaches.
     */
    override fun showEmailAuthentication(authentication: EmailAuthentication, password: String) =
        once("showEmailAuthentication") { it.showEmailAuthentication(authentication, password) }
    override fun showAuthenticationDetails(authentication: AuthenticationModel, password: String) =
        once("showAuthenticationDetails") { it.showAuthenticationDetails(authentication, password) }
    /**
     * A one-off, so returning to this screen from the reset step does not start the navigation a
     * second time.
     */
    override fun navigateToResetPasswordScreen(
        featureType: Int,
        authenticationModel: AuthenticationModel,
        needSyncKeysAndPasswords: Boolean,
        needCreateTrialAccount: Boolean,
    ) = once("navigateToResetPasswordScreen") {
        it.navigateToResetPasswordScreen(featureType, authenticationModel, needSyncKeysAndPasswords, needCreateTrialAccount)
    }
}
