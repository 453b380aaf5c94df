package app.vaults.ui

import com.server.auditor.ssh.client.app.TermiusStorage
import app.di.ServiceLocator
import storage.VaultRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VaultKeyService(
    private val vaultsRepository: VaultRepository = VaultRepository.getInstance(),
    private val dbDispatcher: ExecutorCoroutineDispatcher = ServiceLocator.workerDispatcher,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
) {

    private fun isMemberRole(role: String?): Boolean = role == "Member"

    /**
     * Checks whether the given [vaultKeyId] can be used to perform vault key operations.
     *
     * A personal vault key can always be used. Otherwise the vault must exist, the role
     * in it must not be "Member" and [termiusStorage] must allow vault key access.
     */
    suspend fun canUseVaultKey(vaultKeyId: VaultKeyId): Boolean {
        // Personal vault keys skip the repository lookup and the storage access check entirely.
        if (VaultUtils.isPersonalVaultKey(vaultKeyId)) return true

        // A current-vault key id is resolved through the current vault rather than by key id
        // lookup.
        val requestedVault = if (VaultUtils.isCurrentVaultKey(vaultKeyId)) {
            withContext(dbDispatcher) {
                vaultsRepository.getCurrentVault()
            }
        } else {
            withContext(dbDispatcher) {
                vaultsRepository.findVaultByKeyId(vaultKeyId)
            }
        }

        // A missing vault, a "Member" role or disabled vault key access in storage each deny use.
        return requestedVault != null &&
                !isMemberRole(requestedVault.role) &&
                termiusStorage.isVaultKeyAccessEnabled()
    }

    /**
     * Blocks the caller while the lookup runs on dbDispatcher; calling this from a thread of that
     * dispatcher could stall.
     */
    fun canUseVaultKeyBlocking(entityVaultKeyId: VaultKeyId): Boolean = runBlocking {
        canUseVaultKey(entityVaultKeyId)
    }
}
