/*
 * Drives the PIN lock end to end under Robolectric. Helpers store a PIN directly in the app's
 * key-value storage, open the PIN screen with a chosen intent action, type into its entry field,
 * and then let the main looper and background threads catch up. The first test goes through the
 * settings list and passes the result between MainActivity and the PIN screen. The other tests
 * seed storage, mark the app locked, and check unlocking, lockout timing and back-button handling.
 * Most steps that change the UI are followed by settle or a main-looper idle, because the screens
 * act only when queued work runs.
 */
package applock

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.lock2.AppLockManager
import app.lock2.LockHashes
import app.lock2.LockoutTimer
import app.lock2.PinCodeStorage
import app.lock2.PinEntryEditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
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

/** A PIN is set, then the PIN screen checks it; wrong PINs lock the screen for a while. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {

    /**
     * Read through a getter on each use, so it returns whatever storage the singleton holds after
     * the reflective reset in the settings test.
     */
    private val storage get() = TermiusStorage.getInstance().keyValueStorage

    /**
     * Stores the PIN through PinCodeStorage and then starts a lockout session. The Fibonacci test
     * shows that a freshly started session is not locked, so the screens opened next accept
     * entries at once.
     */
    private fun setPin(pin: String) {
        PinCodeStorage(storage).apply { loadPin(); setPinCode(pin); refreshLockSettings() }
        LockoutTimer(storage).startSession()
    }

    /**
     * Reads the lock marker. It takes the bytes stored under the lock key, or the bytes of "x"
     * when nothing is stored, decodes them as a String, and passes them to
     * LockHashes.parseSaltedFlag with the same key and true. The tests write the marker with
     * buildSaltedKey(true, key) and expect it to read true until a right PIN is entered.
     */
    private fun isAppLockedFlag(): Boolean = LockHashes.parseSaltedFlag(
        String(storage.getBytes("6170705F6C6F636B6564", "x".toByteArray())), "6170705F6C6F636B6564", true
    )

    /** Lets the lock animation (loaded off the main thread) and the transitions run. */
    private fun settle() = repeat(30) {
        // The real sleeps give background work time to finish. Each idle moves the main looper's
        // clock 100 ms and runs whatever became due, so 30 rounds cover about 0.6 s of wall time
        // and 3 s of looper time.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun openPinScreen(action: String): PinScreenActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction(action)
        // setup() takes the activity through create, start, resume and visible. The intent's
        // action decides which flow the screen runs, as the different tests show.
        val activity = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        // Robolectric does not tell the views that the window became visible; the lock animation
        // waits for that.
        activity.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        settle()
        return activity
    }

    private fun Activity.enter(pin: String) {
        // The screen reacts to the text being set, so no key events or submit are needed; settle
        // then lets the check and any transition run.
        findViewById<PinEntryEditText>(R.id.pin_entry_edit_text)!!.setText(pin)
        settle()
    }

    /**
     * From the start: the settings' PIN code row sets a PIN, entered twice (a mismatch starts over);
     * the next start asks for it; the row turns it off again.
     */
    @Test
    fun settingsSetAPinThatTheNextStartAsksFor() {
        // Clears the storage singleton's static field by reflection before any screen is built, so
        // this test does not work on storage that an earlier test filled.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = main.get().window.decorView
        clickTab(content, "Profile")
        waitForRow(content, "PIN code").performClick()
        // The PIN code row launches the PIN screen for a result. Its intent is taken from the
        // shadow and used below both to build that screen and to feed the result back.
        val intent = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals("pin_screen_action_set_pin", intent.intent.action)

        // Built from the captured intent rather than through openPinScreen, so the screen gets
        // exactly the set-PIN intent MainActivity sent. The visibility call and settle repeat what
        // openPinScreen does.
        val setup = Robolectric.buildActivity(PinScreenActivity::class.java, intent.intent).setup()
        val screen = setup.get()
        screen.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        settle()
        fun title() = screen.findViewById<TextView>(R.id.title)!!.text.toString()
        assertEquals(screen.getString(R.string.set_pin_code), title())
        screen.enter("1234")
        assertEquals(screen.getString(R.string.repeat_pin_code), title())
        // A second entry that differs starts the setup over.
        screen.enter("4321")
        assertEquals(screen.getString(R.string.set_pin_code), title())
        assertEquals(screen.getString(R.string.pin_codes_do_not_match), screen.findViewById<TextView>(R.id.error_message)!!.text.toString())
        assertFalse(screen.isFinishing)
        // Two matching entries: the first moves to the repeat prompt, and the second finishes the
        // screen with RESULT_OK.
        screen.enter("1234")
        screen.enter("1234")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Robolectric does not pass results between activities on its own, so the OK result is
        // handed to MainActivity here. The idle lets its handler run before the stored PIN is
        // checked.
        shadowOf(main.get()).receiveResult(intent.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(PinCodeStorage(storage).apply { loadPin() }.checkPinCode("1234"))
        // With a PIN set, the lock timeout can be picked.
        waitForRow(content, "Lock after").performClick()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The timeout picker is the most recent dialog. Its list items are matched by their text,
        // here the "5 minutes" entry.
        val timeouts = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val five = (0 until timeouts.adapter.count).first { timeouts.adapter.getItem(it).toString() == "5 minutes" }
        timeouts.performItemClick(null, five, five.toLong())
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The choice is stored as the bytes of the string "5" under its own key. The empty default
        // makes a missing value fail the comparison.
        assertEquals("5", String(storage.getBytes("70696E5F636F64655F74696D65", ByteArray(0))))
        // Both controllers are torn down so the next start builds a new MainActivity with no
        // screens left over.
        setup.pause().stop().destroy()
        main.pause().stop().destroy()

        // The next start asks for the new PIN.
        TermiusApplication::class.java.getDeclaredField("coldStart").apply { isAccessible = true }.setBoolean(null, true)
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains the application's queue of started intents lazily. The sequence ends when the
        // queue returns null, and any stops at the first intent with the enter action.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(started.any { it.action == "pin_screen_action_enter" })
        // The lock screen is opened afresh with the same action rather than from the drained
        // intent.
        val lock = openPinScreen("pin_screen_action_enter")
        lock.enter("1234")
        assertFalse(isAppLockedFlag())
        lock.finish()

        // Turned off in the settings, no PIN is asked for any more.
        val nextContent = next.get().window.decorView
        clickTab(nextContent, "Profile")
        waitForRow(nextContent, "PIN code").performClick()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Tapping the row again with a PIN set is expected to leave AppLockManager reporting no
        // pending lock-settings change for this storage.
        assertFalse(AppLockManager().isLockSettingsChanged(storage))
        next.pause().stop().destroy()
    }

    /** Taps the navigation item labelled [label]. */
    private fun clickTab(root: View, label: String) {
        // Searches the Compose semantics tree because the tabs are reached as semantics nodes, not
        // views. A node must both carry the label and have a click action, which skips plain text
        // nodes with the same words.
        val node = shared.nodes(root).first { node ->
            shared.texts(node).contains(label) && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invokes the click action directly instead of simulating a touch; the idle then runs the
        // navigation it queues.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The settings list's row whose title reads [title], once the list shows it. */
    private fun waitForRow(root: View, title: String): View {
        // Polls against a 10 s wall-clock deadline, because the list fills in asynchronously and
        // may need scrolling before the row exists. It throws AssertionError if the row never
        // appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // A TextView with the exact title is mapped to its row through shared.boundRow, and
            // the first non-null row is returned at once.
            shared.textViews(root).firstOrNull { it.text.toString() == title }?.let { shared.boundRow(it) }?.let { return it }
            // A row below the list's end comes into view as the list scrolls down.
            generateSequence(listOf(root)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, it.height / 3) }
            // The sequence walks the view tree level by level and stops when a level has no
            // children. Each RecyclerView scrolls a third of its height per pass, and the short
            // idle and sleep let new rows bind before the next search.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        throw AssertionError("no \"$title\" row")
    }

    @Test
    fun rightPinUnlocksTheApp() {
        setPin("1234")
        // Writes the salted marker for true, so the screen opens locked and isAppLockedFlag reads
        // true until a right PIN clears it.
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
        // One wrong PIN gives a 60-second lockout, the first step of the lockout sequence, so the
        // message is formatted with 60.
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
        // Advancing the shadow clock 61 s moves past the 60 s lockout, so the right PIN is
        // accepted and clears the marker.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        activity.enter("1234")
        assertFalse(isAppLockedFlag())
    }

    @Test
    fun lockoutGrowsAlongFibonacciMinutes() {
        val timer = LockoutTimer(storage).apply { startSession() }
        // Each endSession lengthens the lockout. (seconds + 59) / 60 rounds up to whole minutes:
        // 60 s gives 1 and 61 s would give 2. Five sessions are expected to give 1, 2, 3, 5 and 8.
        val minutes = (1..5).map {
            timer.endSession()
            (timer.getSessionTime() + 59) / 60
        }
        assertEquals(listOf(1L, 2L, 3L, 5L, 8L), minutes)
        // Starting a new session leaves the timer unlocked, even after five lockouts.
        timer.startSession()
        assertFalse(timer.isLocked())
    }

    @Test
    fun confirmationCanBeCancelledButTheLockCannot() {
        setPin("1234")
        // Under the confirm action, back cancels the screen with RESULT_CANCELED.
        val confirm = openPinScreen("pin_screen_action_confirm_4")
        confirm.onBackPressedDispatcher.onBackPressed()
        assertTrue(confirm.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).resultCode)

        val lock = openPinScreen("pin_screen_action_enter")
        // Under the enter action, back is swallowed and the lock screen stays open.
        lock.onBackPressedDispatcher.onBackPressed()
        assertFalse(lock.isFinishing)
    }
}
