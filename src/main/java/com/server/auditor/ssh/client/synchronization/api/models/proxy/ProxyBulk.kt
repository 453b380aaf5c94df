package com.server.auditor.ssh.client.synchronization.api.models.proxy

import app.helpers.NullableAnyValueSerializer
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bulk sync record of a proxy, as far as identity links go: its identity ("identity") comes as a
 * "…/local id" path or as the identity's remote id, so its JSON type is not fixed.
 */
@Serializable
data class ProxyBulk(
    @Serializable(with = NullableAnyValueSerializer::class) @SerialName("identity") var identityId: Any? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") override val remoteId: Long,
    @SerialName("updated_at") override var updatedAt: String? = null,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null,
) : CommonBulkShareable()
