/*
 * Turns DAO results, which map each session log to its last connection, into lists of
 * SessionLogAndLastConnection pairs. It can read them all once, as a flow that is re-mapped on
 * every emission, for one connection id, or for a list of ids. One instance is built lazily from
 * the app database and shared.
 */
package storage

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import db.models.SessionLogAndLastConnection
import db.models.SessionLogAnalyticsDao
import db.models.SessionLogDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SessionLogsAndLastConnectionsRepository(
    private val sessionLogsAndLastConnectionsDao: SessionLogAnalyticsDao
) {

    suspend fun getAllLogsWithLastConnections(): List<SessionLogAndLastConnection> {
        // The result order follows the entry order of the map the DAO returns.
        return sessionLogsAndLastConnectionsDao.getAll().entries.map { (sessionLog, connection) ->
            SessionLogAndLastConnection(sessionLog, connection)
        }
    }

    fun observeLogsWithLastConnections(): Flow<List<SessionLogAndLastConnection>> {
        // The outer map is the Flow operator, which runs on every emission. The inner map converts
        // that emission's entries.
        return sessionLogsAndLastConnectionsDao.observeAll().map {
            it.map { entry ->
                SessionLogAndLastConnection(entry.key, entry.value)
            }
        }
    }

    suspend fun getLastLogWithConnection(lastConnectionLocalId: Long): SessionLogAndLastConnection? {
        // Only the first entry is kept, and an empty result gives null.
        return sessionLogsAndLastConnectionsDao.getByLastConnectionId(lastConnectionLocalId).entries.firstOrNull()?.let { (sessionLog, connection) ->
            SessionLogAndLastConnection(sessionLog, connection)
        }
    }

    suspend fun loadLogsWithLastConnectionsInChunks(list: List<Long>): List<SessionLogAndLastConnection> {
        // Each query's id list holds at most 500 ids. For example, 1,001 ids run three queries of
        // 500, 500 and 1, and flatten joins their results in chunk order. An empty list runs no
        // query and returns an empty list.
        val listOfChecks = list.chunked(500).map { chunkedList ->
            sessionLogsAndLastConnectionsDao.getByLastConnectionIds(chunkedList).entries.map { (sessionLog, lastConnection) ->
                SessionLogAndLastConnection(sessionLog, lastConnection)
            }
        }.flatten()
        return listOfChecks
    }

    companion object {
        @Volatile
        private var INSTANCE: SessionLogsAndLastConnectionsRepository? = null

        fun getInstance(context: Context = TermiusApplication.getAppContext()): SessionLogsAndLastConnectionsRepository {
            // This uses the same double-checked locking, so concurrent first callers share one
            // repository.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SessionLogsAndLastConnectionsRepository(
                    AppDatabase.getInstance(context).sessionLogsAndLastConnectionsDao()
                ).also { INSTANCE = it }
            }
        }
    }

}
