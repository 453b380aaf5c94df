package app.vaults.filter

import db.models.VaultDbModel
import kotlinx.coroutines.flow.Flow
import storage.VaultRepository

/** The vaults and which of them are checked: the checked vaults filter every list of the app. */
class VaultsInteractor(private val repository: VaultRepository) {

    fun observeVaults(): Flow<List<VaultDbModel>> = repository.observeVaults()

    fun getVaultsFlow(): Flow<List<VaultDbModel>> = observeVaults()

    /** Every vault as the database holds it now. */
    suspend fun loadVaults(): List<VaultDbModel> = repository.getAllVaults()

    /**
     * Checks only the vault with [vaultLocalId]; [ALL_VAULTS] (Long.MIN_VALUE) checks every vault.
     */
    suspend fun applyVaultFilter(vaultLocalId: Long) {
        val vaults = repository.getAllVaults()
        repository.updateVaults(
            vaults.map { vault ->
                val checked = vaultLocalId == ALL_VAULTS || vault.localId == vaultLocalId
                vault.copy(vault.localId, vault.name, vault.remoteId, vault.originalKey, vault.role, vault.isDefault, checked)
            }
        )
    }

    suspend fun selectVault(vaultId: Long) = applyVaultFilter(vaultId)

    companion object {
        const val ALL_VAULTS = Long.MIN_VALUE
    }
}
