/*
 * Queues WorkManager jobs that upload one session log file each, tied to a saved connection
 * record. enqueueSessionLogUpload runs a fixed sequence of checks: the upload setting is on, the
 * tagged queue is not full, a log-with-connection record exists, its remote id is set, and its
 * filename and checksum are not blank. It then packs the record's values into worker input and
 * enqueues unique work named after the filename. Every request carries WORKER_TAG, which is what
 * observeUploadWorkInfos and the queue-size check read back.
 */
package app.sessionlogs.upload

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.sessionlogs.SessionLogUploadReporter
import app.sessionlogs.UploadingStep
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.worker.SessionLogFileUploadingWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import storage.SessionLogsAndLastConnectionsRepository

class SessionLogUploadScheduler(
    context: Context,
    private val termiusStorage: TermiusStorage,
    private val sessionLogsAndLastConnectionsDaoRepository: SessionLogsAndLastConnectionsRepository
) {

    companion object {
        private const val WORKER_TAG = "session_log_file_upload_worker"
        private const val WORKER_INPUT_LAST_CONNECTION_LOCAL_ID = "last_connection_local_id"
        private const val WORKER_INPUT_LAST_CONNECTION_REMOTE_ID = "last_connection_remote_id"
        private const val WORKER_INPUT_SESSION_LOG_FILENAME = "session_log_filename"
        private const val WORKER_INPUT_SESSION_LOG_FILE_CHECKSUM = "session_log_file_checksum"
        private const val WORKER_INPUT_SESSION_LOG_DISCONNECTED_AT = "session_log_disconnected_at"
        /**
         * Stands in for a null remote id; enqueueSessionLogUpload stops on it, so only connections
         * that have a remote id get uploads.
         */
        private const val ID_VALUE_IS_NOT_SYNCED = -1L
    }

    private val workManager = WorkManager.getInstance(context)

    private fun isSessionLogUploadEnabled(): Boolean {
        return termiusStorage.isSessionLogUploadEnabled()
    }

    /**
     * Each value is stored under its companion key; a null disconnectedAt is passed through to
     * putString unchanged.
     */
    private fun buildInputData(
        lastConnectionLocalId: Long,
        lastConnectionRemoteId: Long,
        sessionLogFilename: String,
        sessionLogFileChecksum: String,
        sessionLogDisconnectedAt: String?
    ): Data {
        return Data.Builder()
            .putLong(WORKER_INPUT_LAST_CONNECTION_LOCAL_ID, lastConnectionLocalId)
            .putLong(WORKER_INPUT_LAST_CONNECTION_REMOTE_ID, lastConnectionRemoteId)
            .putString(WORKER_INPUT_SESSION_LOG_FILENAME, sessionLogFilename)
            .putString(WORKER_INPUT_SESSION_LOG_FILE_CHECKSUM, sessionLogFileChecksum)
            .putString(WORKER_INPUT_SESSION_LOG_DISCONNECTED_AT, sessionLogDisconnectedAt)
            .build()
    }

    /**
     * Work built with these constraints waits until a connected network is available before
     * starting.
     */
    private fun buildUploadConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Uses only the first snapshot the tagged flow emits. BLOCKED and finished states are not
     * counted, so with 4 ENQUEUED or RUNNING the result is false and with 5 it is true.
     */
    private suspend fun isUploadQueueFull(): Boolean {
        val workInfos = observeUploadWorkInfos().first()

        val uploadsInQueueCount = workInfos.count {
            it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING
        }

        // More than four pending or running uploads count as a full queue
        return uploadsInQueueCount > 4
    }

    /**
     * The tag is what lets observeUploadWorkInfos and isUploadQueueFull find this request later.
     */
    private fun buildUploadWorkRequest(inputData: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SessionLogFileUploadingWorker::class.java)
            .addTag(WORKER_TAG)
            .setConstraints(buildUploadConstraints())
            .setInputData(inputData)
            .build()
    }


    /**
     * Converts WorkManager's LiveData for the tag into a Flow that emits the full list whenever
     * any tagged work changes.
     */
    fun observeUploadWorkInfos(): Flow<List<WorkInfo>> {
        return workManager.getWorkInfosByTagLiveData(WORKER_TAG).asFlow()
    }

    /**
     * The disabled setting, a full queue, a missing record and an unsynced connection all return
     * without reporting; only blank filename or checksum are reported.
     */
    suspend fun enqueueSessionLogUpload(lastConnectionLocalId: Long) {
        if (!isSessionLogUploadEnabled()) return
        if (isUploadQueueFull()) return

        val lastLogWithConnection = sessionLogsAndLastConnectionsDaoRepository.getLastLogWithConnection(
            lastConnectionLocalId = lastConnectionLocalId
        ) ?: return
        // Shadows the parameter with the id taken from the loaded record.
        val lastConnectionLocalId = lastLogWithConnection.lastConnection.id
        val lastConnectionRemoteId = lastLogWithConnection.lastConnection.remoteId ?: ID_VALUE_IS_NOT_SYNCED
        if (lastConnectionRemoteId == ID_VALUE_IS_NOT_SYNCED) return
        val sessionLogFileName = lastLogWithConnection.lastConnection.filename
        val checksum = lastLogWithConnection.sessionLog.checksum
        val disconnectedAt = lastLogWithConnection.sessionLog.disconnectedAt

        // Covers both a null and a whitespace-only filename, and lets sessionLogFileName be used
        // as a non-null String below.
        if (sessionLogFileName.isNullOrBlank()) {
            SessionLogUploadReporter.Companion.report(
                UploadingStep.Preparation.INSTANCE,
                "Session Log filename is empty",
                mapOf(WORKER_INPUT_LAST_CONNECTION_REMOTE_ID to lastConnectionRemoteId)
            )
            return
        }

        if (checksum.isBlank()) {
            SessionLogUploadReporter.Companion.report(
                UploadingStep.Preparation.INSTANCE,
                "Session Log checksum is empty",
                mapOf(WORKER_INPUT_LAST_CONNECTION_REMOTE_ID to lastConnectionRemoteId)
            )
            return
        }

        // With the filename as the unique work name, a second call for a file whose work is still
        // pending is dropped rather than queued again.
        val inputData = buildInputData(
            lastConnectionLocalId,
            lastConnectionRemoteId,
            sessionLogFileName,
            checksum,
            disconnectedAt,
        )

        // Use uniqueWorkName to avoid working for the single session log twice
        workManager.enqueueUniqueWork(
            sessionLogFileName,
            ExistingWorkPolicy.KEEP, // Do not overwrite the work if there is one in queue
            buildUploadWorkRequest(inputData)
        )
    }



}
