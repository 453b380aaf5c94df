/*
 * Forwards presenter calls to a TeamSetupView as Moxy commands through command, which queues each
 * call before it checks for views and then runs it on every attached one.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the phone-number presenter's commands: the progress state is kept and replayed when the
 * view comes back, the steps and messages run once.
 */
class EnterPhoneNumberTwoFactorAuthViewState : MvpViewState<TeamSetupView>(), TeamSetupView {

    /**
     * Returning before afterApply when no view is attached keeps a one-execution command queued
     * for the next attach.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (TeamSetupView) -> Unit) {
        val command = object : ViewCommand<TeamSetupView>(tag, strategy) {
            override fun apply(mvpView: TeamSetupView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * showProgress, showProgress3 and updateTitle all use the "progress" tag, so each replaces the
     * other two. showProgress followed by updateTitle leaves only updateTitle to replay.
     */
    override fun showProgress() = command("progress", AddToEndSingleTagStrategy::class.java) { it.showProgress() }
    override fun hideProgress() = command("back", OneExecutionStateStrategy::class.java) { it.hideProgress() }
    override fun showProgress3() = command("progress", AddToEndSingleTagStrategy::class.java) { it.showProgress3() }
    override fun updateTitle() = command("progress", AddToEndSingleTagStrategy::class.java) { it.updateTitle() }
    /**
     * Starting setup, success, close, the next step and messages are one-execution commands. Each
     * is delivered to the first view that sees it and then removed from the queue.
     */
    override fun startSetup() = command("startSetup", OneExecutionStateStrategy::class.java) { it.startSetup() }
    override fun showSuccess() = command("showSuccess", OneExecutionStateStrategy::class.java) { it.showSuccess() }
    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
    override fun showNextStep() = command("showNextStep", OneExecutionStateStrategy::class.java) { it.showNextStep() }
    override fun showMessage(message: String) = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(message) }
}
