package connections

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import parameters.ConnectionParameters
import shared.await
import shared.awaitValue
import shared.click
import shared.nodes
import shared.texts
import shared.waitFor
import ssh.LoopbackSshServer

/** B1: with two open sessions the terminal screen's tab bar shows two tabs; tapping the other one switches to its terminal. */
@RunWith(RobolectricTestRunner::class)
class TerminalTabBarTest {
    private val server = LoopbackSshServer()
    private val started = mutableListOf<ActivityController<TerminalActivity>>()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        SessionManager.getInstance().disconnectAllSessions()
        // The connected sessions leave the process-wide registry when their disconnects reach the main thread.
        await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
        server.close()
    }

    private fun open(alias: String): Int {
        val manager = SessionManager.getInstance()
        val host = Host("127.0.0.1", alias,
            SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        val id = manager.allocateNextTerminalSessionId(host)
        manager.connectTerminalSession(host, ConnectionParameters("xterm", 80, 24, 800, 480, null), id,
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) = Unit
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            }, false)
        awaitValue { manager.getTerminalSession(id)?.takeIf { it.emulator.getScreenText().trimEnd().let { t -> t.endsWith("$") || t.endsWith("#") } } }
        return id
    }

    private fun terminal(intent: Intent) = Robolectric.buildActivity(TerminalActivity::class.java, intent).setup().also { started += it }

    @Test
    fun tappingTheOtherTabShowsItsTerminal() {
        SessionManager.getInstance().disconnectAllSessions()
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val first = open("first")
        val second = open("second")

        val app = RuntimeEnvironment.getApplication()
        val screen = terminal(Intent(app, TerminalActivity::class.java).putExtra(TerminalActivity.EXTRA_SESSION_ID, first)).get()
        val root = screen.window.decorView
        fun tab(title: String) = nodes(root).firstOrNull { title in texts(it) && it.config.contains(SemanticsActions.OnClick) }
        val other = waitFor(root) { tab("second")?.takeIf { tab("first") != null } }

        while (shadowOf(app).nextStartedActivity != null) Unit
        click(root, other)
        val next = awaitValue { shadowOf(app).nextStartedActivity }
        assertEquals(second, next.getIntExtra(TerminalActivity.EXTRA_SESSION_ID, -1))
        assertTrue(screen.isFinishing)
        assertEquals(SelectedConnectionTab.ConnectionTabSelected(second),
            SessionManager.getInstance().terminalSessionHelper.selectedConnectionTab.value)
        val shown = terminal(next).get()
        assertTrue(!shown.isFinishing)
    }
}
