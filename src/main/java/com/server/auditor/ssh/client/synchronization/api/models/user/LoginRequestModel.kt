package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sign-in (and sign-up) with an email and a password. */
@Serializable
data class LoginRequestModel(
    @SerialName("username") val username: String,
    @SerialName("password") val password: String,
    @SerialName("full_name") val fullName: String? = null
)
