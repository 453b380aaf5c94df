/*
 * Wraps a session-log DAO with suspend insert, delete and read calls plus a flow of all rows, and
 * keeps one shared instance built lazily from the app database. Bulk deletes split id lists into
 * chunks of 500 and make one DAO call per chunk, and the counted variant adds up what each call
 * returns. Single-row deletes go by the row's last connection id.
 */
package storage

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import db.models.SessionLogDao
import db.models.SessionLogDbModel
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class SessionLogRepository(
    private val sessionLogDao: SessionLogDao
) {

    suspend fun insert(sessionLog: SessionLogDbModel) {
        sessionLogDao.insert(sessionLog)
    }

    suspend fun deleteAll() {
        sessionLogDao.deleteAll()
    }

    suspend fun clearAll() = deleteAll()

    suspend fun deleteUpTo(accountId: Long) {
        sessionLogDao.deleteById(accountId)
    }

    suspend fun deleteInChunksCounted(list: List<Long>): Int {
        // For example, 1,201 ids make chunks of 500, 500 and 201, so there are three deleteByIds
        // calls and the sum of their three results is returned. An empty list makes no call and
        // returns 0.
        return list.chunked(500).sumOf { chunkedList ->
            sessionLogDao.deleteByIds(chunkedList) as Int
        }
    }

    /** Deletes the session logs of these last connections; how many went. */
    suspend fun deleteLastConnectionsByIds(vararg ids: Long): Int = deleteInChunksCounted(ids.toList())

    suspend fun deleteInChunks(list: List<Long>) {
        list.chunked(500).forEach { chunkedList ->
            sessionLogDao.deleteByIds(chunkedList)
        }
    }

    suspend fun countAll(): List<SessionLogDbModel> {
        return sessionLogDao.getAll() as List<SessionLogDbModel>
    }

    fun observeSessionLogs(): Flow<List<SessionLogDbModel>> {
        return sessionLogDao.observeAll() as Flow<List<SessionLogDbModel>>
    }

    suspend fun deleteByKey(key: SessionLogDbModel) {
        sessionLogDao.deleteById(key.lastConnectionId)
    }

    /**
     * This makes one DAO call per element, in list order, so duplicate rows cause repeated calls.
     */
    suspend fun deleteEach(list: List<SessionLogDbModel>) {
        list.forEach { key ->
            sessionLogDao.deleteById(key.lastConnectionId)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: SessionLogRepository? = null

        fun getInstance(context: Context = TermiusApplication.getAppContext()): SessionLogRepository {
            // The volatile read skips the lock once the instance is set. The second check inside
            // synchronized stops two threads that both saw null from building two repositories.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SessionLogRepository(
                    AppDatabase.getInstance(context).sessionLogDao()
                ).also { INSTANCE = it }
            }
        }
    }

}
