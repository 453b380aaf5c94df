package app.vaults.ui

import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Where the account's vault keys are kept: they are there once the account is signed in, and only
 * then can items be placed in team vaults.
 */
object VaultCredentialStore {
    fun isAvailable(): Boolean = TermiusStorage.getInstance().isLoggedIn()
}
