package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R

/**
 * Opens the flow its intent's action names ("quickImportFlow", "showOrdinaryConflictsScreen",
 * "showPFConflictsScreen") over the screen that started it. Quick import opens its desktop promo
 * (QuickImportDesktopPromoScreen), the devices screen the account's devices
 * (BackUpAndSyncDevicesScreen); the conflicts screens are not in the build yet, so those
 * actions end here with RESULT_CANCELED, which the callers treat as a flow left without changes.
 */
class NavigationRouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == QUICK_IMPORT_FLOW) {
            setContentView(FrameLayout(this).apply { id = R.id.navigation_router_container })
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.navigation_router_container, QuickImportDesktopPromoScreen())
                    .commit()
            }
            return
        }
        if (intent.action == BACK_UP_AND_SYNC_DEVICES_SCREEN) {
            // The account's devices (account screen → "Backup and sync devices").
            setContentView(FrameLayout(this).apply { id = R.id.navigation_router_container })
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.navigation_router_container, app.devices.BackUpAndSyncDevicesScreen())
                    .commit()
            }
            return
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val QUICK_IMPORT_FLOW = "quickImportFlow"
        const val BACK_UP_AND_SYNC_DEVICES_SCREEN = "backUpAndSyncDevicesScreen"
    }
}
