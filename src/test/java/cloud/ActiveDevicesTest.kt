/*
 * Runs against a loopback CloudServer. Signing in registers this device with its push token, and a
 * second device is registered through DeviceActivationSync. The account screen's popup menu then
 * opens the device list, which should show both names, and its button closes it. A separate case
 * opens the device list without signing in and expects the load error. Activities are tracked in
 * started, so teardown can destroy them before the server stops.
 */
package cloud

import android.view.View
import android.widget.TextView
import account.openAccountScreen
import account.settleUntil
import account.views
import app.di.ServiceLocator
import app.sync.DeviceActivationSync
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import shared.signIn

/** Sign-in registers the device (with its push token); the account menu's "Backup and sync devices" lists the account's devices. */
@RunWith(RobolectricTestRunner::class)
class ActiveDevicesTest {
    /**
     * The server starts when the test instance is created, so JUnit gives each case a fresh one.
     */
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    /**
     * Every activity built here is added, so stop() can tear down all of them.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Destroys the activities newest first. runCatching keeps one failed teardown from
        // skipping the rest.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Waits for any running sync to clear its flag before the key is dropped and the server
        // stops underneath it.
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun signInRegistersTheDeviceAndTheAccountMenuListsBothDevices() {
        // Points the API client at the loopback server before the account exists and before
        // signing in.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        val account = openAccountScreenSignedIn()
        // Sign-in registered this device, with the push token MainActivity's start fetched.
        settleUntil({ server.devices("ann@example.com").toString() }) {
            // Waits until exactly one device is registered and its push token is not empty.
            server.devices("ann@example.com").let { it.size == 1 && it.values.single().isNotEmpty() }
        }
        val (name, pushToken) = server.devices("ann@example.com").entries.single().toPair()
        assertEquals(storage.deviceName, name)
        // A second device of the account registers itself the same way.
        runBlocking {
            // Registers a second device of the same account through the sync API, so the list has
            // two entries.
            DeviceActivationSync(ServiceLocator.syncApiClientFactory, Dispatchers.IO).updateDeviceActivationStatus(
                MobileDevice("push-2", "1.0", "14", "tablet-token", true, null, "android", "Ann's tablet", "Tab S9"),
            )
        }

        // A long click on the action bar's right button opens the account popup menu.
        account.window.decorView.requireViewById<View>(R.id.action_bar_custom_right_button).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "Backup and sync devices" }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        var intent: android.content.Intent? = null
        // Polls for the next started activity until it targets NavigationRouterActivity. The elvis
        // keeps a match once found, since the queue is consumed on each read.
        settleUntil {
            intent = intent ?: shadowOf(account).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == NavigationRouterActivity::class.java.name }
            intent != null
        }
        val screen = Robolectric.buildActivity(NavigationRouterActivity::class.java, intent).also { started += it }.setup().get()
        fun rows() = views(screen.window.decorView, TextView::class.java).map { it.text.toString() }
        // Rows are matched by prefix, because a row's text may carry more than the device name.
        settleUntil({ rows().toString() }) { rows().any { it.startsWith("Ann's tablet") } }
        assertTrue(rows().toString(), rows().any { it.startsWith(storage.deviceName) })
        assertTrue(!screen.isFinishing)
        // The screen's button finishes the activity, which the assertions on both sides of it
        // check.
        screen.window.decorView.requireViewById<View>(R.id.button).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSignedOutDeviceListShowsTheError() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        // This action string opens the device screen directly, with no signed-in account.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NavigationRouterActivity::class.java)
            .setAction("backUpAndSyncDevicesScreen")
        val screen = Robolectric.buildActivity(NavigationRouterActivity::class.java, intent).also { started += it }.setup().get()
        fun rows() = views(screen.window.decorView, TextView::class.java).map { it.text.toString() }
        // The list cannot load without an account, so the screen should show this error row.
        settleUntil({ rows().toString() }) { "The devices could not be loaded" in rows() }
    }

    /**
     * Signs in before opening the account screen, so the menu and device list belong to that
     * account.
     */
    private fun openAccountScreenSignedIn(): android.app.Activity {
        signIn(server, "ann@example.com", "correct horse")
        return openAccountScreen(started)
    }
}
