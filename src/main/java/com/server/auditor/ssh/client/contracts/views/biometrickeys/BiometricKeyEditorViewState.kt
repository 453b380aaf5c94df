/*
 * Stands between the biometric key editor's presenter and its form: each call becomes a Moxy
 * command that runs on every attached form and is queued for forms that attach later. Calls made
 * through state() keep only the newest command per tag, so a recreated form gets back its loading
 * indicator, key details, certificate fields, editability and save button as they were last set.
 * Calls made through once(), such as dialogs, the file chooser, the biometric prompt and
 * closeView, reach a form one time and then leave the queue.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the biometric key editor presenter's commands while its form is away: the form's
 * settings keep their latest value and are replayed, everything else runs once.
 */
class BiometricKeyEditorViewState : MvpViewState<BiometricKeyEditorView>(), BiometricKeyEditorView {

    /**
     * beforeApply lets the strategy change the queue before any view sees the command. With no
     * view attached, the command simply waits there. After the views have run it, afterApply lets
     * a one-execution strategy drop it.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (BiometricKeyEditorView) -> Unit) {
        val command = object : ViewCommand<BiometricKeyEditorView>(tag, strategy) {
            override fun apply(mvpView: BiometricKeyEditorView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleTag, a new command removes any queued command with the same tag and then
     * goes to the end of the queue.
     */
    private fun state(tag: String, block: (BiometricKeyEditorView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    /**
     * With OneExecution, the command stays queued until a form runs it and is then removed, so it
     * never repeats when a form is recreated.
     */
    private fun once(tag: String, block: (BiometricKeyEditorView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun showLoadingIndicator() = state("loadingIndicator") { it.showLoadingIndicator() }
    /**
     * Shares the "loadingIndicator" tag with showLoadingIndicator, so a show followed by a hide
     * leaves only the hide in the queue, and a returning form is not left with a visible
     * indicator.
     */
    override fun hideLoadingIndicator() = state("loadingIndicator") { it.hideLoadingIndicator() }
    override fun showKeyDetails(label: String, publicKey: String, datetime: String?, isBiometricDisabled: Boolean) = state("showKeyDetails") { it.showKeyDetails(label, publicKey, datetime, isBiometricDisabled) }
    override fun setCertificateHintVisible(visible: Boolean) = state("setCertificateHintVisible") { it.setCertificateHintVisible(visible) }
    override fun setCertificateText(certificate: String) = state("setCertificateText") { it.setCertificateText(certificate) }
    override fun setEditorEnabled(enabled: Boolean, isBiometricDisabled: Boolean) = state("setEditorEnabled") { it.setEditorEnabled(enabled, isBiometricDisabled) }
    /**
     * Runs once, unlike the certificate and detail setters, so a recreated form does not receive
     * this input a second time.
     */
    override fun showPublicKeyInput(input: String) = once("showPublicKeyInput") { it.showPublicKeyInput(input) }
    override fun setCertificateValidity(validBefore: Long?) = state("setCertificateValidity") { it.setCertificateValidity(validBefore) }
    override fun setCertificateInvalid(invalid: Boolean) = state("setCertificateInvalid") { it.setCertificateInvalid(invalid) }
    override fun setEditKeyId(id: Int) = once("setEditKeyId") { it.setEditKeyId(id) }
    override fun setProgressVisible(visible: Boolean) = state("setProgressVisible") { it.setProgressVisible(visible) }
    override fun showLocalDetails() = once("showLocalDetails") { it.showLocalDetails() }
    override fun showRemoteDetails() = once("showRemoteDetails") { it.showRemoteDetails() }
    override fun hideDetails() = once("hideDetails") { it.hideDetails() }
    override fun openFileChooser() = once("openFileChooser") { it.openFileChooser() }
    override fun showDeleteDialog() = once("showDeleteDialog") { it.showDeleteDialog() }
    override fun closeView() = once("closeView") { it.closeView() }
    override fun showErrorMessage() = once("showErrorMessage") { it.showErrorMessage() }
    override fun setContainsHostGroup(containsHostGroup: Boolean) = state("setContainsHostGroup") { it.setContainsHostGroup(containsHostGroup) }
    override fun showHostGroups(hostGroupItems: ArrayList<Any>) = state("showHostGroups") { it.showHostGroups(hostGroupItems) }
    override fun showKeyInfo(label: String, publicKey: String) = once("showKeyInfo") { it.showKeyInfo(label, publicKey) }
    override fun showPublicKeyView(label: String, publicKey: String) = once("showPublicKeyView") { it.showPublicKeyView(label, publicKey) }
    override fun setCertificateTemplateVisible(visible: Boolean) = state("setCertificateTemplateVisible") { it.setCertificateTemplateVisible(visible) }
    override fun openKeyGenerator(isReadOnly: Boolean, label: String, vaultKeyId: VaultKeyId) = once("openKeyGenerator") { it.openKeyGenerator(isReadOnly, label, vaultKeyId) }
    override fun showSshKeyModel(sshKey: SshKeyDBModel) = once("showSshKeyModel") { it.showSshKeyModel(sshKey) }
    override fun setEditable(editable: Boolean) = state("setEditable") { it.setEditable(editable) }
    override fun showBiometricPrompt() = once("showBiometricPrompt") { it.showBiometricPrompt() }
    override fun showSaveButton() = state("saveButton") { it.showSaveButton() }
    /**
     * Uses the same "saveButton" tag as showSaveButton, so whichever of the two was called last is
     * the one replayed.
     */
    override fun hideSaveButton() = state("saveButton") { it.hideSaveButton() }
    override fun setVisibilityEnabled(enabled: Boolean) = state("setVisibilityEnabled") { it.setVisibilityEnabled(enabled) }
}
