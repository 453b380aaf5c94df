/*
 * Moves the enter-email screen's one string argument into and out of a Bundle under the key
 * "email". toBundle writes what fromBundle reads, and Builder only wraps the constructor.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The master password flow's first screen's argument: the account's email, filled in. */
data class MasterPasswordEnterEmailScreenArgs(
    val email: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(EMAIL_KEY, email) }

    class Builder(private val email: String) {
        fun build() = MasterPasswordEnterEmailScreenArgs(email)
    }

    companion object {
        private const val EMAIL_KEY = "email"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MasterPasswordEnterEmailScreenArgs {
            bundle.classLoader = MasterPasswordEnterEmailScreenArgs::class.java.classLoader
            // A bundle without the key fails with IllegalArgumentException("email is required"),
            // so email is never null.
            return MasterPasswordEnterEmailScreenArgs(requireNotNull(bundle.getString(EMAIL_KEY)) { "email is required" })
        }
    }
}
