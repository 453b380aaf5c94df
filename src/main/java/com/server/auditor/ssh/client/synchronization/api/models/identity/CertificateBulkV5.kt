/*
 * Defines the certificate record exchanged in bulk sync, mapping each property to a snake_case
 * JSON key through kotlinx.serialization. The SSH key reference is typed Any? and handled by
 * NullableAnyValueSerializer instead of a fixed type.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import annotations.FieldMarker
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import app.helpers.NullableAnyValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing on decode, the property takes its default: remoteId becomes 0L and
 * updatedAt becomes CommonBulkShareable.defaultUpdatedAt.
 */
@Serializable
data class CertificateBulkV5(
    @FieldMarker
    @JvmField
    @SerialName(CONTENT_SERIAL_NAME)
    var content: String? = null,

    @SerialName("ssh_key")
    @Serializable(with = NullableAnyValueSerializer::class)
    override var sshKeyId: Any? = null,

    @SerialName("local_id")
    override val localId: Long? = null,

    @SerialName("id")
    override val remoteId: Long = 0L,

    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : CertificateBulk() {

    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
