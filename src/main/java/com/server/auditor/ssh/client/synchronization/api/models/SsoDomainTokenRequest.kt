/*
 * Request body holding an SSO auth code, serialized under the auth_code key.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoDomainTokenRequest(
    @SerialName("auth_code")
    val authCode: String
)
