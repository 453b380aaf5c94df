package app.sessionlogs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One chunk of a session log file to presign: its size, its checksum and its 1-based number. */
@Serializable
data class MultipartWriteUrlPart(
    @SerialName("size") val size: Int,
    @SerialName("checksum") val checksum: String,
    @SerialName("part_number") val chunkIndex: Int
)

/** Where to upload one chunk, and the checksum the upload must match. */
@Serializable
data class PresignedDataResponse(
    @SerialName("url") val presignedUrl: String,
    @SerialName("checksum") val presignedChecksum: String,
    @SerialName("part_number") val chunkIndex: Int
)
