/*
 * Token reply for an SSO domain; a missing user field decodes to null by default.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoDomainTokenResponse(
    @SerialName("token")
    val token: String,
    @SerialName("user")
    val user: SsoDomainUser? = null
)
