/*
 * Uploads one recorded session log file to the server from a WorkManager coroutine worker, in
 * three steps that run one after another. First it opens an upload session with the file size and
 * checksum. Then it splits the file into chunks and sends each through a presigned URL, with at
 * most three in flight. Last, it completes the upload with the collected chunk results. Every step
 * turns a non-success server result into an UploadingException that carries its step, a canLog
 * flag and extra report data, and doWork maps that exception to retry or failure. After completion
 * the worker marks the local connection record as uploaded, deletes the file, stores the returned
 * session log and deletes the logs the server lists as deleted.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.worker

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignedSessionLogFileChunkDataResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import app.di.AppLifecycleTracker
import app.di.ServiceLocator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import app.vault.settings.SessionLogFileUploadChunkMetadata
import models.toUploadModel
import models.copy
import app.sessionlogs.ContentHasher
import app.sessionlogs.PresignSessionLogChunkRepository
import app.sessionlogs.SessionLogChunker
import app.sessionlogs.SessionLogFileReader
import app.sessionlogs.SessionLogUploadReporter
import app.sessionlogs.SessionLogUploadRepository
import app.sessionlogs.SessionLogUploader
import app.sessionlogs.SessionLogChunkUploader
import app.sessionlogs.SessionLogsDeleter
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.UploadingStep
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import storage.SessionLogsAndLastConnectionsRepository
import app.subscription.SyncManager
import java.io.File

/**
 * WorkManager builds this worker with its parameters, and runAttemptCount from those parameters
 * decides whether several kinds of failure are reported or silently retried.
 */
class SessionLogFileUploadingWorker(
    applicationContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(applicationContext, workerParams) {
    /**
     * Local log file storage: it finds the file to upload, deletes it after completion or on a
     * conflict, and is also handed to the deleter.
     */
    private val localFileRepository: SessionLogsStorageRepository by lazy {
        SessionLogsStorageRepository()
    }

    /**
     * Holds last-connection records, which are read to check their upload status and rewritten as
     * UPLOADED after completion.
     */
    private val sessionLogRepository: LastConnectionsDaoRepository by lazy {
        LastConnectionsDaoRepository.create()
    }

    /**
     * Used to delete last connections by local id when a conflict occurs, and to insert the
     * session log returned by the completion call.
     */
    private val connectionRepository: SessionLogRepository by lazy {
        SessionLogRepository.getInstance()
    }

    /**
     * Opens the upload session; each of the four API clients is built from the shared client
     * factory and IO dispatcher on first access.
     */
    private val uploadSessionApiClient: SessionLogUploadRepository by lazy {
        SessionLogUploadRepository(
            ServiceLocator.getApiClientFactory(),
            ServiceLocator.getIoDispatcher()
        )
    }

    /**
     * Requests a presigned URL and checksum for one chunk at a time.
     */
    private val presignChunkApiClient: PresignSessionLogChunkRepository by lazy {
        PresignSessionLogChunkRepository(
            ServiceLocator.getApiClientFactory(),
            ServiceLocator.getIoDispatcher()
        )
    }

    /**
     * Sends raw chunk bytes to a presigned URL.
     */
    private val chunkUploadClient: SessionLogChunkUploader by lazy {
        SessionLogChunkUploader(
            ServiceLocator.getApiClientFactory(),
            ServiceLocator.getIoDispatcher()
        )
    }

    /**
     * Sends the list of uploaded chunk results to finish the upload session.
     */
    private val sessionLogsApiClient: SessionLogUploader by lazy {
        SessionLogUploader(
            ServiceLocator.getApiClientFactory(),
            ServiceLocator.getIoDispatcher()
        )
    }

    /**
     * Produces the chunk metadata for the file; an empty result stops the upload before any chunk
     * is sent.
     */
    private val chunkMetadataProvider: SessionLogChunker by lazy {
        SessionLogChunker()
    }

    private val chunkReader: SessionLogFileReader by lazy {
        SessionLogFileReader()
    }

    private val checksumCalculator: ContentHasher by lazy {
        ContentHasher()
    }

    /**
     * Removes the session logs that the completion response lists as deleted, using the combined
     * repository plus the two repositories above.
     */
    private val sessionLogsCleaner: SessionLogsDeleter by lazy {
        SessionLogsDeleter(
            SessionLogsAndLastConnectionsRepository.getInstance(),
            localFileRepository,
            connectionRepository
        )
    }

    /**
     * Asked to sync whenever a server call returns a bad request, not permitted or not found
     * result, but only while shouldRequestSync is true.
     */
    private val syncManager: SyncManager by lazy {
        SyncManager.getInstance()
    }

    /**
     * Computed on every read rather than once, so each failure checks whether the app has started
     * activities at that moment.
     */
    private val shouldRequestSync: Boolean
        get() = AppLifecycleTracker.hasStartedActivities

    /**
     * Set when the worker object is constructed, so elapsedTime measures from construction and not
     * from the start of doWork.
     */
    private val startTimeMillis: Long = System.currentTimeMillis()

    /**
     * For example, with construction at 1000 and a current time of 1250 this yields "250ms".
     */
    private val elapsedTime: String
        get() = "${System.currentTimeMillis() - startTimeMillis}ms"

    // Returns the long input value, or reports and returns null when it is missing.
    private fun Data.longOrFailure(key: String, errorMessage: String): Long? {
        // Long.MIN_VALUE serves as the missing marker, so a key that actually stores
        // Long.MIN_VALUE is treated the same as an absent key.
        val value = getLong(key, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }
        if (value == null) {
            // Reported at the Preparation step with the attempt count and elapsed time; the caller
            // then ends the work with failure.
            SessionLogUploadReporter.Companion.reportUploadFailure(UploadingStep.Preparation.INSTANCE, errorMessage, mapOf(
                "uploading_attempt_count" to runAttemptCount,
                "worker_elapsed_time" to elapsedTime,
            ))
        }
        return value
    }

    // Returns the string input value, or reports and returns null when it is missing or blank.
    private fun Data.stringOrFailure(key: String, errorMessage: String): String? {
        // A value that is whitespace only, such as "  ", counts as missing just like an absent
        // key.
        val value = getString(key)?.takeIf { it.isNotBlank() }
        if (value == null) {
            SessionLogUploadReporter.Companion.reportUploadFailure(UploadingStep.Preparation.INSTANCE, errorMessage, mapOf(
                "uploading_attempt_count" to runAttemptCount,
                "worker_elapsed_time" to elapsedTime,
            ))
        }
        return value
    }

    private suspend fun uploadSessionLogFile(
        sessionLogConnectionRemoteId: Long,
        sessionLogConnectionLocalId: Long,
        sessionLogFilename: String,
        sessionLogFile: File,
        sessionLogFileChecksum: String,
        connectionDisconnectedAt: String
    ): SessionLogItemApiModel {
        // The size comes from the file length at the time of this call, while the checksum is the
        // one passed in the input data and is not recomputed here.
        val sessionLogUploadRequest = InitiateSessionLogFileUploadRequest(
            sessionLogConnectionRemoteId,
            sessionLogFile.length(),
            sessionLogFileChecksum,
            connectionDisconnectedAt
        )

        // On success the returned model's id becomes the remote session id used for every presign
        // and completion call that follows.
        return when (val result = uploadSessionApiClient.uploadSessionLog(sessionLogUploadRequest)) {
            is SessionLogUploadRepository.UploadResult.Success -> result.response
            is SessionLogUploadRepository.UploadResult.Failed -> throw UploadingException(result.errorMessage, UploadingStep.InitiateUploading.INSTANCE)
            // Cancelled and network results are not loggable, so doWork retries them for as long
            // as the local file exists.
            SessionLogUploadRepository.UploadResult.Cancelled -> throw UploadingException("Uploading job was cancelled by system or user", UploadingStep.InitiateUploading.INSTANCE, canLog = false)
            SessionLogUploadRepository.UploadResult.NetworkError -> throw UploadingException("Network error occurred", UploadingStep.InitiateUploading.INSTANCE, canLog = false)
            is SessionLogUploadRepository.UploadResult.BadRequest,
            is SessionLogUploadRepository.UploadResult.NotPermitted -> {
                // The sync is triggered before throwing, so it runs even though this attempt
                // fails.
                if (shouldRequestSync) {
                    syncManager.triggerSync()
                }

                // On the first attempt runAttemptCount is 0, so canLog is false and doWork
                // retries; from the second attempt on the failure is reported and the work fails.
                throw UploadingException(
                    message = "Cannot initiate uploading session",
                    uploadingStep = UploadingStep.InitiateUploading.INSTANCE,
                    canLog = runAttemptCount >= 1,
                    extraData = buildMap<String, Any> {
                        if (shouldRequestSync) {
                            put("perform_action", "Requesting sync to update account state")
                        }
                    }
                )
            }
            // A conflict is handled by removing both the local file and its last-connection
            // record, which keeps this log from being uploaded again.
            SessionLogUploadRepository.UploadResult.ConflictOccurred -> {
                val isLogFileDeleted = localFileRepository.deleteLogFile(applicationContext, sessionLogFilename)
                val isLastConnectionDeleted = connectionRepository.deleteLastConnectionsByIds(sessionLogConnectionLocalId) > 0

                // The conflict counts as resolved only when both the file deletion and the record
                // deletion succeeded; a delete count of 0 leaves it unresolved.
                val isConflictResolved = isLogFileDeleted && isLastConnectionDeleted

                // When resolved, canLog is false, so doWork retries only if the file still exists
                // and otherwise ends with failure without a report.
                throw UploadingException(
                    message = "Cannot initiate uploading session",
                    uploadingStep = UploadingStep.InitiateUploading.INSTANCE,
                    canLog = !isConflictResolved && runAttemptCount >= 1,
                    extraData = mapOf(
                        "perform_action" to buildMap<String, Any> {
                            put("conflict_resolution_status", if (isConflictResolved) "Conflict resolved successfully" else "Cannot resolve conflict")
                            put("is_last_connection_deleted", isLastConnectionDeleted)
                            put("is_log_file_deleted", isLogFileDeleted)
                            if (!isLogFileDeleted) {
                                // File existence is recorded only when the delete reported false,
                                // which separates an already missing file from a failed delete.
                                put("is_log_file_exists", sessionLogFile.exists())
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Wraps the request in a one-element list and takes the first entry of the response, so an
     * empty response list becomes a loggable chunk-step error.
     */
    private suspend fun presignChunk(remoteSessionId: Long, request: PresignSessionLogFileChunkDataRequest): PresignedSessionLogFileChunkDataResponse {
        return when (val result = presignChunkApiClient.fetchPresignedChunk(remoteSessionId, listOf(request))) {
            is PresignSessionLogChunkRepository.Result.Success -> {
                result.response.firstOrNull()
                    ?: throw UploadingException("Requested presign chunk info is empty", UploadingStep.ChunkUploading.INSTANCE)
            }
            is PresignSessionLogChunkRepository.Result.Failed -> throw UploadingException("Cannot request presign chunk info: `${result.errorMessage}`", UploadingStep.ChunkUploading.INSTANCE)
            PresignSessionLogChunkRepository.Result.Cancelled -> throw UploadingException("Uploading job was cancelled by system or user", UploadingStep.ChunkUploading.INSTANCE, canLog = false)
            PresignSessionLogChunkRepository.Result.NetworkError -> throw UploadingException("Network error occurred", UploadingStep.ChunkUploading.INSTANCE, canLog = false)
            // These three results share the handling used for session initiation: an optional
            // sync, and a report only from the second attempt on.
            PresignSessionLogChunkRepository.Result.BadRequest,
            PresignSessionLogChunkRepository.Result.NotFound,
            PresignSessionLogChunkRepository.Result.NotPermitted -> {
                if (shouldRequestSync) {
                    syncManager.triggerSync()
                }

                throw UploadingException(
                    message = "Cannot request presign chunk info",
                    uploadingStep = UploadingStep.ChunkUploading.INSTANCE,
                    canLog = runAttemptCount >= 1,
                    extraData = buildMap<String, Any> {
                        if (shouldRequestSync) {
                            put("perform_action", "Requesting sync to update account state")
                        }
                    }
                )
            }
        }
    }

    /**
     * The presigned checksum is sent with the bytes, and the checksum the server echoes back must
     * equal it.
     */
    private suspend fun uploadChunk(chunk: ByteArray, presignedChunk: PresignedSessionLogFileChunkDataResponse): CompleteSessionLogFileUploadDataRequest {
        return when (val result = chunkUploadClient.uploadChunk(presignedChunk.presignedUrl, chunk, presignedChunk.presignedChecksum)) {
            is SessionLogChunkUploader.UploadResult.Success -> {
                // A mismatch is always loggable, regardless of attempt count.
                if (presignedChunk.presignedChecksum != result.responseChecksum) {
                    throw UploadingException(
                        message = "Response checksum doesn't match with the request checksum: " +
                                "request checksum: `${presignedChunk.presignedChecksum}`, response checksum: `${result.responseChecksum}`",
                        uploadingStep = UploadingStep.ChunkUploading.INSTANCE
                    )
                }

                // Builds the completion entry from the server's entity tag, the echoed checksum
                // and the chunk index given by the presign response.
                CompleteSessionLogFileUploadDataRequest(
                    result.entityTag,
                    result.responseChecksum,
                    presignedChunk.chunkIndex
                )
            }
            is SessionLogChunkUploader.UploadResult.Failed -> throw UploadingException(result.errorMessage, UploadingStep.ChunkUploading.INSTANCE)
            SessionLogChunkUploader.UploadResult.Cancelled -> throw UploadingException("Uploading job was cancelled by system or user", UploadingStep.ChunkUploading.INSTANCE, canLog = false)
            SessionLogChunkUploader.UploadResult.NetworkError -> throw UploadingException("Network error occurred", UploadingStep.ChunkUploading.INSTANCE, canLog = false)
        }
    }

    /**
     * Runs on the Default dispatcher inside one withContext scope, so when one chunk's async fails
     * the other chunk jobs are cancelled and the exception surfaces from the call.
     */
    private suspend fun uploadChunks(
        remoteSessionId: Long,
        sessionLogFile: File
    ) : List<CompleteSessionLogFileUploadDataRequest> = withContext(Dispatchers.Default) {
        // Limits how many chunks are uploaded at the same time.
        val parallelUploadsCount = 3
        // A permit is taken before each chunk's async starts and is released in its finally block,
        // so the mapping loop suspends once three chunks are in flight.
        val chunkSemaphore = Semaphore(parallelUploadsCount)

        // An empty chunk list is raised as a loggable error that carries the remote session id.
        val sessionLogChunks = chunkMetadataProvider.splitIntoChunks(sessionLogFile)
            .takeUnless(List<SessionLogFileUploadChunkMetadata>::isEmpty)
            ?: throw UploadingException(
                message = "Cannot prepare chunks metadata",
                uploadingStep = UploadingStep.ChunkUploading.INSTANCE,
                extraData = mapOf("session_log_remote_id" to remoteSessionId)
            )

        // Results come back from awaitAll in the same order as the chunk metadata, not in the
        // order the uploads finish.
        sessionLogChunks.map { chunk ->
            chunkSemaphore.acquire()
            // Checks for cancellation after getting a permit, so no new chunk is started once the
            // scope is cancelled.
            ensureActive()
            async {
                try {
                    // Each chunk is read and hashed inside its own async, so reading, hashing and
                    // network calls overlap for up to three chunks.
                    val chunkBytes = chunkReader.readLogChunk(sessionLogFile, chunk)
                    val fileChunkChecksum = checksumCalculator.hashContent(chunkBytes)

                    // The index sent to the server is chunkIndex + 1; for example, chunk 0 is
                    // requested as part 1.
                    val presignChunkRequest = PresignSessionLogFileChunkDataRequest(
                        chunkBytes.size,
                        fileChunkChecksum,
                        chunk.chunkIndex + 1
                    )

                    val presignedChunk = presignChunk(remoteSessionId, presignChunkRequest)

                    uploadChunk(chunkBytes, presignedChunk)
                } catch (cause: Exception) {
                    // Chunk context added to every rethrown chunk error; the same 1-based index is
                    // reported here.
                    val extraData = mapOf(
                        "session_log_remote_id" to remoteSessionId,
                        "chunks_count" to sessionLogChunks.size,
                        "chunk_index" to (chunk.chunkIndex + 1),
                        "chunk_size" to chunk.chunkSizeInBytes
                    )
                    // UploadingException is matched before IllegalStateException because it
                    // extends it. Merged maps let these chunk keys replace same-named keys already
                    // in the exception. Any other exception, such as a cancellation, passes
                    // through unchanged.
                    throw when (cause) {
                        is UploadingException -> cause.copy(extraData = cause.extraData + extraData)
                        is IllegalStateException -> UploadingException(
                            message = cause.message ?: "",
                            uploadingStep = UploadingStep.ChunkUploading.INSTANCE,
                            extraData = extraData
                        )
                        else -> cause
                    }
                } finally {
                    // Releasing in finally returns the permit on success, failure and cancellation
                    // alike.
                    chunkSemaphore.release()
                }
            }
        }.awaitAll().takeUnless(List<CompleteSessionLogFileUploadDataRequest>::isEmpty)
            ?: throw UploadingException(
                message = "No chunks were successfully uploaded",
                uploadingStep = UploadingStep.ChunkUploading.INSTANCE,
                extraData = mapOf(
                    "session_log_remote_id" to remoteSessionId,
                    "chunks_count" to sessionLogChunks.size
                )
            )
    }

    private suspend fun finalizeUpload(
        sessionLogConnectionRemoteId: Long,
        sessionLogConnectionLocalId: Long,
        remoteSessionId: Long,
        chunksMetadata: List<CompleteSessionLogFileUploadDataRequest>
    ): Result {
        // Completes the remote session with every chunk result, and the local bookkeeping below
        // runs only after a success.
        val response = when (val result = sessionLogsApiClient.completeUpload(remoteSessionId, chunksMetadata)) {
            is SessionLogUploader.UploadResult.Success -> result.response
            is SessionLogUploader.UploadResult.Failed -> throw UploadingException(
                message = result.errorMessage,
                uploadingStep = UploadingStep.CompleteUploading.INSTANCE,
                extraData = mapOf("session_log_remote_id" to remoteSessionId)
            )
            SessionLogUploader.UploadResult.Cancelled -> throw UploadingException("Uploading job was cancelled by system or user", UploadingStep.CompleteUploading.INSTANCE, canLog = false)
            SessionLogUploader.UploadResult.NetworkError -> throw UploadingException("Network error occurred", UploadingStep.CompleteUploading.INSTANCE, canLog = false)
            // Not found joins bad request and not permitted here, with the remote session id
            // always attached to the report.
            SessionLogUploader.UploadResult.BadRequest,
            SessionLogUploader.UploadResult.NotFound,
            SessionLogUploader.UploadResult.NotPermitted -> {
                if (shouldRequestSync) {
                    syncManager.triggerSync()
                }

                throw UploadingException(
                    message = "Cannot gracefully complete session Log file uploading",
                    uploadingStep = UploadingStep.CompleteUploading.INSTANCE,
                    canLog = runAttemptCount >= 1,
                    extraData = buildMap<String, Any> {
                        if (shouldRequestSync) {
                            put("perform_action", "Requesting sync to update account state")
                        }
                        put("session_log_remote_id", remoteSessionId)
                    }
                )
            }
        }

        // When the local record exists it is marked UPLOADED, and the file named on that record,
        // not the input filename, is deleted; when the record is missing neither step happens.
        sessionLogRepository.getLastConnectionById(sessionLogConnectionLocalId)?.let { connection ->
            val newConnection = connection.copy(uploadStatus = SessionLogFileStatus.UPLOADED)

            sessionLogRepository.updateLastConnection(newConnection)
            connection.sessionLogFilename?.let { filename ->
                localFileRepository.deleteLogFile(applicationContext, filename)
            }
        }

        // A database error while storing the returned log is reported, but the work still returns
        // success because the remote upload is complete.
        try {
            // Nothing is inserted when the response holds no uploaded session log; otherwise the
            // stored log is linked to the local connection id.
            response.uploadedSessionLog?.toUploadModel()?.let { sessionLogWithoutConnection ->
                val sessionLogWithConnection =
                    sessionLogWithoutConnection.copy(lastConnectionId = sessionLogConnectionLocalId)

                connectionRepository.insert(sessionLogWithConnection)
            }
        } catch (ex: SQLiteException) {
            SessionLogUploadReporter.Companion.reportUploadFailure(
                UploadingStep.CompleteUploading.INSTANCE,
                "Cannot insert Session Log because of: `${ex.message ?: ""}`",
                mapOf(
                    "uploading_attempt_count" to runAttemptCount,
                    "worker_elapsed_time" to elapsedTime,
                    "last_connection_remote_id" to sessionLogConnectionRemoteId,
                    "session_log_remote_id" to remoteSessionId,
                )
            )
        }

        // Runs after the local record update and the insert, and its exceptions are not caught
        // here, so they reach the handler in doWork.
        sessionLogsCleaner.deleteSessionLogs(applicationContext, response.deletedSessionLogs)

        return Result.success()
    }

    /**
     * Reads the five inputs in order and stops at the first missing one, so only that one is
     * reported and the later keys are not checked.
     */
    override suspend fun doWork(): Result {
        val inputData = inputData

        val sessionLogConnectionLocalId = inputData.longOrFailure(
            "last_connection_local_id",
            "Last connection local id is not passed"
        ) ?: return Result.failure()

        val sessionLogConnectionRemoteId = inputData.longOrFailure(
            "last_connection_remote_id",
            "Last connection remote id is not passed"
        ) ?: return Result.failure()

        val sessionLogFilename = inputData.stringOrFailure(
            "session_log_filename",
            "Session log filename is empty"
        ) ?: return Result.failure()

        val sessionLogFileChecksum = inputData.stringOrFailure(
            "session_log_file_checksum",
            "Session log file checksum is empty"
        ) ?: return Result.failure()

        val sessionLogDisconnectedAt = inputData.stringOrFailure(
            "session_log_disconnected_at",
            "Session log disconnected at is empty"
        ) ?: return Result.failure()

        // A missing file ends the work without contacting the server.
        val sessionLogFile = localFileRepository.findLogFile(applicationContext, sessionLogFilename)
        if (sessionLogFile == null) {
            val outdatedConnection = sessionLogRepository.getLastConnectionById(sessionLogConnectionLocalId)
            // Reported only from the second attempt on and when the record is not already
            // UPLOADED; a missing record gives null, which also differs from UPLOADED and so is
            // reported.
            if (runAttemptCount >= 1 && outdatedConnection?.uploadStatus != SessionLogFileStatus.UPLOADED) {
                SessionLogUploadReporter.Companion.reportUploadFailure(
                    UploadingStep.Preparation.INSTANCE,
                    "Session log file doesn't exist",
                    mapOf(
                        "uploading_attempt_count" to runAttemptCount,
                        "worker_elapsed_time" to elapsedTime,
                        "last_connection_remote_id" to sessionLogConnectionRemoteId,
                    )
                )
            }

            return Result.failure()
        }

        // The three steps run strictly in sequence on the IO dispatcher, since chunks need the
        // session id and completion needs every chunk result.
        return withContext(Dispatchers.IO) {
            try {
                val sessionLogFileUploadingResponse = uploadSessionLogFile(
                    sessionLogConnectionRemoteId = sessionLogConnectionRemoteId,
                    sessionLogConnectionLocalId = sessionLogConnectionLocalId,
                    sessionLogFilename = sessionLogFilename,
                    sessionLogFile = sessionLogFile,
                    sessionLogFileChecksum = sessionLogFileChecksum,
                    connectionDisconnectedAt = sessionLogDisconnectedAt
                )

                val chunksMetadata = uploadChunks(
                    remoteSessionId = sessionLogFileUploadingResponse.id,
                    sessionLogFile = sessionLogFile
                )

                finalizeUpload(
                    sessionLogConnectionRemoteId = sessionLogConnectionRemoteId,
                    sessionLogConnectionLocalId = sessionLogConnectionLocalId,
                    remoteSessionId = sessionLogFileUploadingResponse.id,
                    chunksMetadata = chunksMetadata
                )
            } catch (cause: Exception) {
                // A cancellation ends the work with failure and no report; this check comes first
                // so that cancellations are never treated as upload errors.
                if (cause is CancellationException) {
                    return@withContext Result.failure()
                }

                if (cause is UploadingException) {
                    // Failures marked as not loggable, such as cancellation, network errors or a
                    // conflict that was resolved locally, are not reported; they are retried while
                    // the local file still exists, otherwise the work ends.
                    if (!cause.canLog || cause.message == "Job was cancelled") {
                        return@withContext if (sessionLogFile.exists()) Result.retry() else Result.failure()
                    }

                    // Loggable upload errors are reported with their own step and message; their
                    // extra data is merged last and so overrides base keys that share a name.
                    SessionLogUploadReporter.Companion.reportUploadFailure(
                        cause.uploadingStep,
                        cause.message,
                        mapOf(
                            "uploading_attempt_count" to runAttemptCount,
                            "worker_elapsed_time" to elapsedTime,
                            "last_connection_remote_id" to sessionLogConnectionRemoteId,
                            "session_log_file_size" to sessionLogFile.length()
                        ) + cause.extraData
                    )
                } else {
                    // Any other exception is reported at the Preparation step, whichever step
                    // actually threw it.
                    SessionLogUploadReporter.Companion.reportUploadFailure(
                        UploadingStep.Preparation.INSTANCE,
                        "Uploading process unexpectedly failed because of: `${cause.message ?: ""}`",
                        mapOf(
                            "uploading_attempt_count" to runAttemptCount,
                            "worker_elapsed_time" to elapsedTime,
                            "last_connection_remote_id" to sessionLogConnectionRemoteId,
                            "session_log_file_size" to sessionLogFile.length()
                        )
                    )
                }

                // Every reported failure ends the work without a retry.
                Result.failure()
            }
        }
    }

    /**
     * A data class, so uploadChunks can copy it with merged extra data. Because it extends
     * IllegalStateException, catch branches must test for it before testing for
     * IllegalStateException.
     */
    private data class UploadingException(
        override val message: String,
        val uploadingStep: UploadingStep,
        val extraData: Map<String, Any?> = emptyMap(),
        val canLog: Boolean = true
    ) : IllegalStateException(message)

    companion object
}
