package com.server.auditor.ssh.client.ui.sessionlogs.data

import app.sessionlogs.MultipartWriteUrlPart
import app.sessionlogs.PresignedDataResponse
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
    @SerialName("upload_status") val uploadStatus: String,
    @SerialName("ip_address") val ipAddress: String? = null,
    @SerialName("location") val location: String? = null
)

/** Asks for upload addresses of the given chunks. */
@Serializable
data class PresignSessionLogFileChunkRequest(
    @SerialName("parts") val parts: List<MultipartWriteUrlPart>
)

@Serializable
data class PresignedSessionLogFileChunkResponse(
    @SerialName("parts") val presignedDataResponse: List<PresignedDataResponse>
)

/** Ends an upload: the etags of the uploaded chunks, in order. */
@Serializable
data class CompleteSessionLogFileUploadRequest(
    @SerialName("chunks") val chunks: List<String>
)

@Serializable
data class CompleteSessionLogFileUploadResponse(
    @SerialName("id") val id: Long,
    @SerialName("upload_status") val uploadStatus: String
)
