/*
 * Holds one jump-host chain record for the bulk sync, serialized by kotlinx.serialization with the
 * fields that every synced object shares.
 */
package com.server.auditor.ssh.client.synchronization.api.models.chainhost

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The chain of jump hosts of an SSH config; "content" holds the encrypted list of host ids. */
@Serializable
data class ChainHostFullData(
    @SerialName("content") var content: String? = null,
    @SerialName("ssh_config") val sshConfigId: WithRecourseId? = null,
    @SerialName("shared") override val shared: Boolean? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") val id: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CommonBulkShareable() {
    /**
     * The serialized "id" doubles as the remote id that the common base declares, and it stays 0
     * when the JSON has no "id".
     */
    override val remoteId: Long get() = id
}
