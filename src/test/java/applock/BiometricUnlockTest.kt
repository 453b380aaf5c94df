/*
 * Checks when biometric unlock is offered, then runs it end to end. The availability check joins a
 * permission rule, the stored on/off preference and the platform's BiometricManager, whose
 * Robolectric shadow is set to capable; flags are written as salted strings built by LockHashes.
 * The end-to-end test turns the feature on from the Profile tab's settings row, marks the app
 * locked, opens the PIN screen and lets the shadow prompt succeed.
 */
package applock

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager as FrameworkBiometricManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.lock2.PinCodeStorage
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.biometric.BiometricManager
import app.lock2.BiometricPermissions
import app.lock2.BiometricUnlockChecker
import app.lock2.BiometricUnlockPreference
import app.lock2.LockHashes
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Biometric unlock is offered only when permitted, possible on the device and turned on. */
@RunWith(RobolectricTestRunner::class)
class BiometricUnlockTest {

    private companion object {
        const val LOCKED_KEY = "6170705F6C6F636B6564"
    }

    /**
     * Builds a new checker on every call, so each assertion reads the current preference and
     * permissions.
     */
    private fun checker(): BiometricUnlockChecker {
        val storage = TermiusStorage.getInstance().keyValueStorage
        return BiometricUnlockChecker(
            BiometricPermissions(35),
            BiometricUnlockPreference(storage),
            BiometricManager.from(RuntimeEnvironment.getApplication()),
        )
    }

    /**
     * Writes the preference as the salted string for the flag, keyed by the same name it is salted
     * with.
     */
    private fun setEnabled(enabled: Boolean) = TermiusStorage.getInstance().keyValueStorage.putBytes(
        "7573655F746F7563685F6964", LockHashes.buildSaltedKey(enabled, "7573655F746F7563685F6964").toByteArray()
    )

    /**
     * From the start: with a PIN set, the settings' biometric row turns biometric unlock on; the
     * lock screen then shows the biometric prompt, and a recognised finger unlocks the app.
     */
    @Test
    fun settingOnTheLockScreenOffersThePromptWhichUnlocks() {
        // Drops the storage singleton so this test starts without an earlier PIN or flag.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val application = RuntimeEnvironment.getApplication()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            application.getSystemService(FrameworkBiometricManager::class.java)
        ).setCanAuthenticate(true)
        shadowOf(application).grantPermissions("android.permission.USE_BIOMETRIC")
        val storage = TermiusStorage.getInstance().keyValueStorage
        PinCodeStorage(storage).apply { loadPin(); setPinCode("1234"); refreshLockSettings() }
        // The app was unlocked at its last start.
        storage.putBytes(LOCKED_KEY, LockHashes.buildSaltedKey(false, LOCKED_KEY).toByteArray())
        TermiusApplication.finishColdStart()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = main.get().window.decorView
        // The tab is a Compose node: it is found by its text and its click action, and that action
        // is invoked directly.
        val tab = shared.nodes(content).first { shared.texts(it).contains("Profile") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // performClick returns a Boolean, so the result is non-null, and the wait ends, as soon as
        // the row is found and clicked.
        assertTrue(shared.awaitMain {
            shared.textViews(content).firstOrNull { it.text.toString() == "Unlock with biometrics" }?.let { shared.boundRow(it) }?.performClick() != null
        })
        // Lets the click's work run on the main looper before the screen is torn down and the
        // preference is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        main.pause().stop().destroy()
        assertTrue(BiometricUnlockPreference(storage).isBiometricUnlockEnabled())

        // Marks the app locked before the PIN screen opens, so the final assertion shows that the
        // prompt unlocked it.
        storage.putBytes(LOCKED_KEY, LockHashes.buildSaltedKey(true, LOCKED_KEY).toByteArray())
        val intent = Intent(application, PinScreenActivity::class.java).setAction("pin_screen_action_enter")
        val lock = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup()
        try {
            assertTrue(shared.awaitMain { ShadowBiometricPrompt.getCurrentPrompt() != null })
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertTrue(shared.awaitMain { lock.get().isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).resultCode)
            assertFalse(TermiusApplication.isAppLocked())
        } finally {
            lock.pause().stop().destroy()
            ShadowBiometricPrompt.reset()
        }
    }

    @Test
    fun offeredOnlyWhenPermittedCapableAndEnabled() {
        val application = RuntimeEnvironment.getApplication()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            application.getSystemService(FrameworkBiometricManager::class.java)
        ).setCanAuthenticate(true)
        shadowOf(application).grantPermissions("android.permission.USE_BIOMETRIC")

        // With permission and capability in place, the stored flag alone decides.
        setEnabled(false)
        assertFalse(checker().isBiometricUnlockAvailable())
        setEnabled(true)
        assertTrue(checker().isBiometricUnlockAvailable())

        // Denying both permissions makes it unavailable even though the flag is still on.
        shadowOf(application).denyPermissions("android.permission.USE_BIOMETRIC", "android.permission.USE_FINGERPRINT")
        assertFalse(checker().isBiometricUnlockAvailable())
    }
}
