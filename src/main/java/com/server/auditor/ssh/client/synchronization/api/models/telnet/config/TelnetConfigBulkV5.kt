package com.server.auditor.ssh.client.synchronization.api.models.telnet.config

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import encryption.EncryptBinary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A telnet config in the v5 schema: its settings as one encrypted "content" (TelnetConfigContent). */
@Serializable
data class TelnetConfigBulkV5(
    @SerialName("content") @EncryptBinary var content: String? = null,
    @SerialName("local_id") override val localId: Long? = 0L,
    @SerialName("id") override val remoteId: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : TelnetConfigBulk()
