package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.widget.FrameLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.totp.ChooseTwoFactorProviderScreen

/**
 * Where two-factor auth is set up: forced ("forceTwoFactorAuthDestination", when the team wants it
 * before the account may sync) or from the account screen ("plainTwoFactorAuthDestination"). It
 * starts at choosing the provider, for the action it was opened with; the provider's step follows.
 * While it is open the sync does not open it a second time.
 */
class RequireTwoFactorAuthActivity : TermiusBasicActivity() {

    companion object {
        @Volatile
        private var isShown = false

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
            supportFragmentManager.beginTransaction()
                .replace(R.id.two_factor_screen_container, ChooseTwoFactorProviderScreen.newInstance(arguments))
                .commit()
        }
    }

    override fun onDestroy() {
        isShown = false
        super.onDestroy()
    }
}
