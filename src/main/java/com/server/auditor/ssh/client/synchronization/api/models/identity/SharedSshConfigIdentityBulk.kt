/*
 * Models a serializable sync record that links an identity to an SSH config, carrying local and
 * remote ids, an update timestamp and an encrypted_with value, as a CommonBulkShareable.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.helpers.NullableAnyValueSerializer

/**
 * The "id" key is required when decoding because remoteId has no default, while every other
 * property may be absent; the two link properties are typed Any? and go through
 * NullableAnyValueSerializer.
 */
@Serializable
data class SharedSshConfigIdentityBulk(
    @Serializable(with = NullableAnyValueSerializer::class) @SerialName("identity") var identityId: Any? = null,
    @Serializable(with = NullableAnyValueSerializer::class) @SerialName("ssh_config") var sshConfigId: Any? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") override val remoteId: Long,
    @SerialName("updated_at") override var updatedAt: String? = null,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CommonBulkShareable()
