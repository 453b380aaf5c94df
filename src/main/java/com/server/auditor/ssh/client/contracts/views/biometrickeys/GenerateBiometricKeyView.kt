/*
 * Declares the biometric key generator form's calls together with their Moxy strategies.
 * @AddToEndSingle keeps the last call of each such method and replays it to a form that attaches.
 * @OneExecution calls reach the form once and then leave the queue.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The biometric key generator's form, as its presenter drives it. */
interface GenerateBiometricKeyView : MvpView {
    @AddToEndSingle
    fun setupNoteText()

    @AddToEndSingle
    fun setGenerateEnabled(enable: Boolean)

    /**
     * Because this takes a boolean, the latest true or false is what a returning form shows.
     */
    @AddToEndSingle
    fun showNotEnrolledError(visible: Boolean)

    @OneExecution
    fun showBiometricNotSupported()

    @OneExecution
    fun showCannotAuthenticate()

    @OneExecution
    fun openNoteLink()

    @OneExecution
    fun showKeyGenProgress()

    @OneExecution
    fun dismissProgress()

    @OneExecution
    fun onKeyGenerated(sshKey: SshKeyDBModel, funnelId: String)

    @OneExecution
    fun onFinishRequested()

    @OneExecution
    fun onBiometricError(reason: Int)

    @OneExecution
    fun onKeyGenerationIdle()

    @OneExecution
    fun onKeyUpdateIdle()
}
