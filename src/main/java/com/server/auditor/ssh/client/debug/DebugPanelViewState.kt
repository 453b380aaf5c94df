/*
 * Hand-written Moxy view states for the debug panel and the connection progress prototype, each
 * paired with the provider class that Moxy looks up by name. Every view call becomes a
 * ViewCommand: it is recorded in the command queue, run on each attached view, and then reported
 * as applied. The strategy decides what a view that attaches later will replay. Tagged state calls
 * use AddToEndSingleTagStrategy, where a newer command replaces an older one with the same tag.
 * One-shot calls use OneExecutionStateStrategy: they run once and are not replayed.
 */
package com.server.auditor.ssh.client.debug

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Queues the debug panel's commands: the switches' states are kept, messages and dialogs run once. */
class DebugPanelViewState : MvpViewState<SshAuthView>(), SshAuthView {

    /**
     * Wraps the block in an anonymous command whose apply runs the same block, so the queue can
     * replay it on a view that attaches later.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (SshAuthView) -> Unit) {
        val command = object : ViewCommand<SshAuthView>(tag, strategy) {
            override fun apply(mvpView: SshAuthView) = block(mvpView)
        }
        // beforeApply comes first so that the strategy records the command even when no view is
        // attached yet.
        viewCommands.beforeApply(command)
        // With no view attached, the command waits in the queue and afterApply is skipped. This
        // keeps a one-shot command in the queue until a view attaches and runs it.
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (SshAuthView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)
    private fun once(tag: String, block: (SshAuthView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun setSaveEnabled(enabled: Boolean) = state("save") { it.setSaveEnabled(enabled) }
    override fun setFormEnabled(enabled: Boolean) = state("form") { it.setFormEnabled(enabled) }
    override fun setCancelEnabled(enabled: Boolean) = state("cancel") { it.setCancelEnabled(enabled) }
    override fun setPasswordVisible(visible: Boolean) = state("password") { it.setPasswordVisible(visible) }
    override fun setRetryVisible(visible: Boolean) = state("retry") { it.setRetryVisible(visible) }
    override fun setNextEnabled(enabled: Boolean) = state("next") { it.setNextEnabled(enabled) }
    override fun setHintVisible(visible: Boolean) = state("hint") { it.setHintVisible(visible) }
    override fun setErrorState(enabled: Boolean) = state("error") { it.setErrorState(enabled) }
    override fun setCheckboxChecked(checked: Boolean) = state("checkbox") { it.setCheckboxChecked(checked) }
    /**
     * Messages share a single tag, so a view that reattaches sees only the newest message.
     */
    override fun showMessageRes(textRes: Int) = state("message") { it.showMessageRes(textRes) }
    /**
     * initViews is kept in the queue, so every view that attaches, including a recreated one, gets
     * its listeners wired again.
     */
    override fun initViews() = state("init") { it.initViews() }
    override fun showConnectionError() = once("connection") { it.showConnectionError() }
    override fun showLoading() = once("loading") { it.showLoading() }
    override fun showKeyboard() = once("keyboard") { it.showKeyboard() }
    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }
    override fun navigateBack() = once("back") { it.navigateBack() }
    override fun closeScreen() = once("close") { it.closeScreen() }
    override fun showInfoSnackbar(message: String) = once("info") { it.showInfoSnackbar(message) }
}

/** Moxy looks up this class by name; it supplies a fresh view state for each debug panel presenter. */
open class `DebugPanelPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so two presenters never share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = DebugPanelViewState()
}

/** Queues the connection progress prototype's commands; each step is added once. */
class ConnectionProgressPrototypeViewState : MvpViewState<AuthStepsView>(), AuthStepsView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (AuthStepsView) -> Unit) {
        val command = object : ViewCommand<AuthStepsView>(tag, strategy) {
            override fun apply(mvpView: AuthStepsView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * Only a one-shot helper is defined here: apart from initViews, every command in this class
     * runs once and is dropped.
     */
    private fun once(tag: String, block: (AuthStepsView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun showProgress() = once("show") { it.showProgress() }
    override fun addPasswordStep() = once("password") { it.addPasswordStep() }
    override fun addIdentityStep() = once("identity") { it.addIdentityStep() }
    override fun addKeyStep() = once("key") { it.addKeyStep() }
    override fun addFingerprintStep() = once("fingerprint") { it.addFingerprintStep() }
    override fun addInteractiveStep() = once("interactive") { it.addInteractiveStep() }
    override fun markSuccess() = once("success") { it.markSuccess() }
    override fun markFailed() = once("failed") { it.markFailed() }
    /**
     * Because showing, hiding and every added step run only once, a recreated dialog starts with
     * an empty progress view; none of the earlier steps or marks are restored.
     */
    override fun hideProgress() = once("hide") { it.hideProgress() }
    /**
     * initViews is the only kept command here, so a recreated dialog still gets its buttons wired
     * again.
     */
    override fun initViews() = command("init", AddToEndSingleTagStrategy::class.java) { it.initViews() }
}

/**
 * Moxy finds this provider by name, just as it finds the debug panel's provider. It gives each
 * prototype presenter its own fresh view state.
 */
open class `ConnectionProgressPrototypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConnectionProgressPrototypeViewState()
}
