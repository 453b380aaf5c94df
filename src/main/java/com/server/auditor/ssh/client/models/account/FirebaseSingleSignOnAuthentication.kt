package com.server.auditor.ssh.client.models.account

import kotlinx.serialization.Serializable

/** Sign-in through a Firebase provider (Google, Apple): the token Firebase gave. */
@Serializable
sealed interface FirebaseSingleSignOnAuthentication : AuthenticationModel {
    val firebaseToken: String
}
