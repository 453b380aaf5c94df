package com.server.auditor.ssh.client.ui.sessionlogs.domain

import android.content.Context
import app.vault.settings.VaultLogsSettingDbModel
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import db.models.HostDao
import kotlinx.coroutines.flow.Flow

/**
 * The per-vault session logs settings kept in the Room database, by vault remote id (the
 * personal vault's is -1024).
 */
@Suppress("UNCHECKED_CAST")
class SessionLogsDomain(private val vaultLogsSettingsDao: HostDao) {

    suspend fun getAllSettings(): List<VaultLogsSettingDbModel> =
        vaultLogsSettingsDao.getAll() as List<VaultLogsSettingDbModel>

    suspend fun getVaultLogsSetting(vaultRemoteId: Long): VaultLogsSettingDbModel? =
        vaultLogsSettingsDao.getById(vaultRemoteId) as VaultLogsSettingDbModel?

    fun observeVaultLogsSettings(): Flow<List<VaultLogsSettingDbModel>> =
        vaultLogsSettingsDao.observeAll() as Flow<List<VaultLogsSettingDbModel>>

    suspend fun saveSetting(setting: VaultLogsSettingDbModel) {
        vaultLogsSettingsDao.update(setting)
    }

    suspend fun deleteSetting(vaultRemoteId: Long) {
        vaultLogsSettingsDao.deleteById(vaultRemoteId)
    }

    /** Drops the settings of the stale vault ids, then stores the given ones. */
    suspend fun removeStale(staleIds: List<Long>, settings: List<VaultLogsSettingDbModel>) {
        vaultLogsSettingsDao.deleteByIds(staleIds)
        vaultLogsSettingsDao.insertAll(settings)
    }

    suspend fun clearAll() {
        vaultLogsSettingsDao.deleteAll()
    }

    companion object {
        @Volatile
        private var INSTANCE: SessionLogsDomain? = null

        /** The context is only used for the first creation. */
        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): SessionLogsDomain =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SessionLogsDomain(AppDatabase.getInstance(context).vaultLogsSettingsDao())
                    .also { INSTANCE = it }
            }

        @JvmStatic
        fun create(): SessionLogsDomain = getInstance()
    }
}
