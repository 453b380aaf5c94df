package app.vaults.filter

import db.models.VaultDbModel
import kotlinx.coroutines.flow.Flow
import storage.VaultRepository
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks

/** The vaults and which of them are checked: the checked vaults filter every list of the app. */
class VaultsInteractor(private val repository: VaultRepository) {

    fun observeVaults(): Flow<List<VaultDbModel>> = repository.observeVaults()

    fun getVaultsFlow(): Flow<List<VaultDbModel>> = observeVaults()

    /** Every vault as the database holds it now. */
    suspend fun loadVaults(): List<VaultDbModel> = repository.getAllVaults()

    /**
     * Checks only the vault with [vaultLocalId]; [ALL_VAULTS] (Long.MIN_VALUE) checks every vault.
     */
    suspend fun applyVaultFilter(vaultLocalId: Long) =
        checkVaults { vault -> vaultLocalId == ALL_VAULTS || vault.localId == vaultLocalId }

    /**
     * Checks only the vault with [vaultId]; [PERSONAL_VAULT] (Long.MIN_VALUE, as the session logs
     * screen's "Back to Personal vault" passes it) checks the personal vault alone.
     */
    suspend fun selectVault(vaultId: Long) =
        if (vaultId == PERSONAL_VAULT) checkVaults { VaultTypeChecks.isPersonalVault(it) } else applyVaultFilter(vaultId)

    private suspend fun checkVaults(isChecked: (VaultDbModel) -> Boolean) {
        val vaults = repository.getAllVaults()
        repository.updateVaults(
            vaults.map { vault ->
                vault.copy(vault.localId, vault.name, vault.remoteId, vault.originalKey, vault.role, vault.isDefault, isChecked(vault))
            }
        )
    }

    companion object {
        const val ALL_VAULTS = Long.MIN_VALUE
        const val PERSONAL_VAULT = Long.MIN_VALUE
    }
}
