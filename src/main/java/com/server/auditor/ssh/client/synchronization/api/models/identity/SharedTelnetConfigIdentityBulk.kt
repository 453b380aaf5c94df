/*
 * Holds one record linking an identity to a telnet config, serialized by kotlinx under snake_case
 * keys, with its local and remote ids, update time and encrypted_with value overriding
 * CommonBulkShareable's members.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity

import app.helpers.NullableAnyValueSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only remoteId has no default, so decoding JSON without an "id" key fails; the two link fields
 * are typed Any? and rely on NullableAnyValueSerializer to encode and decode them.
 */
@Serializable
data class SharedTelnetConfigIdentityBulk(
    @SerialName("identity")
    @Serializable(NullableAnyValueSerializer::class)
    var identityId: Any? = null,

    @SerialName("telnet_config")
    @Serializable(NullableAnyValueSerializer::class)
    var telnetConfigId: Any? = null,

    @SerialName("local_id")
    override val localId: Long? = null,

    @SerialName("id")
    override val remoteId: Long,

    @SerialName("updated_at")
    override var updatedAt: String? = null,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : CommonBulkShareable()
