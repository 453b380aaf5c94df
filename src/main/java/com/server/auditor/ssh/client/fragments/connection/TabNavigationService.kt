package com.server.auditor.ssh.client.fragments.connection

import android.app.Activity
import com.server.auditor.ssh.client.models.Host
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the session a finished connection flow opened: a terminal's tab becomes selected. */
object TabNavigationService {
    suspend fun launch(activity: Activity, sessionLauncher: SessionLauncher, host: Host?, entityName: String?) {
        if (!sessionLauncher.isTerminalSession) return
        withContext(Dispatchers.Main) {
            TerminalConnectionManager.openActiveTerminalSession(activity, sessionLauncher.sessionId)
        }
    }
}
