/*
 * Checks that a local broadcast with the key refresh action becomes an IdentityUpdatedEvent on the
 * default EventBus while MainActivity is resumed, and no longer does once the activity is paused.
 * The test object subscribes itself and counts the events it receives. The static singletons are
 * reset before each run, so only this test's activity receives the broadcast.
 */
package shell

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The syncs' key refresh broadcast reaches the open screens while the main screen is in front, and only then. */
@RunWith(RobolectricTestRunner::class)
class RefreshBroadcastTest {

    /**
     * Counts events received while this object is registered. It must stay at 1 after the paused
     * send.
     */
    private var identityUpdates = 0

    @Subscribe
    fun onIdentityUpdated(event: KeychainFragment.IdentityUpdatedEvent) {
        identityUpdates++
    }

    @Before
    fun freshStorage() {
        // Clearing the static field means the activity built below does not reuse a TermiusStorage
        // instance left by an earlier test.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        // Earlier tests' activities stay registered with the process-wide broadcast manager.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun keysRefreshIsPassedOnWhileResumed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Registering only after setup means events posted while the activity starts are not
        // counted.
        EventBus.getDefault().register(this)
        try {
            val broadcasts = LocalBroadcastManager.getInstance(main.get())
            broadcasts.sendBroadcast(Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS"))
            // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled
            // before the count is read.
            ShadowLooper.idleMainLooper()
            assertEquals(1, identityUpdates)

            // Pausing is the only change between the two sends, so an unchanged count ties
            // delivery to the resumed state.
            main.pause()
            broadcasts.sendBroadcast(Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS"))
            ShadowLooper.idleMainLooper()
            assertEquals(1, identityUpdates)
        } finally {
            // Unregistering first keeps later events from reaching this test object.
            EventBus.getDefault().unregister(this)
            main.stop().destroy()
        }
    }
}
