/*
 * Runs a password change against a local HTTP server that answers every request with 500, and
 * checks that the presenter reports one failure and nothing else. The test stores the server's
 * address as the sync base URL and stores an API key, so the change goes on to talk to the server.
 * The view writes each callback into outcomes, and the test waits until the list is not empty. The
 * teardown then waits for any sync still running, clears the key and stops the server.
 */
package account

import app.lock.PasswordChangePresenter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import shared.await

/** A password change whose first sync ends in the sync service's unexpected error (-1) fails; it is no success. */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeSyncErrorTest {
    private val storage = TermiusStorage.getInstance()
    // A service that answers every request with 500, which the account fetch takes as an unexpected error.
    private val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A response length of -1 sends the status with no body.
        createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        start()
    }

    @After
    fun stop() {
        val syncEnd = System.currentTimeMillis() + 30_000
        // Polls every 25 ms for up to 30 seconds until the sync flag clears, so the key is not
        // cleared while a sync started by the test still runs. When the limit passes, teardown
        // goes on anyway.
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        failing.stop(0)
    }

    @Test
    fun unexpectedSyncErrorEndsInFailure() {
        // The base URL is stored before the presenter starts, so its requests go to the failing
        // server.
        storage.insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, "http://127.0.0.1:${failing.address.port}/").commit()
        storage.setApiKey(ApiKey("ann@example.com", "token", "c2FsdA==", "aG1hYw=="))
        val outcomes = mutableListOf<String>()
        val view = object : PasswordChangePresenter.PasswordChangeView {
            // Both success callbacks write the same word, so either one fails the assertion.
            override fun onChangePasswordSuccess() { outcomes += "success" }
            override fun onAuthBlocked() { outcomes += "blocked" }
            override fun onThrottled(throttlingSeconds: Int) { outcomes += "throttled" }
            override fun onSuccess() { outcomes += "success" }
            override fun onProgress(message: String?) = Unit
            override fun onFailure() { outcomes += "failure" }
            override fun onOtpError(errorMessage: String?) { outcomes += "otp" }
            override fun onPasswordError(errorMessage: String?) { outcomes += "password" }
            override fun onKeysError() { outcomes += "keys" }
        }
        PasswordChangePresenter(view).startPasswordChange("battery staple".toByteArray(), "correct horse".toByteArray(), null)
        await { outcomes.isNotEmpty() }
        // The whole list is compared, so a second callback recorded before this line also fails
        // the test.
        assertEquals(listOf("failure"), outcomes)
    }
}
