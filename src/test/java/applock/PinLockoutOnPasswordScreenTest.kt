/*
 * Checks that a PIN lockout carries over to the master-password screen. The test signs in with an
 * API key, stores a PIN, records one wrong attempt and marks the app locked. It then opens the
 * enter-PIN screen, switches to the password screen, and polls until that screen's message
 * appears, reading the lockout from the text and the progress bar. signOut clears the API key
 * after the test so later tests start signed out.
 */
package applock

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.lock2.LockHashes
import app.lock2.LockoutTimer
import app.lock2.PinCodeStorage
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J: a user locked out of the PIN who moves on to the account's password sees how long the lockout still runs. */
@RunWith(RobolectricTestRunner::class)
class PinLockoutOnPasswordScreenTest {

    private val storage get() = TermiusStorage.getInstance().keyValueStorage

    @After
    fun signOut() = TermiusStorage.getInstance().setApiKey(null)

    /**
     * Ten rounds move the main looper's clock one second in total, while the real sleeps let
     * background work finish.
     */
    private fun settle() = repeat(10) {
        Thread.sleep(10)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun passwordScreenShowsThePinLockout() {
        TermiusStorage.getInstance().setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        PinCodeStorage(storage).apply { loadPin(); setPinCode("1234"); refreshLockSettings() }
        // One wrong PIN: a lockout of one minute.
        LockoutTimer(storage).apply { startSession(); endSession() }
        // Marks the app locked with the salted marker, so the enter flow opens with the lockout in
        // force.
        storage.putBytes("6170705F6C6F636B6564", LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").toByteArray())
        val intent = Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction("pin_screen_action_enter")
        val controller = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        // Three settles, three seconds of looper time, let the screen's animation and transitions
        // finish before the button is used.
        repeat(3) { settle() }
        activity.findViewById<View>(R.id.unlock_with_master_password_button)!!.performClick()
        // Waits up to 15 s of wall time for the message to be filled. check throws
        // IllegalStateException with "timed out" if it never is.
        val end = System.currentTimeMillis() + 15_000
        while (activity.findViewById<TextView>(R.id.message_text_view)?.text.isNullOrEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            settle()
        }
        assertTrue(activity.findViewById<TextView>(R.id.message_text_view)!!.text.startsWith("Too many attempts"))
        // Max and progress are both expected to be 1, matching the single minute of lockout
        // recorded above.
        assertEquals(1, activity.findViewById<ProgressBar>(R.id.timeout_progress_bar)!!.max)
        assertEquals(1, activity.findViewById<ProgressBar>(R.id.timeout_progress_bar)!!.progress)
        controller.pause().stop().destroy()
    }
}
