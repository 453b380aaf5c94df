/*
 * Binds the session storage service through the session manager when the activity resumes and the
 * process is in the foreground. It unbinds the service on request and keeps isBound in step with
 * both operations.
 */
package app.launch

import logging.Logger
import android.app.ActivityManager
import android.content.Context
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.navigation.MainActivity
import timber.log.Timber

/**
 * Binds and unbinds the session storage service and remembers whether it
 * is currently bound.
 */
class SessionServiceBinder(
    private val mainActivity: MainActivity,
    private val sessionManager: SessionManager
) {

    private var isBound = false

    /**
     * Only the first entry of runningAppProcesses is checked, and a null list counts as
     * background. Lower importance values mean more foreground.
     */
    private fun isAppInForeground(): Boolean {
        val am = mainActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = am.runningAppProcesses
        return procInfos != null && procInfos[0].importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    fun unbindSessionService() {
        // The guard skips the unbind call when not bound. An IllegalArgumentException is logged,
        // and the flag is still reset.
        if (isBound) {
            try {
                sessionManager.unbindService(mainActivity.applicationContext)
            } catch (e: IllegalArgumentException) {
                Logger.logException(e)
            }
            isBound = false
        }
    }

    fun bindOnResume() {
        val isAppInForeground = isAppInForeground()
        Timber.Forest.d("---Is actually foreground in onResume: $isAppInForeground")

        when {
            // Rebinds also when the flag says bound but the service reference is null; the flag
            // takes bindService's result.
            isAppInForeground && (!isBound || sessionManager.isSessionStorageServiceNull) ->
                isBound = sessionManager.bindService(mainActivity.applicationContext)
            !isAppInForeground ->
                Logger.logMessage("Not actually foreground case happened (still background during resume)")
        }
    }
}
