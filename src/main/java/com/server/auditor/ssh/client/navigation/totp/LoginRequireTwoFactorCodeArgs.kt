/*
 * Carries the sign-in flow's two-factor arguments through a Bundle. toBundle writes them under two
 * fixed keys, and fromBundle reads them back and fails if either one is missing.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.account.EmailAuthentication

/** The sign-in flow's two-factor step's arguments: the account signing in and its password. */
data class LoginRequireTwoFactorCodeArgs(
    val emailAuthentication: EmailAuthentication,
    val encodedPasswordHex: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(EMAIL_AUTHENTICATION_KEY, emailAuthentication)
        putString(ENCODED_PASSWORD_HEX_KEY, encodedPasswordHex)
    }

    companion object {
        private const val EMAIL_AUTHENTICATION_KEY = "emailAuthentication"
        private const val ENCODED_PASSWORD_HEX_KEY = "encodedPasswordHex"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginRequireTwoFactorCodeArgs {
            // The class loader is set before reading, so the Bundle can unparcel
            // EmailAuthentication with the app's classes.
            bundle.classLoader = LoginRequireTwoFactorCodeArgs::class.java.classLoader
            // getParcelable(String) is deprecated on newer Android versions, hence the
            // suppression. requireNotNull turns a missing entry into an IllegalArgumentException
            // with this message.
            @Suppress("DEPRECATION")
            val model = requireNotNull(bundle.getParcelable<EmailAuthentication>(EMAIL_AUTHENTICATION_KEY)) { "emailAuthentication is required" }
            // Only an absent key fails here; an empty string is accepted.
            val password = requireNotNull(bundle.getString(ENCODED_PASSWORD_HEX_KEY)) { "encodedPasswordHex is required" }
            return LoginRequireTwoFactorCodeArgs(model, password)
        }
    }
}
