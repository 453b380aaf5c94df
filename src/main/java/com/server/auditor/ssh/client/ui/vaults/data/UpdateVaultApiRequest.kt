package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Changes a vault's settings (its session log setting). */
@Serializable
data class UpdateVaultApiRequest(
    @SerialName("session_logs_settings") val sessionLogsSettings: VaultLogsSettingApiPayload? = null
)

/** The changed vault, with the account's vaults, their participants and session log settings as they now are. */
@Serializable
data class UpdateVaultApiResponse(
    @SerialName("vault") val vault: VaultApiModel,
    @SerialName("vaults") val vaults: List<VaultApiModel> = emptyList(),
    @SerialName("participants") val participants: List<VaultParticipantApiModel> = emptyList(),
    @SerialName("session_logs_settings") val sessionLogsSettings: List<VaultLogsSettingApiModel> = emptyList()
)
