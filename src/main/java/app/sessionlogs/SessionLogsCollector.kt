/*
 * Reconciles session log files on disk with session log records for each last connection not
 * currently open in a terminal, and returns the connections whose logs still need syncing.
 * collectNotSyncedLogs loads the connections and all session logs concurrently on the IO
 * dispatcher, then checks each connection in its own coroutine. A missing file leads to removing a
 * matching record that has no remote id. A WRITING or READY_TO_UPLOAD file either gets a new
 * record or is reported when its record has remote id -1, while UPLOADED or NONE files are
 * deleted. Creating a record and deleting a stuck one are each reported as an INFO Sentry event.
 */
package app.sessionlogs

import android.content.Context
import android.database.sqlite.SQLiteException
import logging.Logger
import logging.SentryEventFactory
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import db.models.ConnectionDbModel
import db.models.SessionLogDbModel
import app.helpers.DateUtils
import io.sentry.SentryLevel
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import errors.ErrorTags
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository

class SessionLogsCollector(
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository,
    private val createRawSessionLogRecordUseCase: CreateRawSessionLogRecordUseCase,
    private val calculateSessionLogFileChecksumUseCase: CalculateSessionLogFileChecksumUseCase,
    private val sessionManager: SessionManager
) {

    /**
     * Builds a record for a file that has none from the file's current length, the current time as
     * its modified stamp, and its checksum. Returns false with no event and no insert when the
     * checksum is null, and false when the insert throws SQLiteException, so the caller reports
     * the connection only after a successful insert.
     */
    private suspend fun createLogForOrphanedFile(
        file: File,
        connection: ConnectionDbModel
    ): Boolean {
        val byteSize = file.length()
        val modified = DateUtils.formatIsoDateTime(Date())
        val checksum = calculateSessionLogFileChecksumUseCase.calculateChecksum(file)
            ?: return false

        // The event is sent before the insert, so it is captured even when the insert then fails.
        val sentryEvent = SentryEventFactory.createEvent(
            description = "Create session log for orphaned log file",
            domain = "Collect Not Synced Session Log",
            errorTag = ErrorTags.SessionLogs.COLLECT_NOT_SYNCED
        )
        sentryEvent.setLevel(SentryLevel.INFO)
        sentryEvent.setExtra(
            TAG_LAST_CONNECTION_REMOTE_ID, connection.remoteId.toString()
        )
        Logger.captureEvent(sentryEvent)

        return try {
            createRawSessionLogRecordUseCase.insertSessionLog(
                connection,
                byteSize,
                modified,
                checksum
            )
            true
        } catch (err: SQLiteException) {
            Logger.logError("Cannot create Session Log because of: `%s`".format(err))
            false
        }
    }

    /**
     * Removes a session log that has no remote id.
     */
    private suspend fun deleteStuckSessionLog(sessionLog: SessionLogDbModel) {
        // Only a record whose remote id is -1 is removed; a record with any other id is left
        // untouched.
        if (sessionLog.getRemoteId() == -1L) {
            val sentryEvent = SentryEventFactory.createEvent(
                description = "Delete stuck session log",
                domain = "Collect Not Synced Session Log",
                errorTag = ErrorTags.SessionLogs.COLLECT_NOT_SYNCED
            )
            sentryEvent.setLevel(SentryLevel.INFO)
            sentryEvent.setExtra(
                TAG_SESSION_LOG_REMOTE_ID, sessionLog.getRemoteId()
            )
            sentryEvent.setExtra(
                TAG_LAST_CONNECTION_REMOTE_ID, sessionLog.getLastConnectionId()
            )
            Logger.captureEvent(sentryEvent)
            // The repository is given the record's last-connection id, not the record itself.
            sessionLogsDaoRepository.deleteUpTo(sessionLog.getLastConnectionId())
        }
    }

    /**
     * Drops every connection whose id matches an active terminal connection's lastConnectionId, so
     * an open session's file is neither reported nor deleted; for example, with active ids {3} and
     * connections {1, 3}, only 1 is kept.
     */
    private fun filterActiveConnections(connections: List<ConnectionDbModel>): List<ConnectionDbModel> {
        val activeConnections = sessionManager.activeTerminalConnection.toList()
        return connections.filter { connection ->
            activeConnections.none { activeConnection ->
                activeConnection.lastConnectionId == connection.id
            }
        }
    }

    /**
     *  Looks through all session log files and checks if they are synced with the backend.
     *  Returns last connections that do not have a synced session log file.
     *
     *  SessionLogsCollector collects last connections whose session log file is
     *  WRITING or READY_TO_UPLOAD and either has no session log record that could be created
     *  or has a session log without a remote id.
     */
    suspend fun collectNotSyncedLogs(context: Context) = withContext(Dispatchers.IO) {
        val lastConnectionsDeferred = async {
            filterActiveConnections(lastConnectionsDaoRepository.getAll())
        }
        // Started alongside the connection query, and every per-connection coroutine awaits this
        // same Deferred, so the list is loaded once and shared.
        val sessionLogsDeferred = async {
            sessionLogsDaoRepository.countAll()
        }
        val lastConnections = lastConnectionsDeferred.await()
        // Each coroutine returns either the connection to report or null; awaitAll keeps the input
        // order before the nulls are filtered out.
        lastConnections.map { lastConnection ->
            async {
                // Connections without a log file name are skipped entirely.
                val logFileName = lastConnection.logFileName ?: return@async null
                val file = sessionLogsStorageRepository.findLogFile(context, logFileName)
                if (file == null) {
                    // The log file is missing; drop a matching session log that has no remote id.
                    val resultList = sessionLogsDeferred.await()
                    val sessionLog = resultList.find { sessionLog ->
                        sessionLog.getLastConnectionId() == lastConnection.id
                    }
                    sessionLog?.let {
                        deleteStuckSessionLog(it)
                    }
                    return@async null
                }

                when (lastConnection.fileStatus) {
                    SessionLogFileStatus.WRITING,
                    SessionLogFileStatus.READY_TO_UPLOAD -> {
                        val resultList = sessionLogsDeferred.await()
                        val sessionLog = resultList.find { sessionLog ->
                            sessionLog.getLastConnectionId() == lastConnection.id
                        }
                        // There is no session log record for this file, so a new one is created.
                        if (sessionLog == null) {
                            // If creation fails, the connection is not returned, and because
                            // sessionLog is null the let below is skipped, so the result is null.
                            if (createLogForOrphanedFile(file, lastConnection)) {
                                return@async lastConnection
                            }
                        }
                        sessionLog?.let {
                            // Session log already exists. Check if it has a remote id.
                            if (it.getRemoteId() == -1L) {
                                return@async lastConnection
                            }
                        }
                    }
                    // Only the file is removed here; the connection and any record for it are
                    // kept.
                    SessionLogFileStatus.UPLOADED, SessionLogFileStatus.NONE -> {
                        // Files with these statuses are deleted.
                        sessionLogsStorageRepository.deleteLogFile(context, logFileName)
                    }
                }
                null
            }
        }.awaitAll().filterNotNull()
    }

    /**
     * Keys for the extras attached to the Sentry events.
     */
    companion object {
        private const val TAG_LAST_CONNECTION_REMOTE_ID = "last_connection_remote_id"
        private const val TAG_SESSION_LOG_REMOTE_ID = "session_log_remote_id"
    }
}
