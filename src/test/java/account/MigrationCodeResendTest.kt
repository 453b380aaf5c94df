/*
 * Drives CodeResendPresenter against a local cloud server, with a real countdown timer and the
 * migration code repository, logging each callback as a short string. The first request must reach
 * the server, start the timer and report the wait. The test then cancels the timer and asks again,
 * expecting the server to keep the first code while the presenter still reports a wait and
 * restarts the timer. A supervisor scope on the default dispatcher runs the presenter's work. The
 * after-hook cancels that scope before the sync wait and teardown.
 */
package account

import app.auth.CodeResendPresenter
import app.sync.CountdownTimer
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.repo.NewCryptoCodeRepo
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.awaitMain
import shared.offMain
import shared.signIn

/** The encryption migration's email code is asked for; a resend waits out the server's minute, and a sooner ask is throttled. */
@RunWith(RobolectricTestRunner::class)
class MigrationCodeResendTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    /**
     * With SupervisorJob, a failing child does not cancel its siblings. The whole scope is
     * cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
        awaitMain { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun codeIsSentThenResendWaitsForTheServersMinute() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        // Synchronized because callbacks can arrive on default-dispatcher threads while the test
        // reads the list.
        val events = java.util.Collections.synchronizedList(mutableListOf<String>())
        val callback = object : CodeResendPresenter.ResendCallback {
            override fun onRequestCodeNetworkErrorRetryAvailable() { events += "network" }
            override fun onRequestCodeErrorRetryAvailable(error: String) { events += "error $error" }
            override fun onInfoCodeResendAvailable() { events += "resend available" }
            // Any wait from 55 to 60 seconds is logged as "a minute", to absorb time already
            // elapsed: 58 gives "wait a minute", 42 gives "wait 42".
            override fun onInfoCodeResendNotYetAvailable(seconds: Int) { events += "wait ${if (seconds in 55..60) "a minute" else "$seconds"}" }
            override fun onInfoIsNotAvailable() { events += "no info" }
            override fun onCodeSendingProgress() { events += "sending" }
            override fun onCodeSendingFinished() { events += "sent" }
            override fun onInvalidCodeResendNotYetAvailable(seconds: Int) { events += "invalid wait" }
            override fun onInvalidCodeResendAvailable() { events += "invalid" }
            override fun onExpiredCodeResendAvailable() { events += "expired" }
            override fun onInvalidCodeResendAvailableByTimer() { events += "invalid by timer" }
        }
        val timer = CountdownTimer(Dispatchers.Default)
        val presenter = CodeResendPresenter(callback, NewCryptoCodeRepo(), timer)

        // Requests the code through offMain with the test's scope.
        offMain { presenter.requestCodeAndNotify(scope) }
        assertNotNull(server.sentMigrationCode("ann@example.com"))
        assertTrue(timer.isActive)
        // Only the first five events are compared, so later timer callbacks do not matter. On the
        // first request the wait is reported twice before "sent".
        assertEquals(listOf("no info", "sending", "wait a minute", "wait a minute", "sent"), events.toList().take(5))

        // With the countdown stopped here, the service itself throttles the next ask for the rest of its minute.
        timer.cancel()
        // Clears the log so the second request is compared on its own.
        events.clear()
        val firstCode = server.sentMigrationCode("ann@example.com")
        offMain { presenter.requestCodeAndNotify(scope) }
        // Same code as before: the service did not issue a new one within its minute.
        assertEquals(firstCode, server.sentMigrationCode("ann@example.com"))
        assertTrue(timer.isActive)
        // On the throttled request, the wait is reported once before "sent".
        assertEquals(listOf("no info", "sending", "wait a minute", "sent"), events.toList().take(4))
    }
}
