/*
 * Records each call from the key generator presenter as a Moxy view command and forwards it to the
 * attached views, so a view that attaches later receives the commands still kept. Form settings
 * keep only their newest call per tag and are replayed; prompts, navigation and progress events
 * are delivered once.
 */
package com.server.auditor.ssh.client.presenters.biometrickeys

import com.server.auditor.ssh.client.contracts.views.biometrickeys.GenerateBiometricKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the biometric key generator presenter's commands while its form is away: the form's
 * settings keep their latest value and are replayed, everything else runs once.
 */
class GenerateBiometricKeyViewState : MvpViewState<GenerateBiometricKeyView>(), GenerateBiometricKeyView {

    /**
     * beforeApply stores the command according to its strategy; with no view attached it stays
     * stored for replay. Otherwise the block runs on every attached view, and afterApply lets the
     * strategy drop commands that must not repeat.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (GenerateBiometricKeyView) -> Unit) {
        val command = object : ViewCommand<GenerateBiometricKeyView>(tag, strategy) {
            override fun apply(mvpView: GenerateBiometricKeyView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * A new command replaces the earlier one with the same tag, so two setGenerateEnabled calls
     * leave only the last value to replay.
     */
    private fun state(tag: String, block: (GenerateBiometricKeyView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    /**
     * Kept only until a view has run it, so a reattaching view does not see it again.
     */
    private fun once(tag: String, block: (GenerateBiometricKeyView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun setupNoteText() = state("setupNoteText") { it.setupNoteText() }
    override fun setGenerateEnabled(enable: Boolean) = state("setGenerateEnabled") { it.setGenerateEnabled(enable) }
    override fun showNotEnrolledError(visible: Boolean) = state("showNotEnrolledError") { it.showNotEnrolledError(visible) }
    override fun showBiometricNotSupported() = once("showBiometricNotSupported") { it.showBiometricNotSupported() }
    override fun showCannotAuthenticate() = once("showCannotAuthenticate") { it.showCannotAuthenticate() }
    override fun openNoteLink() = once("openNoteLink") { it.openNoteLink() }
    override fun showKeyGenProgress() = once("showKeyGenProgress") { it.showKeyGenProgress() }
    override fun dismissProgress() = once("dismissProgress") { it.dismissProgress() }
    override fun onKeyGenerated(sshKey: SshKeyDBModel, funnelId: String) = once("onKeyGenerated") { it.onKeyGenerated(sshKey, funnelId) }
    override fun onFinishRequested() = once("onFinishRequested") { it.onFinishRequested() }
    override fun onBiometricError(reason: Int) = once("onBiometricError") { it.onBiometricError(reason) }
    override fun onKeyGenerationIdle() = once("onKeyGenerationIdle") { it.onKeyGenerationIdle() }
    override fun onKeyUpdateIdle() = once("onKeyUpdateIdle") { it.onKeyUpdateIdle() }
}

/** Moxy finds a presenter's view state by the presenter's name plus $$ViewStateProvider. */
open class `GenerateBiometricKeyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = GenerateBiometricKeyViewState()
}
