/*
 * Removes session logs by first loading each requested log together with its last connection. It
 * then deletes the stored log file keyed by that connection's id. Finally it deletes the database
 * rows by session id, in chunks.
 */
package app.sessionlogs

import android.content.Context
import storage.SessionLogRepository
import storage.SessionLogsAndLastConnectionsRepository

class SessionLogsDeleter(
    private val sessionLogsAndLastConnectionsDaoRepository: SessionLogsAndLastConnectionsRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
) {

    /*
     * Deletes session logs with [sessionIds]:
     * - from storage
     * - from database
     */

    suspend fun deleteSessionLogs(context: Context, sessionIds: List<Long>) {
        val sessionLogs = sessionLogsAndLastConnectionsDaoRepository.loadLogsWithLastConnectionsInChunks(
            sessionIds)

        // A log whose last connection has no connection id is skipped here, but its row is still
        // deleted below.
        sessionLogs.forEach { sessionLog ->
            val connectionId = sessionLog.lastConnection.connectionId ?: return@forEach
            sessionLogsStorageRepository.deleteLogFile(context, connectionId)
        }

        sessionLogsDaoRepository.deleteInChunks(sessionIds)
    }
}
