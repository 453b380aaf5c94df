/*
 * Drives app-lock decisions through the main screen's start and through AppLockManager directly,
 * with the PIN written into key-value storage and each test run on storage rebuilt from nothing. A
 * set PIN makes the start open the PIN screen with the enter action; a warm start checks how long
 * ago the app was unlocked.
 */
package applock

import android.app.Activity
import app.lock2.AppLockManager
import app.lock2.LockHashes
import app.lock2.PinCodeStorage
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Joined to the start: the app opens the PIN screen when a PIN is set, and keeps the timeout. */
@RunWith(RobolectricTestRunner::class)
class AppLockStartTest {

    /**
     * A getter, so each use fetches the current instance after the reset below.
     */
    private val storage get() = TermiusStorage.getInstance().keyValueStorage
    private val application get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun freshStorage() {
        // The storage singleton outlives Robolectric's per-test application.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    private fun startApp(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Values go in as the string's bytes, so times and flags are written as text.
     */
    private fun put(key: String, value: String) = storage.putBytes(key, value.toByteArray())

    @Test
    fun newInstallStartsWithoutLock() {
        startApp()
        assertNull(application.nextStartedActivity)
        assertFalse(TermiusApplication.isAppLocked())
    }

    @Test
    fun setPinLocksTheAppOnStart() {
        // Loads the stored PIN state before setting the new one, then refreshes the lock settings
        // from it.
        PinCodeStorage(storage).apply { loadPin(); setPinCode("1234"); refreshLockSettings() }
        startApp()
        val intent = application.nextStartedActivity
        assertEquals(PinScreenActivity::class.java.name, intent.component!!.className)
        assertEquals("pin_screen_action_enter", intent.action)
        assertTrue(TermiusApplication.isAppLocked())
    }

    @Test
    fun warmStartInsideTheTimeoutSkipsThePinScreenAndAfterItLocks() {
        PinCodeStorage(storage).apply { loadPin(); setPinCode("1234"); refreshLockSettings() }
        // Ends the cold start before the lock checks below, which the test treats as warm starts.
        TermiusApplication.finishColdStart()
        put("70696E5F636F64655F74696D65", "5")
        put("6170705F6C6F636B6564", LockHashes.buildSaltedKey(false, "6170705F6C6F636B6564"))
        val context = RuntimeEnvironment.getApplication()

        // Unlock time 240,000 ms ago (4 × 60,000): the check starts no activity and the app stays
        // unlocked.
        put("6170705F756E6C6F636B5F74696D65", (System.currentTimeMillis() - 4 * 60_000).toString())
        AppLockManager().checkLockState(context)
        assertNull(application.nextStartedActivity)
        assertFalse(TermiusApplication.isAppLocked())

        // 360,000 ms ago this time: the same check opens the PIN screen and locks the app.
        put("6170705F756E6C6F636B5F74696D65", (System.currentTimeMillis() - 6 * 60_000).toString())
        AppLockManager().checkLockState(context)
        assertEquals(PinScreenActivity::class.java.name, application.nextStartedActivity.component!!.className)
        assertTrue(TermiusApplication.isAppLocked())
    }
}
