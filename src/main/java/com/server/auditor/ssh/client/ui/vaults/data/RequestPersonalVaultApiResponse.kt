/*
 * Models the JSON response of a personal vault request, which carries only optional session logs
 * settings.
 */
package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the session_logs_settings key is missing, the default value makes the field decode as null.
 */
@Serializable
data class RequestPersonalVaultApiResponse(
    @SerialName("session_logs_settings")
    val sessionLogsSetting: PersonalVaultLogsSettingApiPayload? = null
)
