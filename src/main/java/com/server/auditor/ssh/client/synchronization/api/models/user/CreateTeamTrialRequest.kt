package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new team on a team trial: its name and the emails of the colleagues invited to it. */
@Serializable
data class CreateTeamTrialRequest(
    @SerialName("name") val name: String,
    @SerialName("invites") val invites: List<String>,
)
