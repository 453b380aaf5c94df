package com.server.auditor.ssh.client.synchronization.api.models.identity

import app.helpers.NullableAnyValueSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bulk sync record of an identity, as far as key links go: its key ("ssh_key") comes as a
 * "…/local id" path or as the key's remote id, so its JSON type is not fixed.
 */
@Serializable
data class IdentityBulk(
    @Serializable(with = NullableAnyValueSerializer::class) @SerialName("ssh_key") var sshKeyId: Any? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") override val remoteId: Long,
    @SerialName("updated_at") override var updatedAt: String? = null,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null,
) : CommonBulkShareable()
