package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Turning two-factor auth on or off: the current code of the authenticator and the account's password. */
@Serializable
data class TwoFactorAuthRequest(
    @SerialName("otp_token")
    val code: String,
    @SerialName("password")
    val password: String,
)
