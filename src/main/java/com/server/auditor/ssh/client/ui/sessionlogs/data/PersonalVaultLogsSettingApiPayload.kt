package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether session logs are kept for the personal vault. */
@Serializable
data class PersonalVaultLogsSettingApiPayload(
    @SerialName("is_enabled") val isEnabled: Boolean = true
)
