package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.BaseEditorView
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter

/**
 * What the SSH and Telnet settings editors' presenters share: the vault and group of the edited
 * entry, the pickers opened from the identity and snippet rows, and the check before saving.
 */
abstract class BaseConfigEditorPresenter<V : BaseEditorView> : MvpPresenter<V>() {

    /** The vault the edited host or group is in (the personal vault until the screen says). */
    protected var vaultKeyId: VaultKeyId = VaultKeyId.createDefault()

    /** The group the edited host is in (null: the top level). */
    protected var groupId: Long? = null

    /** The settings are fine to save. */
    protected abstract fun isConfigValid(): Boolean

    fun isValid(): Boolean = isConfigValid()

    protected fun attachEditorView(view: V?) {
        super.attachView(view)
    }

    fun selectVaultKey(vaultKeyId: VaultKeyId) {
        this.vaultKeyId = vaultKeyId
    }

    fun setVaultId(vaultId: Long) {
        vaultKeyId = VaultKeyId(vaultId)
    }

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    fun onAttachIdentityClicked() {
        viewState.openIdentityPicker(vaultKeyId)
    }

    fun onIdentityContainerClicked() {
        viewState.openIdentityPicker(vaultKeyId)
    }

    fun onSnippetClicked() {
        viewState.openSnippetPicker(vaultKeyId)
    }

    /** The identity editor shows or hides the typed password itself; nothing is stored. */
    fun onRevealPasswordChanged(isChecked: Boolean) = Unit

    /** The PIN was confirmed: nothing waits on it beyond the screen it was asked for. */
    fun onActivityResultOk() = Unit

    fun onActivityResultCanceled() = Unit

    /** An inherited password as its hint shows it: masked, one dot a character. */
    protected fun formatHost(password: String): String = "•".repeat(password.length)
}
