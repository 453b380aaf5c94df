package com.server.auditor.ssh.client.models.account

import android.os.Parcelable
import kotlinx.serialization.Serializable

/** How the user signs in: with an email (and password), enterprise SSO, or a Firebase provider. */
@Serializable
sealed interface AuthenticationModel : Parcelable {
    val email: String
}
