/*
 * Signs in on a CloudServer, sets a PIN, marks the app locked and opens the PIN screen, then
 * unlocks with the account password instead of the PIN. A wrong password must show the error and
 * keep the screen open; the right one must finish it with RESULT_OK and clear the stored lock
 * flag. Main-looper work is driven by hand with the two polling helpers below.
 */
package applock

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lock2.LockHashes
import app.lock2.LockoutTimer
import app.lock2.PinCodeStorage
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** A signed-in user who forgot the PIN unlocks the app with the account's password. */
@RunWith(RobolectricTestRunner::class)
class MasterPasswordUnlockTest {

    private val storage get() = TermiusStorage.getInstance().keyValueStorage

    @After
    fun signOut() = TermiusStorage.getInstance().setApiKey(null)

    /**
     * Polls for up to 15 s. Each pass sleeps 20 ms and advances the main looper 100 ms, and check
     * throws IllegalStateException "timed out" once the deadline has passed.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Ten passes of 10 ms sleep and 100 ms of looper time, about one second of looper time in all.
     */
    private fun settle() = repeat(10) {
        Thread.sleep(10)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun accountPasswordUnlocksTheApp() {
        val server = CloudServer().start()
        server.createAccount("ann@example.com", "ann's pass")
        // Points the API client at this server before signIn, so the sign-in and the later
        // password check reach it.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        signIn(server, "ann@example.com", "ann's pass")
        PinCodeStorage(storage).apply { loadPin(); setPinCode("1234"); refreshLockSettings() }
        LockoutTimer(storage).startSession()
        storage.putBytes("6170705F6C6F636B6564", LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").toByteArray())
        val intent = Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction("pin_screen_action_enter")
        val activity = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        // Calls the visibility callback on the animated image by hand, so the lock animation
        // starts under Robolectric.
        activity.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        // The lock animation plays first; the button is tapped once it has settled.
        repeat(3) { settle() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.unlock_with_master_password_button)!!.visibility)
        activity.findViewById<View>(R.id.unlock_with_master_password_button)!!.performClick()
        // The password field exists only after the button's click is handled, so the test waits
        // for it.
        awaitUntil { activity.findViewById<View>(R.id.password_edit_text) != null }
        settle()

        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("wrong pass")
        settle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        val error = activity.findViewById<TextView>(R.id.password_error)!!
        awaitUntil { error.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.password_edit_text)!!.setText("ann's pass")
        settle()
        activity.findViewById<View>(R.id.unlock_button)!!.performClick()
        awaitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the lock flag back, with "x" as the fallback bytes if it is missing, and asserts
        // that it parses as unlocked.
        assertTrue(!LockHashes.parseSaltedFlag(String(storage.getBytes("6170705F6C6F636B6564", "x".toByteArray())), "6170705F6C6F636B6564", true))
        server.stop()
    }
}
