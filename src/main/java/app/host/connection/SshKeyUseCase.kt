/*
 * Gives callers SSH key operations backed by a single repository: a passphrase check, passphrase
 * updates, single-key lookup and pushing the full key list to the callback. Each method does its
 * own repository lookup and shares no state with the others.
 */
package app.host.connection

import app.assist.HostSyncManager
import app.keygen.SshKeyVaultItem
import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/**
 * SSH key / passphrase use case.
 */
class SshKeyUseCase(
    private val sshKeyRepository: HostSyncManager,
    private val callback: Callback,
) {
    interface Callback {
        fun onKeysLoaded(keys: List<SshKeyDBModel>, isVaultLocked: Boolean)
    }

    /**
     * Returns true only when the key exists, Keygen reports its private key as encrypted, and the
     * stored passphrase is null or empty. A missing key gives false.
     */
    suspend fun needsPassphrase(item: SshKeyVaultItem): Boolean {
        val sshKey = sshKeyRepository.loadSshKey(item.idInDatabase)
        return sshKey != null &&
            Keygen.checkPrivateKeyEncrypted(sshKey.privateKey) &&
            (sshKey.passphrase == null || sshKey.passphrase.isEmpty())
    }

    /**
     * The isVaultLocked flag is passed through unchanged together with whatever list the
     * repository returns.
     */
    suspend fun notifyKeys(isVaultLocked: Boolean) {
        val keys = sshKeyRepository.loadSshKeys()
        callback.onKeysLoaded(keys, isVaultLocked)
    }

    /**
     * An unknown id returns without doing anything. Otherwise the new passphrase replaces the old
     * one and the whole model is written back.
     */
    suspend fun updatePassphrase(sshKeyId: Long, passphrase: String) {
        val sshKey = sshKeyRepository.loadSshKey(sshKeyId) ?: return
        sshKey.passphrase = passphrase
        sshKeyRepository.updateSshKey(sshKey)
    }

    suspend fun getSshKey(sshKeyId: Long): SshKeyDBModel? {
        return sshKeyRepository.loadSshKey(sshKeyId)
    }
}
