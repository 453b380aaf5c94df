/*
 * Reads the saved app version, then runs SessionCleaner.logout on the UI dispatcher, and finally
 * reports startup with that version.
 */
package app.sync

import app.lock.SessionCleaner
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

class StartupAnalyticsReporter(
    private val avoAnalytics: Analytics,
    private val uiDispatcher: CoroutineDispatcher,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
) {

  fun sendStartupAnalytics() {
    val integer = termiusStorage.savedVersion

    // runBlocking holds the calling thread until logout completes, so trackStartup runs only after
    // logout has finished.
    runBlocking(uiDispatcher) {
      SessionCleaner.logout(TermiusApplication.getAppContext())
    }

    avoAnalytics.trackStartup(integer)
  }
}
