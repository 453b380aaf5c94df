/*
 * Bundles a new email with a security token and an OTP token, using snake_case JSON keys.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * otpToken defaults to null, so callers can build the request with just email and security token.
 */
@Serializable
data class ChangeEmailRequest(
    @SerialName("email")
    val email: String,
    @SerialName("security_token")
    val securityToken: String,
    @SerialName("otp_token")
    val otpToken: String? = null,
)
