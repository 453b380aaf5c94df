package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether session logs are kept for a vault, by its remote id (none for the personal vault). */
@Serializable
data class VaultLogsSettingApiPayload(
    @SerialName("vault") val vaultRemoteId: Long? = null,
    @SerialName("is_enabled") val isEnabled: Boolean = true,
)
