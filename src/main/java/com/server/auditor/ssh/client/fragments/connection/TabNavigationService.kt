package com.server.auditor.ssh.client.fragments.connection

import android.app.Activity
import com.server.auditor.ssh.client.models.Host
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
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
                // The terminal screen itself is opened by the session's own start listener (TerminalConnectionManager).
                SessionManager.getInstance().terminalSessionHelper.updateSelectedConnectionTab(
                    SelectedConnectionTab.ConnectionTabSelected(sessionLauncher.sessionId)
                )
            }
            activity.finish()
        }
    }
}
