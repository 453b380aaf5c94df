/*
 * Holds a kotlinx.serialization response body whose only field maps the JSON key
 * session_logs_settings.
 */
package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when that key is absent, and the nullable type also
 * accepts an explicit JSON null.
 */
@Serializable
data class UpdatePersonalVaultApiResponse(
    @SerialName("session_logs_settings") val sessionLogsSetting: PersonalVaultLogsSettingApiPayload? = null
)
