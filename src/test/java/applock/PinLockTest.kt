package applock

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.lock2.LockHashes
import app.lock2.LockoutTimer
import app.lock2.PinCodeStorage
import app.lock2.PinEntryEditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowSystemClock

/** J1: a PIN is set, then the PIN screen checks it; wrong PINs lock the screen for a while. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {

    private val storage get() = TermiusStorage.getInstance().keyValueStorage

    private fun setPin(pin: String) {
        PinCodeStorage(storage).apply { loadPin(); setPinCode(pin); refreshLockSettings() }
        LockoutTimer(storage).startSession()
    }

    private fun isAppLockedFlag(): Boolean = LockHashes.parseSaltedFlag(
        String(storage.getBytes("6170705F6C6F636B6564", "x".toByteArray())), "6170705F6C6F636B6564", true
    )

    /** Lets the lock animation (loaded off the main thread) and the transitions run. */
    private fun settle() = repeat(30) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun openPinScreen(action: String): PinScreenActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction(action)
        val activity = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        // Robolectric does not tell the views that the window became visible; the lock animation
        // waits for that.
        activity.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        settle()
        return activity
    }

    private fun Activity.enter(pin: String) {
        findViewById<PinEntryEditText>(R.id.pin_entry_edit_text)!!.setText(pin)
        settle()
    }

    @Test
    fun rightPinUnlocksTheApp() {
        setPin("1234")
        storage.putBytes("6170705F6C6F636B6564", LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").toByteArray())
        val activity = openPinScreen("pin_screen_action_enter")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pin_entry_edit_text)!!.visibility)
        activity.enter("1234")
        assertFalse(isAppLockedFlag())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun wrongPinKeepsTheLockAndBlocksTriesUntilTheLockoutEnds() {
        setPin("1234")
        storage.putBytes("6170705F6C6F636B6564", LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").toByteArray())
        val activity = openPinScreen("pin_screen_action_enter")
        activity.enter("9999")
        assertTrue(isAppLockedFlag())
        assertFalse(activity.isFinishing)
        assertEquals(
            activity.getString(R.string.pin_code_locked_out, 60L),
            activity.findViewById<TextView>(R.id.error_message)!!.text.toString()
        )
        // During the lockout even the right PIN is refused.
        activity.enter("1234")
        assertTrue(isAppLockedFlag())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        activity.enter("1234")
        assertFalse(isAppLockedFlag())
    }

    @Test
    fun lockoutGrowsAlongFibonacciMinutes() {
        val timer = LockoutTimer(storage).apply { startSession() }
        val minutes = (1..5).map {
            timer.endSession()
            (timer.getSessionTime() + 59) / 60
        }
        assertEquals(listOf(1L, 2L, 3L, 5L, 8L), minutes)
        timer.startSession()
        assertFalse(timer.isLocked())
    }

    @Test
    fun confirmationCanBeCancelledButTheLockCannot() {
        setPin("1234")
        val confirm = openPinScreen("pin_screen_action_confirm_4")
        confirm.onBackPressedDispatcher.onBackPressed()
        assertTrue(confirm.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).resultCode)

        val lock = openPinScreen("pin_screen_action_enter")
        lock.onBackPressedDispatcher.onBackPressed()
        assertFalse(lock.isFinishing)
    }
}
