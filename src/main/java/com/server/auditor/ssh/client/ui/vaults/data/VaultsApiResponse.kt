/*
 * Decodes, with kotlinx.serialization, a JSON object holding three lists. Each list becomes empty
 * when its key is absent. Entries in the second and third lists name their vault by the numeric id
 * under the "vault" key.
 */
package com.server.auditor.ssh.client.ui.vaults.data

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account's vaults, who takes part in each, and each vault's session log setting. */
@Serializable
data class VaultsApiResponse(
    @SerialName("vaults") val vaults: List<VaultApiModel> = emptyList(),
    @SerialName("participants") val participants: List<VaultParticipantApiModel> = emptyList(),
    @SerialName("session_logs_settings") val sessionLogsSettings: List<VaultLogsSettingApiModel> = emptyList()
)

/**
 * None of the three fields has a default, so a participant object that lacks "vault", "email" or
 * "role" makes decoding fail instead of filling in a value.
 */
@Serializable
data class VaultParticipantApiModel(
    @SerialName("vault") val vaultId: Long,
    @SerialName("email") val email: String,
    @SerialName("role") val role: String
)

/**
 * Both fields are required, so a setting entry without "is_enabled" fails to decode rather than
 * counting as disabled.
 */
@Serializable
data class VaultLogsSettingApiModel(
    @SerialName("vault") val vaultId: Long,
    @SerialName("is_enabled") val isEnabled: Boolean
)
