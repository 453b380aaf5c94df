package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the flow its intent's action names ("quickImportFlow", "showOrdinaryConflictsScreen",
 * "showPFConflictsScreen") over the screen that started it. None of these flows' screens is in
 * the build yet, so every action ends here with RESULT_CANCELED, which the callers treat as a
 * flow left without changes.
 */
class NavigationRouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
