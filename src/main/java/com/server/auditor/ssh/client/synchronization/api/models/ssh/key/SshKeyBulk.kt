package com.server.auditor.ssh.client.synchronization.api.models.ssh.key

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Bulk sync record of an SSH key, as far as the identities that name it go: its ids. */
@Serializable
data class SshKeyBulk(
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") override val remoteId: Long,
    @SerialName("updated_at") override var updatedAt: String? = null,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null,
) : CommonBulkShareable()
