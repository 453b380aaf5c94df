/*
 * Records the reset password presenter's ContextMenus calls as Moxy commands and runs each one on
 * every attached view. All of them are queued with AddToEndSingleTagStrategy and none is a
 * one-off, so each tag's latest command is replayed to any view that attaches later. The message
 * and loading calls each come in pairs that share a tag.
 */
package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/** Queues the reset password presenter's commands; the latest of each state is replayed when the view comes back. */
class ResetPasswordViewState : MvpViewState<ContextMenus>(), ContextMenus {

    /**
     * Uses the same queue-then-run order as the other view states, with the strategy fixed.
     * beforeApply swaps out the queued command with the same tag even when no view is attached.
     */
    private fun state(tag: String, block: (ContextMenus) -> Unit) {
        val command = object : ViewCommand<ContextMenus>(tag, AddToEndSingleTagStrategy::class.java) {
            override fun apply(mvpView: ContextMenus) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    override fun initForm() = state("initForm") { it.initForm() }
    override fun setEmail(email: String) = state("email") { it.setEmail(email) }
    override fun showMessage(helpTopic: HelpTopic) = state("message") { it.showMessage(helpTopic) }
    /**
     * clearErrors takes the "message" slot, so after showMessage and then clearErrors, a later
     * view gets no message replayed.
     */
    override fun clearErrors() = state("message") { it.clearErrors() }
    override fun showLoadingIndicator() = state("loading") { it.showLoadingIndicator() }
    /**
     * After showLoadingIndicator and then hideLoadingIndicator, only the hide stays queued under
     * "loading".
     */
    override fun hideLoadingIndicator() = state("loading") { it.hideLoadingIndicator() }
    override fun setupForm(mode: Int, authenticationModel: AuthenticationModel, isEmailVisible: Boolean, isEmailEditable: Boolean) =
        state("form") { it.setupForm(mode, authenticationModel, isEmailVisible, isEmailEditable) }
}
