/*
 * Sends reset requests through PasswordResetSender to a CloudServer and records each callback, in
 * order, as a short string. Four requests for one address give three "sent" and then "throttled".
 * A malformed address brings the service's validation message through showError, and a request
 * after the server stops gives the connection-error callback.
 */
package account

import app.di.ServiceLocator
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passwordreset.PasswordResetSender

/** Asking for password reset instructions; the service's errors and throttling reach the callback. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @Test
    fun resetInstructionsAreRequestedThenThrottled() = runBlocking {
        val server = CloudServer().start()
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val events = mutableListOf<String>()
        val sender = PasswordResetSender(AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO), object : PasswordResetSender.Callback {
            override fun showResetPasswordForm() { events += "sent" }
            override fun showError(error: String) { events += "error: $error" }
            // The assertion runs inside the callback, so a retry time of zero or less fails the
            // test right there.
            override fun onThrottled(retryAfter: Int) { events += "throttled" ; assertTrue(retryAfter > 0) }
            override fun onConnectionError(e: Exception) { events += "offline" }
            override fun onFailure(e: Exception) { events += "failure" }
            override fun onGenericFailure() { events += "generic" }
        })
        // The server accepts the first three calls and throttles the fourth, as the expected list
        // shows.
        repeat(4) { sender.send("ann@example.com") }
        sender.send("not an email")
        server.stop()
        sender.send("ann@example.com")
        assertEquals(listOf("sent", "sent", "sent", "throttled", "error: Enter a valid email address.", "offline"), events)
        // Only the three accepted requests leave an entry on the server; the throttled, invalid
        // and offline ones add none.
        assertEquals(3, server.passwordResets.size)
    }
}
