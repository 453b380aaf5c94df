package terminal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import shared.boundRow
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import parameters.ConnectionParameters
import ssh.LoopbackSshServer
import java.time.Duration

/** E8/B10: from an open terminal, the Snippets button opens the snippets panel; a tapped snippet runs in the session, and the panel leads to the command history, where the sent command can be picked again. */
@RunWith(RobolectricTestRunner::class)
class TerminalSnippetsPanelTest {
    private val server = LoopbackSshServer()
    private var controller: ActivityController<TerminalActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    @Test
    fun snippetPickedInThePanelRunsInTheTerminal() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("answer", "echo panel-$((6*7))"))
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
        val looper = shadowOf(Looper.getMainLooper())
        fun <T> await(find: () -> T?): T {
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) { find()?.let { return it }; Thread.sleep(25); looper.idleFor(Duration.ofMillis(50)) }
            return find() ?: error("not shown")
        }
        val session = await { manager.getTerminalSession(id)?.takeIf { it.emulator.getScreenText().trimEnd().endsWith("$") || it.emulator.getScreenText().trimEnd().endsWith("#") } }

        val intent = Intent(RuntimeEnvironment.getApplication(), TerminalActivity::class.java)
            .putExtra(TerminalActivity.EXTRA_SESSION_ID, id)
        controller = Robolectric.buildActivity(TerminalActivity::class.java, intent).setup()
        val activity = controller!!.get()
        fun roots() = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        await { node(roots(), "Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()

        val row = await { roots().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == "answer" }?.takeIf { boundRow(it) != null } }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(session.emulator.getScreenText(), await {
            session.emulator.getScreenText().replace("\n", "").contains("panel-42").takeIf { it }
        })

        // The panel's history button (the unlabelled icon between the top bar's two Close icons) opens the session's command history.
        await { node(roots(), "Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        await { roots().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == "answer" } }
        roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
            .sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!.invoke()
        // The command sent in the session is listed there; picked, it runs in the session again.
        val command = await { roots().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == "echo panel-$((6*7))" }?.takeIf { boundRow(it) != null } }
        generateSequence(command) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(session.emulator.getScreenText(), await {
            (session.emulator.getScreenText().replace("\n", "").split("panel-42").size == 3).takeIf { it }
        })
    }

    private fun node(roots: List<View>, text: String, clickable: Boolean = true): SemanticsNode? =
        roots.flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                (!clickable || n.config.getOrNull(SemanticsActions.OnClick) != null) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
