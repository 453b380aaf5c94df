/*
 * Signs in, starts the main screen, then spoils the stored token and makes one signed request so
 * the server answers 401; the test then waits for the app to start the master-password flow for
 * that email. Background sync is polled through the "sync_in_progress" flag after start and at
 * teardown, before the key and the server are removed.
 */
package account

import app.di.ServiceLocator
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** A signed request the cloud refuses (401) makes the start screen ask for the account's password again (UnauthorizedHandler). */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedPromptTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Polls up to 400 times. Each pass while sync runs sleeps 25 ms and advances the main looper
     * 20 ms, so the wait tops out near 10 s of real sleep, and passes after the flag clears do
     * nothing.
     */
    private fun settleSync() = repeat(400) {
        if (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false)) { Thread.sleep(25); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        settleSync()
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun refusedSignedRequestAsksForThePassword() {
        ShadowChoreographer.setPaused(true)
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        settleSync()
        // Drains the activities started so far, so the later poll sees only what the 401 triggers.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        storage.setApiKey(storage.getApiKey()!!.copy(token = "stale"))
        val refused = runBlocking(Dispatchers.IO) { ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient()!!.requestEmailConfirmation() }
        assertEquals(401, refused.code())
        var started: android.content.Intent? = null
        // Up to 200 polls of 25 ms each, stopping once an activity start shows up.
        repeat(200) { if (started == null) { Thread.sleep(25); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); started = shadowOf(activity).nextStartedActivity } }
        assertEquals("masterPasswordFlow", started!!.action)
        assertEquals("ann@example.com", started!!.getStringExtra("email"))
    }
}
