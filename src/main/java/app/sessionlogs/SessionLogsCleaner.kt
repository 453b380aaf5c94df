/*
 * Deletes old session logs, both the files and their database rows. cleanUp does nothing for
 * local-only storage; otherwise it keeps the connections that have a session log file name, sorts
 * them from oldest lastUsedTime, and groups them by host and port, with shared, local and serial
 * connections each put in a single group of their own. From each group it takes the first
 * countSessionLogsToDelete entries, so the oldest go first, deletes each one's file and then
 * removes all their ids through the session log repository.
 */
package app.sessionlogs

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.connections.ConnectionType
import db.models.ConnectionDbModel
import retention.countSessionLogsToDelete
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository

class SessionLogsCleaner(
    private val termiusStorage: TermiusStorage,
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {

    suspend fun cleanUp(context: Context) {
        if (termiusStorage.isLocalOnly()) return

        val lastConnectionsList = lastConnectionsDaoRepository.getAllConnections()

        val connectionsWithSessionLogs =
            lastConnectionsList.filter { connection -> connection.sessionLogFileName != null }

        val sessionLogsMap = mutableMapOf<Any, MutableList<ConnectionDbModel>>()
        val sortedConnectionList = connectionsWithSessionLogs.sortedWith(ConnectionComparator())

        sortedConnectionList.forEach { connection ->
            val key = when {
                // Shared is tested first, so a shared local or serial connection falls into the
                // shared group.
                connection.isShared -> SESSION_LOG_FOR_SHARED
                connection.connectionType == ConnectionType.local -> SESSION_LOG_FOR_LOCAL
                connection.connectionType == ConnectionType.serial -> SESSION_LOG_FOR_SERIAL
                else -> connection.host to connection.port
            }
            // Each group keeps the sorted order because connections are appended in turn.
            sessionLogsMap.getOrPut(key) { mutableListOf() }.add(connection)
        }

        sessionLogsMap.flatMap { entry ->
            entry.value.take(countSessionLogsToDelete(entry.value))
        }.let { sessionLogsListToDelete ->
            sessionLogsListToDelete.forEach {
                // A blank name skips only the file deletion; its id is still passed on for removal
                // below.
                if (it.sessionLogFileName.isNullOrBlank()) {
                    return@forEach
                }
                sessionLogsStorageRepository.deleteLogFile(context, it.sessionLogFileName!!)
            }

            sessionLogsDaoRepository.deleteInChunksCounted(sessionLogsListToDelete.map { it.id })
        }
    }

    private class ConnectionComparator : Comparator<ConnectionDbModel> {
        override fun compare(connection1: ConnectionDbModel, connection2: ConnectionDbModel): Int =
            compareValues(connection1.lastUsedTime, connection2.lastUsedTime)
    }

    companion object {

        // Grouping keys for connections that are not grouped by host and port
        private const val SESSION_LOG_FOR_SHARED = -888888L
        private const val SESSION_LOG_FOR_LOCAL = -999999L
        private const val SESSION_LOG_FOR_SERIAL = -777777L
    }
}
