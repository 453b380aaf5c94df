package connections

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.nodes
import shared.texts
import shared.waitFor
import ssh.LoopbackSshServer

/**
 * The home navigation's Connections item draws the open sessions' icons from their tabs
 * (the item's icon has no semantics of its own: the check reads what it draws from, while the
 * home screen composes it).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsNavIconTest {
    private val server = LoopbackSshServer()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        // The session ends before its connect is reported: its place at the head of the connect queue is given up with it.
        NewConnectionFlowQueue.INSTANCE.onCancelAll()
        server.close()
    }

    @Test
    fun anOpenSessionsTabIsDrawnOnTheConnectionsItem() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val root = activity.window.decorView
        waitFor(root) { connectionsItem(root) }
        val home = ViewModelProvider(activity)[HomeScreenViewModel::class.java]
        // A session an earlier test left open in the process-wide manager is closed first, and its
        // place at the head of the connect queue given up.
        SessionManager.getInstance().disconnectAllSessions()
        NewConnectionFlowQueue.INSTANCE.onCancelAll()
        waitFor(root) { home.connectionStyles.value.styles.isEmpty().takeIf { it } }

        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        )
        // The session's tab reaches the item, which recomposes with its OS icon.
        val style = waitFor(root) { home.connectionStyles.value.styles.singleOrNull()?.takeIf { connectionsItem(root) != null } }
        assertEquals(true, style.typedSessionId is TypedSessionId.Terminal)

        SessionManager.getInstance().disconnectAllSessions()
        waitFor(root) { home.connectionStyles.value.styles.isEmpty().takeIf { it && connectionsItem(root) != null } }
    }

    private fun connectionsItem(root: android.view.View): SemanticsNode? =
        nodes(root).firstOrNull { "Connections" in texts(it) && it.config.getOrNull(SemanticsProperties.Selected) != null }
}
