/*
 * Sends the platform connectivity broadcast to a running MainActivity twice: first flagged as
 * having no connectivity, then without the flag. After each send it checks the shared
 * TermiusStorage: the sync status store after the first, the connection flag after the second.
 */
package shell

import android.content.Intent
import android.net.ConnectivityManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The main activity follows the network: offline marks the sync offline, online is noted. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {

    @Test
    fun connectivityChangesReachTheSyncState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val storage = TermiusStorage.getInstance()

        activity.sendBroadcast(
            Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true)
        )
        // The broadcast is handled on the main looper, so the looper is drained before the store
        // is read.
        ShadowLooper.idleMainLooper()
        assertEquals("offline", storage.syncStatusStore.value)

        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        assertTrue(storage.isConnectionAvailable)
    }
}
