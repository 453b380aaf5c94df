/*
 * Holds the verify-by-email step's arguments and converts them to and from the Bundle that
 * Navigation passes between destinations. toBundle and fromBundle share the private keys, so a key
 * renamed in one place changes both sides. A bundle missing either value is rejected with an
 * IllegalArgumentException that names it.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/** The master password flow's verify-by-email step's arguments: the account signing in and its password. */
data class MasterPasswordUnlockVerificationByEmailScreenArgs(
    val authenticationModel: AuthenticationModel,
    val encodedPasswordHex: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(AUTHENTICATION_MODEL_KEY, authenticationModel)
        putString(ENCODED_PASSWORD_HEX_KEY, encodedPasswordHex)
    }

    companion object {
        private const val AUTHENTICATION_MODEL_KEY = "authenticationModel"
        private const val ENCODED_PASSWORD_HEX_KEY = "encodedPasswordHex"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MasterPasswordUnlockVerificationByEmailScreenArgs {
            // Set before reading the parcelable, so AuthenticationModel is unmarshalled with this
            // app's class loader.
            bundle.classLoader = MasterPasswordUnlockVerificationByEmailScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val model = requireNotNull(bundle.getParcelable<AuthenticationModel>(AUTHENTICATION_MODEL_KEY)) { "authenticationModel is required" }
            val password = requireNotNull(bundle.getString(ENCODED_PASSWORD_HEX_KEY)) { "encodedPasswordHex is required" }
            return MasterPasswordUnlockVerificationByEmailScreenArgs(model, password)
        }
    }
}
