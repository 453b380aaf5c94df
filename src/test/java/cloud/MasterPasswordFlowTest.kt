/*
 * Drives the master password screens of NavigationPopUpWhenLargeProtectedActivity against a
 * loopback CloudServer. Before the flow starts, a signed-in account's stored token is replaced
 * with "stale" and its encryption secret is cleared. The email screen's continue button leads to
 * the password screen. There, a wrong password must leave the activity open and the stale token in
 * place. The right password must finish the activity with result code 1001, store a new token and
 * mark the master password as set. The base URL is written first, so the app's requests go to the
 * loopback server.
 */
package cloud

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity
import com.server.auditor.ssh.client.navigation.account.MasterPasswordEnterPasswordScreen
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.awaitMain
import shared.signIn

/** The master password flow signs the account in again with its password (LoginInteractor) against the loopback cloud service. */
@RunWith(RobolectricTestRunner::class)
class MasterPasswordFlowTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        val syncEnd = System.currentTimeMillis() + 30_000
        // Polls every 25 ms while the sync_in_progress flag is set, for at most 30 seconds, so the
        // server is not stopped under a running sync. On timeout it stops the server anyway,
        // without failing the test.
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        server.stop()
    }

    @Test
    fun passwordStepSignsInAgainAndClosesTheFlow() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        // The service refused the key: the vault's key is asked for again.
        storage.setApiKey(storage.getApiKey()!!.copy(token = "stale"))
        storage.setEncryptionSecret(null)
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity::class.java)
            .setAction("masterPasswordFlow").putExtras(MasterPasswordEnterEmailScreenArgs("ann@example.com").toBundle())
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        // The email arrives through the intent extras, so one click on the first screen's continue
        // button is enough to move on to the password screen.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<Button>(R.id.continue_button).performClick()
        ShadowLooper.idleMainLooper()
        // The cast throws if the click did not navigate to the password screen.
        val screen = host.childFragmentManager.primaryNavigationFragment as MasterPasswordEnterPasswordScreen
        fun enter(password: String) {
            screen.requireView().requireViewById<EditText>(R.id.password_edit_text).setText(password)
            ShadowLooper.idleMainLooper()
            screen.requireView().requireViewById<Button>(R.id.continue_button).performClick()
            // Idles the main looper for about five seconds (200 × 25 ms), giving the sign-in
            // attempt time to finish before the caller asserts.
            repeat(200) { Thread.sleep(25); ShadowLooper.idleMainLooper() }
        }
        enter("wrong")
        assertFalse(flow.isFinishing)
        assertEquals("stale", storage.getApiKey()!!.token)
        enter("correct horse")
        // The sign-in's key derivation and requests take longer on a loaded machine.
        assertTrue(awaitMain { flow.isFinishing })
        assertEquals(1001, shadowOf(flow).resultCode)
        assertNotEquals("stale", storage.getApiKey()!!.token)
        assertTrue(storage.isMasterPasswordSet())
    }
}
