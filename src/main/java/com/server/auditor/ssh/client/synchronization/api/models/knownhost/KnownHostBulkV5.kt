/*
 * Defines the serializable known-host sync record that holds its host data in one content string
 * tagged @EncryptBinary, rather than separate hostname and key fields, plus the shared id,
 * timestamp and encryption-key fields.
 */
package com.server.auditor.ssh.client.synchronization.api.models.knownhost

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

import encryption.EncryptBinary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KnownHostBulkV5(

    @SerialName(CONTENT_SERIAL_NAME)
    @EncryptBinary
    var content: String? = null,

    @SerialName("local_id")
    override val localId: Long? = 0L,

    @SerialName("id")
    override val remoteId: Long = 0L,

    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : KnownHostBulk() {
    /**
     * A const is needed because the annotation argument must be a compile-time constant, and other
     * code can reuse the same key.
     */
    companion object {
        const val CONTENT_SERIAL_NAME = "content"
    }
}
