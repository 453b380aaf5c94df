/*
 * Maps one shared link between a Telnet config and an identity to and from bulk sync JSON. The
 * ends are WithRecourseId values under "telnet_config" and "identity". All properties have
 * defaults, so partial objects decode, and an absent "shared" becomes null, not false.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The shared link of a Telnet config to its identity (credentials sharing). */
@Serializable
data class SharedTelnetConfigIdentityFullData(
    @SerialName("telnet_config") val telnetConfigId: WithRecourseId? = null,
    @SerialName("identity") val identityId: WithRecourseId? = null,
    @SerialName("shared") override val shared: Boolean? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") val id: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CommonBulkShareable() {
    /**
     * This getter over id has no backing field and is not serialized. Only "id" carries the remote
     * id on the wire, so a missing "id" yields remoteId 0.
     */
    override val remoteId: Long get() = id
}
