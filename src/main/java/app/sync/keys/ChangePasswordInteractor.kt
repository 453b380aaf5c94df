package app.sync.keys

import androidx.lifecycle.LiveData
import app.crypto.CryptoSystem
import app.crypto.CryptoSystemSettings
import app.di.EncryptionCredentials
import app.vault.update.VaultUpdateAuthorization
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.di.KeyValueRepository
import javax.crypto.spec.SecretKeySpec

/**
 * Takes the vault key the re-encryption derived from the new password and the new salts, checks
 * that the account still answers with its API key, and keeps the key as the storage's new secret
 * key until the change is accepted (the presenter restores the old one otherwise).
 */
class ChangePasswordInteractor(
    private val ioDispatcher: CoroutineDispatcher,
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val isSyncing: LiveData<Boolean>,
    private val storage: TermiusStorage,
    private val syncKeysState: SyncKeysState,
    private val vaultUpdateAuthorization: VaultUpdateAuthorization,
    private val cryptoSystemFactory: CryptoSystem.Factory,
    private val cryptoSystemSettings: CryptoSystemSettings,
) {
    suspend fun changePassword(client: SyncRestInterface): ChangePasswordResult = withContext(ioDispatcher) {
        val failed = ChangePasswordResult(null, true)
        if (!vaultUpdateAuthorization.isAuthorized()) return@withContext failed
        val key = EncryptionCredentials(storage).encryptionKey ?: return@withContext failed
        // A key the vault's cryptography can't use is no key set.
        runCatching { cryptoSystemFactory.create(key, cryptoSystemSettings) }.getOrNull() ?: return@withContext failed
        if (!client.requestBulkAccount().isSuccessful) return@withContext failed
        storage.restoreNewSecretKey(SecretKeySpec(key, "AES"))
        syncKeysState.keyData = key
        ChangePasswordResult(key, false)
    }
}
