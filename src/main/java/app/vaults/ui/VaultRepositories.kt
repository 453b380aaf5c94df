/*
 * Offers static helpers over one shared vault repository: listing vaults, choosing the vault key
 * id for new items, and counting personal vaults. The blocking variants wrap the suspend functions
 * in runBlocking, so they hold the calling thread until the repository answers. Team access status
 * is read from a lazily built use case, and only when the key id choice depends on it.
 */
package app.vaults.ui

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.team.isAccessGranted
import app.team.sync2.GetTeamAccessStatusUseCase
import db.models.VaultDbModel
import storage.VaultRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import kotlinx.coroutines.runBlocking

internal abstract class VaultRepositories {
    companion object {
        private val vaultsRepository = VaultRepository.getInstance()

        /**
         * Built on first use, which only isLocalKeyAvailable triggers.
         */
        private val localRepository by lazy {
            GetTeamAccessStatusUseCase(TermiusStorage.getInstance())
        }

        suspend fun fetchVaults(): List<VaultDbModel> = vaultsRepository.getAllVaults()

        fun getVaults(): List<VaultDbModel> = runBlocking {
            fetchVaults()
        }

        // First vault whose role is not "Member"; a default one yields an empty key id while access is granted.
        private suspend fun findVaultKeyId(): VaultKeyId {
            // Reads the vault list once; only the first vault left after dropping Member roles
            // decides the result.
            val personalVaults = vaultsRepository.getAllVaultsOnce()
                .filter { it.role != "Member" }

            return when {
                personalVaults.isEmpty() -> VaultKeyId.empty()
                // Because && short-circuits, the access status is queried only when that first
                // vault is a default one.
                VaultTypeChecks.isDefaultVault(personalVaults.first()) && isLocalKeyAvailable() -> VaultKeyId.empty()
                else -> personalVaults.first().vaultKeyId
            }
        }

        /**
         * Blocks the caller until findVaultKeyId completes.
         */
        fun getVaultKeyId(): VaultKeyId = runBlocking {
            findVaultKeyId()
        }

        /** The vault new items go to (see [getVaultKeyId]). */
        fun getCurrentVaultKeyId(): VaultKeyId = getVaultKeyId()

        /** The repository the vault selector lists the vaults from. */
        @JvmStatic
        fun createLocalRepository(): VaultRepository = vaultsRepository

        /**
         * Loads every vault through the blocking getVaults and counts those VaultTypeChecks
         * accepts as personal; an empty list gives 0.
         */
        fun countMatchingVaults(): Int = getVaults().count { VaultTypeChecks.isPersonalVault(it) }

        private fun isLocalKeyAvailable(): Boolean {
            return localRepository.getAccessStatus().isAccessGranted()
        }
    }
}
