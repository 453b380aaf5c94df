package com.server.auditor.ssh.client.ui.sessionlogs.data

import app.sessionlogs.MultipartWriteUrlPart
import app.sessionlogs.PresignedDataResponse
import app.vault.settings.SessionLogUploadStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Starts the upload of one connection's session log file. */
@Serializable
data class InitiateSessionLogFileUploadRequest(
    @SerialName("connection") val connectionId: Long,
    @SerialName("size") val size: Long,
    @SerialName("checksum") val checksum: String,
    @SerialName("disconnected_at") val disconnectedAt: String
)

/** A session log as the service keeps it. */
@Serializable
data class SessionLogItemApiModel(
    @SerialName("id") val id: Long,
    @SerialName("size") val size: Long,
    @SerialName("checksum") val checksum: String,
    @SerialName("disconnected_at") val disconnectedAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @Serializable(with = SessionLogUploadStatusApiSerializer::class)
    @SerialName("upload_status") val uploadStatus: SessionLogUploadStatus,
    @SerialName("ip_address") val ipAddress: String? = null,
    @SerialName("location") val location: String? = null
)

/** Reads the service's upload status names, unknown ones as UNKNOWN. */
@Suppress("UNCHECKED_CAST")
object SessionLogUploadStatusApiSerializer :
    KSerializer<SessionLogUploadStatus> by (SessionLogUploadStatusSerializer.INSTANCE as KSerializer<SessionLogUploadStatus>)

/** One chunk to presign (the worker's name for the request part). */
typealias PresignSessionLogFileChunkDataRequest = MultipartWriteUrlPart

/** Where to upload one chunk (the worker's name for the answer part). */
typealias PresignedSessionLogFileChunkDataResponse = PresignedDataResponse

/** Asks for upload addresses of the given chunks. */
@Serializable
data class PresignSessionLogFileChunkRequest(
    @SerialName("parts") val parts: List<MultipartWriteUrlPart>
)

@Serializable
data class PresignedSessionLogFileChunkResponse(
    @SerialName("parts") val presignedDataResponse: List<PresignedDataResponse>
)

/** One uploaded chunk: its etag, its checksum and its 1-based number. */
@Serializable
data class CompleteSessionLogFileUploadDataRequest(
    @SerialName("etag") val entityTag: String,
    @SerialName("checksum") val checksum: String,
    @SerialName("part_number") val chunkIndex: Int
)

/** Ends an upload: every uploaded chunk. */
@Serializable
data class CompleteSessionLogFileUploadRequest(
    @SerialName("chunks") val chunks: List<CompleteSessionLogFileUploadDataRequest>
)

/** The uploaded session log, and the account's session logs deleted meanwhile (their ids). */
@Serializable
data class CompleteSessionLogFileUploadResponse(
    @SerialName("session_log") val uploadedSessionLog: SessionLogItemApiModel? = null,
    @SerialName("deleted_session_logs") val deletedSessionLogs: List<Long> = emptyList()
)
