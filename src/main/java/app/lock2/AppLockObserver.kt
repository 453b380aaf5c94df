package app.lock2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import storage.KeyValueStorage

/**
 * Joins the app lock to the app's run: when the app comes to the front, AppLockManager decides
 * whether the PIN screen opens; when it leaves, the unlock time is stamped, so the lock timeout
 * counts from then.
 */
class AppLockObserver(
    private val appLockManager: AppLockManager = AppLockManager(),
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var changingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1 && !changingConfigurations && activity !is PinScreenActivity) {
            writeDefaultsOnFirstRun(TermiusStorage.getInstance().keyValueStorage)
            appLockManager.checkLockState(activity)
            TermiusApplication.finishColdStart()
        }
        changingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        changingConfigurations = activity.isChangingConfigurations
        if (startedActivities == 0 && !changingConfigurations) {
            appLockManager.onAppStarted(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private const val LOCKED_KEY = "6170705F6C6F636B6564"
        private const val PIN_KEY = "70696E5F73637265656E5F696E74656E745F636F6465"
        private const val PIN_6_KEY = "365F6C656E6774685F70696E5F636F6465"
        private const val PATTERN_KEY = "70696E5F73637265656E5F6C6F636B5F636F6465"

        /** The app's lock flag; absent or unreadable counts as locked. */
        @JvmStatic
        fun isAppLocked(keyValueStorage: KeyValueStorage): Boolean {
            val locked = LockHashes.buildSaltedKey(true, LOCKED_KEY).toByteArray(Charsets.UTF_8)
            val stored = keyValueStorage.getBytes(LOCKED_KEY, locked)
            return LockHashes.parseSaltedFlag(String(stored, Charsets.UTF_8), LOCKED_KEY, true)
        }

        /**
         * A new install has no lock: its PIN codes and pattern are stored as "disabled" (the
         * markers AppLockManager and LockStateChecker compare with). Only done while none of
         * them is stored at all.
         */
        private fun writeDefaultsOnFirstRun(keyValueStorage: KeyValueStorage) {
            if (keyValueStorage.contains(PIN_KEY) || keyValueStorage.contains(PIN_6_KEY) ||
                keyValueStorage.contains(PATTERN_KEY)
            ) {
                return
            }
            keyValueStorage.putBytes(PIN_KEY, app.sync.crypto.CryptoUtils.getSHA256("disabled_pin_code").toByteArray(Charsets.UTF_8))
            keyValueStorage.putBytes(PIN_6_KEY, app.sync.crypto.CryptoUtils.getSHA256("disabled_pin_code_6_length").toByteArray(Charsets.UTF_8))
            keyValueStorage.putBytes(PATTERN_KEY, app.sync.crypto.CryptoUtils.getSHA1("disabled_lock_pattern").toByteArray(Charsets.UTF_8))
        }
    }
}
