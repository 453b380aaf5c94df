package shared

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import parameters.ConnectionParameters
import ssh.LoopbackSshServer
import java.time.Duration

/**
 * A shell session to a loopback SSH server, opened through the program's SessionManager and shown
 * in TerminalActivity once its prompt is up: where the terminal panel tests start.
 */
class LoopbackTerminal {
    val server = LoopbackSshServer()
    private var controller: ActivityController<TerminalActivity>? = null
    val activity: TerminalActivity get() = controller!!.get()

    fun open(): terminal.TerminalSession {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val manager = SessionManager.getInstance()
        val host = Host("127.0.0.1", "loopback",
            SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        val id = manager.allocateNextTerminalSessionId(host)
        manager.connectTerminalSession(host, ConnectionParameters("xterm", 80, 24, 800, 480, null), id,
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) = Unit
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            }, false)
        val session = awaitValue { manager.getTerminalSession(id)?.takeIf { it.emulator.getScreenText().trimEnd().let { t -> t.endsWith("$") || t.endsWith("#") } } }
        controller = Robolectric.buildActivity(TerminalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TerminalActivity::class.java).putExtra(TerminalActivity.EXTRA_SESSION_ID, id)).setup()
        return session
    }

    /** The activity's window and the dialogs it shows (the snippets panel is one). */
    fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The node with [text] under [roots], clickable ones only unless told. */
    fun node(text: String, clickable: Boolean = true): SemanticsNode? =
        roots().flatMap { nodes(it) }.firstOrNull { text in texts(it) && (!clickable || it.config.contains(SemanticsActions.OnClick)) }

    fun close() {
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        // A connected session leaves the process-wide registry when its disconnect reaches the main thread.
        await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
        server.close()
    }
}

/** Runs the main looper until [find] gives a value, for up to 30 s of the clock. */
fun <T> awaitValue(find: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        find()?.let { return it }
        Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Robolectric draws no frames: a dialog whose compose content has a fixed size lays out a changed
        // child (the panel's list) on its next draw only, so it is laid out here as compose's test rule does.
        ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
    }
    return find() ?: error("not shown")
}
