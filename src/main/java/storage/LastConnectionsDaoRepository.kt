package storage

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import db.models.ConnectionDao
import db.models.ConnectionDbModel
import kotlinx.coroutines.flow.Flow

/**
 * The connection history ("last connections") kept in the Room database: the recent connections
 * list, the session log bookkeeping of each connection, and clean-up by vault or on sign-out.
 */
@Suppress("UNCHECKED_CAST")
class LastConnectionsDaoRepository(private val connectionDao: ConnectionDao) {

    /** The history, newest first, re-emitted on every change. */
    fun getLastConnections(): Flow<List<ConnectionDbModel>> =
        connectionDao.observeAll() as Flow<List<ConnectionDbModel>>

    /** The stored rows of the given connections, as they are now. */
    suspend fun getLastConnections(connections: List<ConnectionDbModel>): List<ConnectionDbModel> =
        connections.mapNotNull { getLastConnection(it.id) }

    suspend fun getAll(): List<ConnectionDbModel> = connectionDao.getAll() as List<ConnectionDbModel>

    suspend fun getAllConnections(): List<ConnectionDbModel> = getAll()

    suspend fun getLastConnection(id: Long): ConnectionDbModel? = connectionDao.getById(id) as ConnectionDbModel?

    suspend fun getLastConnectionById(id: Long): ConnectionDbModel? = getLastConnection(id)

    suspend fun getConnectionById(id: Long): ConnectionDbModel? = getLastConnection(id)

    suspend fun findByVaultKeyId(vaultKeyId: VaultKeyId?): List<ConnectionDbModel> =
        getAll().filter { it.vaultKeyId == vaultKeyId }

    suspend fun getConnectionsForVault(vaultKeyId: VaultKeyId?): List<ConnectionDbModel> = findByVaultKeyId(vaultKeyId)

    /** Adds a connection to the history; returns its local id. */
    suspend fun insertLastConnection(connection: ConnectionDbModel): Long =
        connectionDao.insert(connection) as Long

    suspend fun updateLastConnection(connection: ConnectionDbModel) {
        connectionDao.update(connection)
    }

    suspend fun deleteConnections(connections: List<ConnectionDbModel>) {
        connectionDao.deleteByIds(connections.map { it.id })
    }

    suspend fun deleteAll() {
        connectionDao.deleteAll()
    }

    suspend fun clearAll() = deleteAll()

    companion object {
        @Volatile
        private var INSTANCE: LastConnectionsDaoRepository? = null

        /** A context passed after the first creation is ignored. */
        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context = TermiusApplication.getAppContext()): LastConnectionsDaoRepository =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: LastConnectionsDaoRepository(AppDatabase.getInstance(context).connectionDao())
                    .also { INSTANCE = it }
            }

        @JvmStatic
        fun obtain(): LastConnectionsDaoRepository = getInstance()

        @JvmStatic
        fun create(): LastConnectionsDaoRepository = getInstance()
    }
}
