package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpView

/** What every settings editor (SSH, Telnet) does for its presenter and its host screen. */
interface BaseEditorView : MvpView {

    /** Puts the loaded settings into the editor's rows. */
    fun bindFields()

    /** The screen is shown: typing is reported from now on. */
    fun onScreenStarted()

    /** The screen is left: typing is no longer reported. */
    fun onStopEditing()

    /** Asks for the PIN before something secret is shown. */
    fun requestPinConfirmation()

    /** Opens the keychain's identity picker for the vault. */
    fun openIdentityPicker(vaultKeyId: VaultKeyId)

    /** Opens the snippet picker for the startup snippet. */
    fun openSnippetPicker(vaultKeyId: VaultKeyId)
}
