package com.server.auditor.ssh.client.models.account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Sign-in with an email and password; code is the one-time code when the account asks for it. */
@Serializable
@Parcelize
data class EmailAuthentication(
    override val email: String,
    val code: String? = null,
) : AuthenticationModel
