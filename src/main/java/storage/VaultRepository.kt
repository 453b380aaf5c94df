package storage

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import db.models.VaultDao
import db.models.VaultDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks

/**
 * Repository for vault operations, backed by the VaultDao.
 *
 * Features:
 * - CRUD operations for vaults
 * - Current vault tracking
 */
@Suppress("UNCHECKED_CAST")
class VaultRepository(private val dao: VaultDao) {

    companion object {
        // Create a repository backed by the app database's vault DAO
        fun createInstance(): VaultRepository {
            val database = AppDatabase.getInstance(TermiusApplication.getTermiusAppContext())
            return VaultRepository(database.vaultDao())
        }

        @Volatile
        private var INSTANCE: VaultRepository? = null

        /** The repository over the app database's vaults, made once. */
        @JvmStatic
        fun getInstance(): VaultRepository =
            INSTANCE ?: synchronized(this) { INSTANCE ?: createInstance().also { INSTANCE = it } }

        @get:JvmName("instanceValue")
        val instance: VaultRepository get() = getInstance()

        /**
         * A getter, so each access builds a new model; the negative ids -1024 keep it apart from
         * stored vaults.
         */
        val PERSONAL_VAULT: VaultDbModel
            get() = VaultDbModel(
                -1024L,
                "Personal",
                -1024L,
                VaultKeyId.personal().id,
                "Owner",
                false,
                true
            )

        // Create Team vault with the given user role
        fun createTeamVault(userRole: String): VaultDbModel {
            // Uses the fixed id -2048, so every team vault built here shares one id and differs
            // only in role.
            return VaultDbModel(
                -2048L,
                "Team",
                -2048L,
                VaultKeyId.team().id,
                userRole,
                true,
                true
            )
        }

        // Owner team vault, not checked
        val OWNER_VAULT: VaultDbModel
            get() = createTeamVault("Owner").copy(isChecked = false)

        fun getVaultDisplayName(vault: VaultDbModel): String {
            return when {
                // Only personal and owner vaults get the " Vault" suffix, e.g. "Personal" becomes
                // "Personal Vault"; other names are shown unchanged.
                VaultTypeChecks.isPersonalVault(vault) || VaultTypeChecks.isOwnerVault(vault) ->
                    "${vault.name} Vault"
                else -> vault.name
            }
        }

        // Resolves a vault's name, blocking the caller
        fun getVaultName(vaultKeyId: VaultKeyId): String = runBlocking {
            when {
                VaultUtils.isPersonalVault(vaultKeyId) -> "Personal"
                VaultUtils.isTeamVault(vaultKeyId) -> "Team"
                else -> {
                    // Builds a fresh repository from the app database on each call, and
                    // runBlocking blocks the caller for the lookup.
                    val repository = createInstance()
                    val vault = repository.findVaultByKeyId(vaultKeyId)
                    // A key id with no stored vault falls back to "Personal", so callers cannot
                    // tell a missing vault from the personal one by name.
                    vault?.name ?: "Personal"
                }
            }
        }

        /** Whether items under this vault key stay listed when no vault is checked. */
        fun isKeyLocked(vaultKeyId: VaultKeyId?): Boolean = VaultUtils.isVaultKeyLocked(vaultKeyId)

        /** Whether the user can use items of this vault: the personal vault, or a stored vault. */
        fun hasVaultAccess(vaultKeyId: VaultKeyId): Boolean = runBlocking {
            VaultUtils.isPersonalVault(vaultKeyId) || createInstance().findVaultByKeyId(vaultKeyId) != null
        }

        /**
         * Check if the vault key id represents a team vault
         */
        fun isTeamVault(vaultKeyId: VaultKeyId): Boolean = runBlocking {
            when {
                VaultUtils.isPersonalVault(vaultKeyId) -> false
                VaultUtils.isTeamVault(vaultKeyId) -> true
                else -> {
                    // Otherwise compare with the current vault's key id
                    val repository = createInstance()
                    // A null current vault id never equals the non-null argument, so this returns
                    // false when no vault is current.
                    val currentTeamVault = repository.getCurrentVaultKeyId()
                    vaultKeyId == currentTeamVault
                }
            }
        }
    }

    // Observes all vaults
    fun observeVaults(): Flow<List<VaultDbModel>> = dao.observeAll() as Flow<List<VaultDbModel>>
    
    suspend fun getAllVaults(): List<VaultDbModel> = dao.getAll() as List<VaultDbModel>

    suspend fun getAllVaultsOnce(): List<VaultDbModel> = dao.getAll() as List<VaultDbModel>

    suspend fun getCurrentVault(): VaultDbModel? = dao.getCurrent() as VaultDbModel?

    suspend fun getCurrentVaultKeyId(): VaultKeyId? {
        return getCurrentVault()?.getVaultKeyId()
    }

    suspend fun insertVault(vault: VaultDbModel) {
        dao.insert(vault)
    }

    suspend fun insertAllVaults(vaults: List<VaultDbModel>) {
        dao.insertAll(vaults)
    }

    suspend fun updateVaults(vaults: List<VaultDbModel>) {
        dao.updateAll(vaults)
    }

    suspend fun deleteVault(vault: VaultDbModel) {
        dao.deleteById(vault.localId)
    }

    // Deletes the vaults with the given key ids
    suspend fun deleteVaults(vaultKeyIds: List<VaultKeyId>) {
        // Passes the raw ids of the keys; an empty list still reaches dao.deleteByIds.
        dao.deleteByIds(vaultKeyIds.map { it.id })
    }

    // Find vault by vault key ID
    suspend fun findVaultByKeyId(key: VaultKeyId): VaultDbModel? {
        return dao.getByOriginalKey(key.id) as VaultDbModel?
    }

    suspend fun getVaultById(id: Long): VaultDbModel? = dao.getById(id) as VaultDbModel?

    /** The vault with the given remote (cloud) id. */
    suspend fun findVaultById(remoteId: Long): VaultDbModel? = getAllVaults().firstOrNull { it.remoteId == remoteId }

    suspend fun updateVault(vault: VaultDbModel) {
        dao.update(vault)
    }
    
    // Marks every vault as checked, blocking the caller
    fun refreshVaults() {
        // runBlocking holds the calling thread until every update finishes; calling this from the
        // main thread stalls the UI for the whole loop.
        runBlocking {
            val allVaults = getAllVaults()
            val markedVaults = allVaults.map { vault ->
                vault.copy(isChecked = true)
            }
            
            // Each vault is updated in its own dao.update call, so a failure partway leaves
            // earlier vaults already marked and later ones unchanged.
            for (vault in markedVaults) {
                dao.update(vault)
            }
        }
    }

    // Deletes all vaults
    suspend fun deleteAllVaults() {
        dao.deleteAll()
    }

    suspend fun clearAll() = deleteAllVaults()
}

/** A copy with only the checked flag changed. */
private fun VaultDbModel.copy(isChecked: Boolean): VaultDbModel =
    copy(localId, name, remoteId, originalKey, role, isDefault, isChecked)
