package com.server.auditor.ssh.client.synchronization.api.models.telnet.config

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A telnet config in the v3 schema: its settings as separate fields. */
@Serializable
data class TelnetConfigBulkV3(
    @SerialName("port") var port: Int? = null,
    @SerialName("color_scheme") var colorScheme: String? = null,
    @SerialName("charset") var charset: String? = null,
    @SerialName("local_id") override val localId: Long? = 0L,
    @SerialName("id") override val remoteId: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : TelnetConfigBulk()
