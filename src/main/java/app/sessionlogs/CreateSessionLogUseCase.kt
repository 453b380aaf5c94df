/*
 * Records finished terminal sessions in the session log table and prepares the empty file that a
 * new session writes to. insertSessionLog stores a row with CREATED upload status and then runs
 * the local retention cleanup. execute creates the file on the IO dispatcher and returns its
 * modification time as the session start.
 */
package app.sessionlogs

import android.database.sqlite.SQLiteException
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import db.models.ConnectionDbModel
import db.models.SessionLogDbModel
import logging.Logger
import storage.SessionLogRepository

class CreateRawSessionLogRecordUseCase(
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val applySessionLogsLocalRetentionPolicyUseCase: SessionLogsCleaner,
) {

    suspend fun insertSessionLog(
        connection: ConnectionDbModel,
        size: Long,
        disconnectedAt: String,
        checksum: String,
    ) {
        try {
            // A failed insert raising SQLiteException is only logged, so the cleanup below still
            // runs; any other exception propagates and skips the cleanup.
            sessionLogsDaoRepository.insert(
                SessionLogDbModel(
                    connection.id,
                    -1L,
                    size,
                    checksum,
                    disconnectedAt,
                    "",
                    SessionLogUploadStatus.CREATED,
                    null,
                    null,
                ),
            )
        } catch (e: SQLiteException) {
            Logger.logError("Cannot insert Session Log because of: $e")
        }

        // The cleanup runs after every insert attempt, including one that wrote no row.
        applySessionLogsLocalRetentionPolicyUseCase.cleanUp(TermiusApplication.getTermiusAppContext())
    }

    /**
     * Creates the empty log file a terminal session is about to write to; returns the time it was
     * created (the session log's start), or null when the file could not be created.
     */
    suspend fun execute(
        connection: com.server.auditor.ssh.client.models.ActiveConnection,
        sessionLogFilename: String,
        sessionLogFilePath: String,
    ): Long? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            val file = java.io.File(sessionLogFilePath)
            // The result of mkdirs is ignored; if the parent is still missing, createNewFile
            // throws an IOException and the method returns null.
            file.parentFile?.mkdirs()
            // An existing file is reused as it is, not truncated. The method returns null only
            // when the file did not exist and could not be created.
            if (!file.exists() && !file.createNewFile()) return@withContext null
            // File.lastModified gives 0L if the file has vanished by this point, so 0 can come
            // back instead of null.
            file.lastModified()
        } catch (e: java.io.IOException) {
            Logger.logError("Cannot create Session Log $sessionLogFilename of ${connection.getUUID()}: $e")
            null
        }
    }

    internal companion object
}
