package com.server.auditor.ssh.client.fragments.connection

import android.app.Activity
import com.server.auditor.ssh.client.models.Host
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the session a finished connection flow opened: a terminal's tab becomes selected; the
 * flow's activity then goes away.
 */
object TabNavigationService {
    suspend fun launch(activity: Activity, sessionLauncher: SessionLauncher, host: Host?, entityName: String?) {
        withContext(Dispatchers.Main) {
            if (sessionLauncher.isTerminalSession) {
                TerminalConnectionManager.openActiveTerminalSession(activity, sessionLauncher.sessionId)
            }
            activity.finish()
        }
    }
}
