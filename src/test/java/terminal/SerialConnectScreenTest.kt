/*
 * Exercises the new-connection panel's serial flow as a Pro user against a local cloud server,
 * with USB connections shadowed by SerialWriteOrderTest's ShadowAdapterConnection. Each test
 * attaches adapters through Robolectric's USB manager shadow, signs in, and reaches the serial
 * screen through the Connections tab or an intent. It then checks which sessions SessionManager
 * holds. tearDown destroys the activity, ends all sessions and waits for them to go, cancels
 * queued connection flows, clears the stored API key and stops the server.
 */
package terminal

import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbManager
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shared.await
import shared.click
import shared.clickSheet
import shared.clickable
import shared.signIn
import shared.texts
import shared.waitFor
import shared.waitForSheet
import shared.windowNodes

/** A Pro user picks a USB serial adapter on the new-connection panel's Serial screen and a serial session starts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SerialWriteOrderTest.ShadowAdapterConnection::class])
class SerialConnectScreenTest {
    /**
     * JUnit builds a fresh instance for each test, so a new server starts for every test, and
     * tearDown stops it.
     */
    private val server = CloudServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
        NewConnectionFlowQueue.INSTANCE.onCancelAll()
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    private fun signInPro() {
        server.createAccount("ann@example.com", "ann's pass")
        server.subscribePro("ann@example.com")
        signIn(server, "ann@example.com", "ann's pass")
        // Blocks until the stored state reports Pro mode as active, before any screen is opened.
        assertTrue(await { TermiusStorage.getInstance().isProModeActive })
    }

    /** Signs a Pro account in, then opens the Connections tab's new-connection panel and its Serial entry. */
    private fun openSerialScreen() {
        signInPro()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        val root = activity.window.decorView
        click(root, waitFor(root) { clickable("Connections", root) })
        click(root, waitFor(root) { clickable("user@hostname -p port", root) })
        // The panel is the latest dialog while it is showing, and its decor view is where the
        // Serial entry is searched.
        val panel = waitForSheet { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        clickSheet(waitForSheet { clickable("Serial connection", panel) })
    }

    @Test
    fun proUserPicksOneOfTwoAdaptersAndASerialSessionStartsOnIt() {
        val usb = shadowOf(app.getSystemService(UsbManager::class.java))
        val first = SerialWriteOrderTest.cdcAdapter("/dev/bus/usb/001/002", "First adapter")
        val second = SerialWriteOrderTest.cdcAdapter("/dev/bus/usb/001/003", "Second adapter")
        // The second argument grants access to each adapter in the shadowed USB manager.
        usb.addOrUpdateUsbDevice(first, true)
        usb.addOrUpdateUsbDevice(second, true)
        openSerialScreen()
        // Both adapters must be listed before the second is picked. Picking it is followed by a
        // wait for the panel to close.
        waitForSheet { clickable("First adapter") }
        clickSheet(waitForSheet { clickable("Second adapter") })
        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing != true })

        // The system answers the access request: granted (the adapters were attached with access).
        PendingIntent.getBroadcast(app, 4455, Intent("com.server.auditor.ssh.client.USB_PERMISSION"),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        val sessions = SessionManager.getInstance()
        assertTrue(await {
            sessions.terminalSessionIds.any {
                // A session counts only if it runs on the second adapter and its terminal reports
                // connected; the check that follows rules out any session on the first adapter.
                sessions.getActiveConnection(it)?.serialProperties?.usbDevice == second && sessions.getTerminalSession(it)?.isConnected == true
            }
        })
        assertTrue(sessions.terminalSessionIds.none { sessions.getActiveConnection(it)?.serialProperties?.usbDevice == first })
    }

    @Test
    fun withNoAdapterAttachedTheScreenSaysSo() {
        openSerialScreen()
        waitForSheet { windowNodes().firstOrNull { "No USB serial adapters attached" in texts(it) } }
        // With no adapter listed, the screen must not have started any session.
        assertTrue(SessionManager.getInstance().terminalSessionIds.isEmpty())
    }

    /** With Pro the tab bar's serial variant (routed to MainActivity) and the Connections tab's serial shortcut open the adapter list. */
    @Test
    fun serialShortcutAndTabBarSerialVariantOpenTheAdapterList() {
        shadowOf(app.getSystemService(UsbManager::class.java))
            .addOrUpdateUsbDevice(SerialWriteOrderTest.cdcAdapter("/dev/bus/usb/001/002", "First adapter"), true)
        signInPro()
        // The action and the variant extra open the panel directly at its serial screen, which the
        // listed adapter then confirms.
        val intent = Intent(app, MainActivity::class.java).setAction("action_open_new_connection").putExtra("new_connection_variant", "serial")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { main = it }.get()
        waitForSheet { clickable("First adapter") }
        // Back closes the panel, which was opened at its serial screen.
        val panel = ShadowDialog.getLatestDialog()
        panel.onBackPressed()
        assertTrue(await { !panel.isShowing })
        val root = activity.window.decorView
        click(root, waitFor(root) { clickable("Connections", root) })
        // Here Serial connection is searched in the main window rather than in a panel, since the
        // panel was closed.
        click(root, waitFor(root) { clickable("Serial connection", root) })
        waitForSheet { clickable("First adapter") }
    }
}
