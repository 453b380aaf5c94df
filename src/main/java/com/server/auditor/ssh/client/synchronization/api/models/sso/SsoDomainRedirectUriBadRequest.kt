/*
 * Error body with optional error and email message lists; a missing key deserializes to null.
 */
package com.server.auditor.ssh.client.synchronization.api.models.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoDomainRedirectUriBadRequest(
    @SerialName("error")
    val errors: List<String>? = null,
    @SerialName("email")
    val email: List<String>? = null
)
