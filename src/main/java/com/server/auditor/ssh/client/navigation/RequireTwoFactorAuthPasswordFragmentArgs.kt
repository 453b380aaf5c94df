package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/** Arguments of the two-factor setup's first screen: the action it was opened for (enable or disable). */
class RequireTwoFactorAuthPasswordFragmentArgs private constructor(val action: String) {

    fun toBundle(): Bundle = Bundle().apply { putString("action", action) }

    class Builder(private val action: String) {
        fun build() = RequireTwoFactorAuthPasswordFragmentArgs(action)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RequireTwoFactorAuthPasswordFragmentArgs(requireNotNull(bundle.getString("action")))
    }
}
