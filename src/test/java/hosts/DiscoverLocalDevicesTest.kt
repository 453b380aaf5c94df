/*
 * Covers local device discovery at two levels. The first test drives DiscoverLocalDevicesViewModel
 * directly through the shadow NsdManager's listeners. It checks that one service, found and
 * resolved twice, yields a single SSH suggestion, and that searching stops once the looper is
 * advanced 11 seconds. The other two tests run the real screens: announceLoopbackServer makes the
 * loopback SSH server appear as "nas", and picking it either runs the new-connection flow to a
 * terminal or opens the host editor with its address. Every started activity is recorded in
 * started so the @After step can destroy them all.
 */
package hosts

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shared.await
import shared.clickSheet
import shared.clickable
import shared.texts
import shared.waitForSheet
import shared.windowNodes
import ssh.LoopbackSshServer
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The discovery screen's model lists each resolved local service once, as a connection; the
 * Connections and Hosts screens open the search, and a device picked there connects or becomes a
 * new host. */
@RunWith(RobolectricTestRunner::class)
class DiscoverLocalDevicesTest {

    @Test
    fun resolvedServicesBecomeSuggestionsAndSearchEnds() {
        val application = RuntimeEnvironment.getApplication()
        val model = DiscoverLocalDevicesViewModel(application)
        val nsd = shadowOf(application.getSystemService(Context.NSD_SERVICE) as NsdManager)
        // Searching is already true right after construction, before any listener has fired.
        assertTrue(model.isSearching.value)

        val found = NsdServiceInfo().apply { serviceName = "nas"; serviceType = "_ssh._tcp." }
        // The same service is found and resolved twice, so a repeat must not add a second
        // suggestion.
        repeat(2) {
            nsd.getDiscoveryListeners("_ssh._tcp")!!.single().onServiceFound(found)
            val resolved = NsdServiceInfo().apply {
                serviceName = "nas"; serviceType = "_ssh._tcp."
                host = InetAddress.getByName("127.0.0.1"); port = 2222
            }
            // last() picks the most recently registered resolve listener for this service.
            nsd.getResolveListeners(found)!!.last().onServiceResolved(resolved)
        }

        val suggestion = model.foundHosts.value.single()
        assertEquals("nas", suggestion.title)
        assertEquals(ConnectionType.ssh, suggestion.connection.type)
        assertEquals(2222, suggestion.connection.safeSshProperties.port)
        assertEquals("127.0.0.1", suggestion.connection.host)

        // Advancing 11 seconds of main-looper time is expected to end the search, as the next
        // assertion checks.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(model.isSearching.value)
    }

    private val server = LoopbackSshServer()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Going in reverse tears down the latest started activity, such as the terminal or the
        // connection flow, before MainActivity. Queued flows are cancelled and the server is
        // closed only after every terminal session id is gone.
        started.reversed().forEach { it.pause().stop().destroy() }
        SessionManager.getInstance().disconnectAllSessions()
        await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
        NewConnectionFlowQueue.INSTANCE.onCancelAll()
        server.close()
    }

    /** Connections tab → Discover local devices: the device picked has no user name, so the
     * connection asks for one (OK waits for a name), then for the password, and opens the terminal. */
    @Test
    fun deviceFoundFromTheConnectionsTabAsksTheUserNameAndConnects() {
        server.withoutKeyboardInteractive()
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("Connections") && SemanticsActions.OnClick in it.config } })
        clickSheet(waitForSheet { clickable(main.getString(R.string.nes_connections_empty_discover_local_devices)) })
        announceLoopbackServer()
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("nas") && SemanticsActions.OnClick in it.config } })

        // The flow activity is built from the Intent that MainActivity actually started, so it
        // runs with whatever extras picking the device put there.
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, awaitStarted(NewConnectionFlowActivity::class.java.name))
            .setup().also { started += it }.get()
        val prompt = waitForSheet { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<EditText>(R.id.connection_flow_username) != null } } as AlertDialog
        val ok = prompt.getButton(AlertDialog.BUTTON_POSITIVE)
        // OK starts disabled while the user name field is empty and is enabled once a name is
        // typed.
        assertFalse(ok.isEnabled)
        prompt.findViewById<EditText>(R.id.connection_flow_username)!!.setText(LoopbackSshServer.USER)
        assertTrue(ok.isEnabled)
        ok.performClick()

        val password = waitForSheet { flow.findViewById<EditText>(R.id.interactive_input_field) }
        password.setText(LoopbackSshServer.PASSWORD)
        // Pressing the reveal button after typing the password is expected to carry the flow on
        // until TerminalActivity is started.
        flow.findViewById<android.view.View>(R.id.reveal_button)!!.performClick()
        assertEquals(TerminalActivity::class.java.name, awaitStarted(TerminalActivity::class.java.name).component!!.className)
        // single() fails unless exactly one terminal session exists. That session's user must be
        // the name typed into the prompt.
        val session = SessionManager.getInstance().let { manager -> manager.getActiveConnection(manager.terminalSessionIds.single()) }
        assertEquals(LoopbackSshServer.USER, session?.safeSshProperties?.user)
    }

    /** Hosts → Discover local hosts: the device picked opens the host editor with its address. */
    @Test
    fun deviceFoundFromTheHostsScreenOpensANewHostWithItsAddress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        clickSheet(waitForSheet { clickable(main.getString(R.string.discover_local_hosts)) })
        announceLoopbackServer()
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("nas") && SemanticsActions.OnClick in it.config } })
        val root = main.window.decorView
        waitForSheet { root.findViewById<TextView>(R.id.host_editor_address)?.takeIf { it.text.toString() == "127.0.0.1" } }
    }

    /** The search's NSD listeners hear of the loopback server as "nas". */
    private fun announceLoopbackServer() {
        val nsd = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager)
        val found = NsdServiceInfo().apply { serviceName = "nas"; serviceType = "_ssh._tcp." }
        // The discovery listener is looked up under "_ssh._tcp", without the trailing dot the
        // service info carries. The lookup is retried until the search has registered it, and
        // lastOrNull takes the latest one.
        waitForSheet { nsd.getDiscoveryListeners("_ssh._tcp")?.lastOrNull() }.onServiceFound(found)
        val resolved = NsdServiceInfo().apply {
            serviceName = "nas"; serviceType = "_ssh._tcp."
            // The resolved address and the server's real port are what the connection flow or the
            // host editor then receives.
            host = InetAddress.getByName("127.0.0.1"); port = server.port
        }
        waitForSheet { nsd.getResolveListeners(found)?.lastOrNull() }.onServiceResolved(resolved)
    }

    /**
     * Each await pass pops started-activity Intents off the shadow application's queue. Intents
     * for other classes are discarded, and the pass breaks out when the queue is empty so await
     * can retry. Throws an AssertionError if no Intent for className appears in time.
     */
    private fun awaitStarted(className: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        await {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == className) found = next
            }
            found != null
        }
        return found ?: throw AssertionError("$className not started")
    }
}
