package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why two-factor registration was refused. */
@Serializable
data class TwoFactorRegisterBadRequestResponse(
    @SerialName("errors") val errors: List<String>? = null
)
