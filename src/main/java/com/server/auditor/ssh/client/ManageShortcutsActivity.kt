/*
 * Hosts the shortcuts screen. onCreate applies the stored theme, inflates the binding, locks the
 * drawer closed and sets up a toolbar with an up arrow. It then places a ShortcutsFragment in the
 * content frame and reports the screen as opened. The inherited base activity turns the up arrow
 * into a cancel-and-finish.
 */
package com.server.auditor.ssh.client

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import databinding.ActivityManageShortcutsBinding
import app.helpers.ThemeUtils
import app.shortcuts.ShortcutsFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.Analytics

class ManageShortcutsActivity : SshBaseFragmentActivity() {

    private val analytics = Analytics.getInstance()
    private lateinit var binding: ActivityManageShortcutsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that every view created afterwards uses
        // it.
        ThemeUtils.applyTheme(this, TermiusStorage.getInstance().theme)
        super.onCreate(savedInstanceState)

        binding = ActivityManageShortcutsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setupToolbar()

        val fragment = ShortcutsFragment()
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()

        analytics.sendScreenOpened()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
