package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.navigation.account.AccountStartScreen

/**
 * Shows one fragment flow on its own screen, chosen by the intent's action ("accountFlow",
 * "biometricKeyFlow", "biometricKeyGenerationFlow"); the intent's extras become the first
 * fragment's arguments. An action without a flow in this build closes the screen.
 */
class FragmentNavigationContainerActivity : TermiusBasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState != null) return
        val fragment = flowFragment(intent.action)
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
    }

    /** The first screen of the flow the action names. */
    private fun flowFragment(action: String?): Fragment? = when (action) {
        "accountFlow" -> AccountStartScreen()
        else -> null
    }
}
