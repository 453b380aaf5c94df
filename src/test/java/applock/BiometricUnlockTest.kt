package applock

import android.hardware.biometrics.BiometricManager as FrameworkBiometricManager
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

/** J3: biometric unlock is offered only when permitted, possible on the device and turned on. */
@RunWith(RobolectricTestRunner::class)
class BiometricUnlockTest {

    private fun checker(): BiometricUnlockChecker {
        val storage = TermiusStorage.getInstance().keyValueStorage
        return BiometricUnlockChecker(
            BiometricPermissions(35),
            BiometricUnlockPreference(storage),
            BiometricManager.from(RuntimeEnvironment.getApplication()),
        )
    }

    private fun setEnabled(enabled: Boolean) = TermiusStorage.getInstance().keyValueStorage.putBytes(
        "7573655F746F7563685F6964", LockHashes.buildSaltedKey(enabled, "7573655F746F7563685F6964").toByteArray()
    )

    @Test
    fun offeredOnlyWhenPermittedCapableAndEnabled() {
        val application = RuntimeEnvironment.getApplication()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            application.getSystemService(FrameworkBiometricManager::class.java)
        ).setCanAuthenticate(true)
        shadowOf(application).grantPermissions("android.permission.USE_BIOMETRIC")

        setEnabled(false)
        assertFalse(checker().isBiometricUnlockAvailable())
        setEnabled(true)
        assertTrue(checker().isBiometricUnlockAvailable())

        shadowOf(application).denyPermissions("android.permission.USE_BIOMETRIC", "android.permission.USE_FINGERPRINT")
        assertFalse(checker().isBiometricUnlockAvailable())
    }
}
