/*
 * Holds one host record for the bulk sync. Its group, SSH config and Telnet config are references
 * by id, and its shared flag overrides the base class's null default.
 */
package com.server.auditor.ssh.client.synchronization.api.models.host

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A host as the bulk sync carries it; "content" holds its encrypted fields (HostContent). */
@Serializable
data class HostFullData(
    @SerialName("content") var content: String? = null,
    @SerialName("group") val groupId: WithRecourseId? = null,
    @SerialName("ssh_config") val sshConfigId: WithRecourseId? = null,
    @SerialName("telnet_config") val telnetConfigId: WithRecourseId? = null,
    @SerialName("shared") override val shared: Boolean? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") val id: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CommonBulkShareable() {
    /**
     * Exposes the serialized "id" as the remote id, so a host whose JSON lacks "id" reports 0. Its
     * updatedAt defaults to the base class's fixed time.
     */
    override val remoteId: Long get() = id
}
