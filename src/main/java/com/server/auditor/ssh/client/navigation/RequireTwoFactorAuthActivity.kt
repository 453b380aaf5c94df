package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.widget.FrameLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.totp.ChooseTwoFactorProviderScreen
import com.server.auditor.ssh.client.navigation.totp.DisableTwoFactorAuthScreen

/**
 * Where two-factor auth is set up: forced ("forceTwoFactorAuthDestination", when the team wants it
 * before the account may sync) or from the account screen ("plainTwoFactorAuthDestination"). It
 * starts at choosing the provider, for the action it was opened with; the provider's step follows.
 * Turning it off starts at the password step, then the code ([DisableTwoFactorAuthScreen]).
 * While it is open the sync does not open it a second time.
 */
class RequireTwoFactorAuthActivity : TermiusBasicActivity() {

    companion object {
        @Volatile
        private var isShown = false

        private const val DISABLE_ACTION = "actionTwoFactorDisable"

        /** Whether the two-factor setup is in front already. */
        @JvmStatic
        fun isTwoFactorAuthRequired(): Boolean = isShown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShown = true
        setContentView(FrameLayout(this).apply { id = R.id.two_factor_screen_container })
        if (savedInstanceState == null) {
            val arguments = Bundle(intent.extras ?: Bundle())
            if (!arguments.containsKey("action")) arguments.putString("action", intent.action)
            // Turning two-factor auth off asks the password, then the code; turning it on chooses the provider.
            val first = if (arguments.getString("action") == DISABLE_ACTION) RequireTwoFactorAuthPasswordFragment.newInstance(arguments)
            else ChooseTwoFactorProviderScreen.newInstance(arguments)
            supportFragmentManager.beginTransaction()
                .replace(R.id.two_factor_screen_container, first)
                .commit()
        }
    }

    override fun onDestroy() {
        isShown = false
        super.onDestroy()
    }
}
