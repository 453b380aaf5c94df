package com.server.auditor.ssh.client.models.account

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Sign-in through the enterprise's SSO: the token its domain gave for the email. */
@Serializable
@Parcelize
data class EnterpriseSingleSignOnAuthentication(
    override val email: String,
    val ssoToken: String,
) : AuthenticationModel
