/*
 * Deletes the log file of each last-connection record found for the given connections, skipping
 * records without a file name, then deletes those connections.
 */
package app.sessionlogs

import android.content.Context
import db.models.ConnectionDbModel
import storage.LastConnectionsDaoRepository

class SessionLogFilesCleaner(
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {

    suspend fun cleanSessionLogFiles(context: Context, connections: List<ConnectionDbModel>) {
        lastConnectionsDaoRepository.getLastConnections(connections).forEach { connection ->
            val logFileName = connection.logFileName ?: return@forEach
            sessionLogsStorageRepository.deleteLogFile(context, logFileName)
        }
        // Runs last, since the loop reads file names from these records.
        lastConnectionsDaoRepository.deleteConnections(connections)
    }
}
