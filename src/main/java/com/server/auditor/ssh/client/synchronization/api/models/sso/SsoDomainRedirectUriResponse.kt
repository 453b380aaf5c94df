package com.server.auditor.ssh.client.synchronization.api.models.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The enterprise SSO sign-in page of an email's domain (its error answer is [SsoDomainRedirectUriBadRequest]). */
@Serializable
data class SsoDomainRedirectUriResponse(
    @SerialName("redirect_uri")
    val redirectUri: String
)
