/*
 * Declares every call the biometric key editor's presenter makes on its form. The matching view
 * state queues these calls: each form setting is replayed to a recreated form, while dialogs,
 * navigation and the biometric prompt run once. Paired calls share one tag there, such as
 * showLoadingIndicator and hideLoadingIndicator, or showSaveButton and hideSaveButton, so only the
 * later call of each pair survives.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpView

/** The biometric key editor's form, as its presenter drives it. */
interface BiometricKeyEditorView : MvpView {
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showKeyDetails(label: String, publicKey: String, datetime: String?, isBiometricDisabled: Boolean)
    fun setCertificateHintVisible(visible: Boolean)
    fun setCertificateText(certificate: String)
    fun setEditorEnabled(enabled: Boolean, isBiometricDisabled: Boolean)
    fun showPublicKeyInput(input: String)
    /**
     * validBefore may be null, and only the newest value is replayed.
     */
    fun setCertificateValidity(validBefore: Long?)
    fun setCertificateInvalid(invalid: Boolean)
    fun setEditKeyId(id: Int)
    fun setProgressVisible(visible: Boolean)
    fun showLocalDetails()
    fun showRemoteDetails()
    fun hideDetails()
    fun openFileChooser()
    fun showDeleteDialog()
    fun closeView()
    fun showErrorMessage()
    fun setContainsHostGroup(containsHostGroup: Boolean)
    fun showHostGroups(hostGroupItems: ArrayList<Any>)
    fun showKeyInfo(label: String, publicKey: String)
    fun showPublicKeyView(label: String, publicKey: String)
    fun setCertificateTemplateVisible(visible: Boolean)
    fun openKeyGenerator(isReadOnly: Boolean, label: String, vaultKeyId: VaultKeyId)
    fun showSshKeyModel(sshKey: SshKeyDBModel)
    fun setEditable(editable: Boolean)
    fun showBiometricPrompt()
    fun showSaveButton()
    fun hideSaveButton()
    fun setVisibilityEnabled(enabled: Boolean)
}
