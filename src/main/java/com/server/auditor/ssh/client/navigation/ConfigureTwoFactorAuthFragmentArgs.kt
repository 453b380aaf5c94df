/*
 * Moves the two-factor setup screen's one string argument into and out of a Bundle under the key
 * "action". toBundle writes what fromBundle reads, and Builder only wraps the constructor.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The two-factor setup screen's argument: the action it was opened for ("actionTwoFactorEnable", …). */
data class ConfigureTwoFactorAuthFragmentArgs(
    val action: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(ACTION_KEY, action) }

    class Builder(private val action: String) {
        fun build() = ConfigureTwoFactorAuthFragmentArgs(action)
    }

    companion object {
        private const val ACTION_KEY = "action"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigureTwoFactorAuthFragmentArgs {
            bundle.classLoader = ConfigureTwoFactorAuthFragmentArgs::class.java.classLoader
            // A bundle without the key fails with IllegalArgumentException("action is required")
            // rather than producing an args object with null.
            return ConfigureTwoFactorAuthFragmentArgs(requireNotNull(bundle.getString(ACTION_KEY)) { "action is required" })
        }
    }
}
