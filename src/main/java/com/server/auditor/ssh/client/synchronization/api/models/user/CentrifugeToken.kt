/*
 * Pairs a token string with a numeric client id, mapped to the JSON keys token and client_id.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CentrifugeToken(
    @SerialName("token")
    val token: String,
    @SerialName("client_id")
    val clientId: Long,
)
