/*
 * Covers pattern lock three ways: setting a pattern through the Profile settings row and the PIN
 * screen's set-pattern mode, clearing it through PatternLockController, and unlocking a locked app
 * by drawing on the lock screen. Drawing is simulated with raw touch events at cell centres, and
 * the main looper is advanced by hand after each step. The @After hook clears any stored pattern
 * so each test starts with the lock off.
 */
package applock

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.biometric2.PatternLockController
import app.lock2.AppLockManager
import app.lock2.LockHashes
import app.lock2.LockoutTimer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/** With a pattern set, the lock screen asks for it; a wrong one keeps the app locked, the right one unlocks. */
@RunWith(RobolectricTestRunner::class)
class PatternLockTest {

    /**
     * A getter, so each use reads the current storage instance, including after the reset in the
     * first test.
     */
    private val storage get() = TermiusStorage.getInstance().keyValueStorage

    @After
    fun removePattern() = PatternLockController(storage).run { initPattern(); clearLockInput(); onUnlocked() }

    /**
     * Thirty passes of 20 ms sleep and 100 ms of looper time: about 0.6 s real and 3 s of looper
     * time.
     */
    private fun settle() = repeat(30) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Draws through the dots (row, column) of the 3x3 grid with one finger. */
    private fun LockPatternView.draw(vararg cells: Pair<Int, Int>) {
        // Maps each cell to its centre; on a 300×300 view, (0, 2) gives x = 2.5 × 100 = 250 and y
        // = 0.5 × 100 = 50.
        val points = cells.map { (row, column) -> (column + 0.5f) * width / 3 to (row + 0.5f) * height / 3 }
        // One down time serves the whole gesture, with each event one millisecond later, so the
        // view reads it as a single stroke.
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0))
        }
        val (x, y) = points.last()
        // Lifts the finger at the last point, one millisecond after the final move.
        dispatchTouchEvent(MotionEvent.obtain(time, time + cells.size, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** The settings' pattern row sets a pattern, drawn twice (a different second drawing is refused); the lock then asks for it. */
    @Test
    fun settingsSetAPatternDrawnTwice() {
        // Drops the storage singleton so the settings start with no pattern or PIN.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = main.get().window.decorView
        val tab = shared.nodes(content).first { shared.texts(it).contains("Profile") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits up to 10 s for the "Pattern lock" row to appear on the Profile tab.
        val end = System.currentTimeMillis() + 10_000
        var row: View? = null
        while (row == null && System.currentTimeMillis() < end) {
            settle()
            row = shared.textViews(content).firstOrNull { it.text.toString() == "Pattern lock" }?.let { shared.boundRow(it) }
        }
        row!!.performClick()
        // The row asks for a result; the intent is taken from the shadow and the screen is built
        // from it by hand.
        val request = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals("pin_screen_action_set_pattern", request.action)

        val setup = Robolectric.buildActivity(PinScreenActivity::class.java, request).setup()
        val screen = setup.get()
        screen.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        repeat(3) { settle() }
        val patternView = screen.findViewById<LockPatternView>(R.id.lock_pattern_view)!!
        val title = screen.findViewById<TextView>(R.id.title)!!
        val next = screen.findViewById<android.widget.Button>(R.id.continue_button)!!
        assertEquals(screen.getString(R.string.alp_42447968_msg_draw_an_unlock_pattern), title.text.toString())

        // First drawing: the top row left to right, then down to the middle-right cell.
        patternView.draw(0 to 0, 0 to 1, 0 to 2, 1 to 2)
        assertEquals(screen.getString(R.string.alp_42447968_msg_pattern_recorded), title.text.toString())
        next.performClick(); settle()
        assertEquals(screen.getString(R.string.alp_42447968_msg_redraw_pattern_to_confirm), title.text.toString())
        // The diagonal differs from the first drawing, so the screen refuses it; the next drawing
        // repeats the first one.
        patternView.draw(0 to 0, 1 to 1, 2 to 2, 2 to 1)
        assertEquals(LockPatternView.DisplayMode.Wrong, patternView.displayMode)
        assertEquals(View.GONE, next.visibility)
        patternView.draw(0 to 0, 0 to 1, 0 to 2, 1 to 2)
        assertEquals(screen.getString(R.string.alp_42447968_msg_your_new_unlock_pattern), title.text.toString())
        next.performClick(); settle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        setup.pause().stop().destroy()
        main.pause().stop().destroy()

        // A new controller reads the saved pattern back from storage, so this checks what was
        // stored rather than the screen's state.
        val stored = PatternLockController(storage).apply { initPattern() }
        assertTrue(stored.isPatternMatching(listOf(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(0, 2), LockPatternView.Cell.of(1, 2))))
        // Setting a pattern counts as a change of lock settings for AppLockManager.
        assertTrue(AppLockManager().isLockSettingsChanged(storage))
        // The lock screen asks for the pattern in place of a PIN.
        val lock = Robolectric.buildActivity(PinScreenActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction("pin_screen_action_enter")).setup()
        // Checked by fragment type, with no drawing needed.
        assertTrue(lock.get().supportFragmentManager.fragments.any { it is app.biometric2.PatternUnlockFragment })
        lock.pause().stop().destroy()
    }

    /** Clearing the pattern turns the lock off. */
    @Test
    fun clearedPatternLeavesTheLockOff() = PatternLockController(storage).run {
        // initPattern is called before setPattern here, as in every use of a controller in this
        // file.
        initPattern()
        setPattern(listOf(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(1, 1)))
        assertTrue(isLockEnabled())
        clearLockInput()
        assertFalse(isLockEnabled())
    }

    @Test
    fun rightPatternUnlocksTheApp() {
        PatternLockController(storage).run {
            // Sets a three-cell pattern and marks the app unlocked before the lock flag is set
            // below.
            initPattern()
            setPattern(listOf(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(1, 1)))
            onUnlocked()
        }
        // Starts a lockout session before the locked flag is written and the screen opens.
        LockoutTimer(storage).startSession()
        storage.putBytes("6170705F6C6F636B6564", LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").toByteArray())
        val intent = Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction("pin_screen_action_enter")
        val activity = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.animated_image)!!.onVisibilityAggregated(true)
        repeat(3) { settle() }
        val patternView = activity.findViewById<LockPatternView>(R.id.lock_pattern_view)!!
        assertEquals(View.VISIBLE, patternView.visibility)

        // The diagonal (0,0), (1,1), (2,2) is not the stored (0,0), (0,1), (1,1).
        patternView.draw(0 to 0, 1 to 1, 2 to 2)
        assertEquals(LockPatternView.DisplayMode.Wrong, patternView.displayMode)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.message)!!.visibility)
        assertFalse(activity.isFinishing)

        // The first wrong pattern locks the screen for a minute.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        // Drawn after the system clock has been moved 61 s forward, the stored pattern is
        // accepted.
        patternView.draw(0 to 0, 0 to 1, 1 to 1)
        repeat(3) { settle() }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The stored lock flag now parses as unlocked.
        assertFalse(LockHashes.parseSaltedFlag(String(storage.getBytes("6170705F6C6F636B6564", "x".toByteArray())), "6170705F6C6F636B6564", true))
    }
}
