package shell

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
import androidx.compose.ui.text.AnnotatedString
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
import org.junit.Test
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

/** M13: the terminal's snippets panel has a search in its top bar (TopBarContent); the typed text narrows the list. */
@RunWith(RobolectricTestRunner::class)
class SnippetsPanelSearchTest {
    private val server = LoopbackSshServer()
    private var controller: ActivityController<TerminalActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    @Test
    fun searchInThePanelNarrowsTheSnippets() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("uptime", "uptime"))
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("disk", "df -h"))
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
        await { manager.getTerminalSession(id)?.takeIf { it.emulator.getScreenText().trimEnd().let { t -> t.endsWith("$") || t.endsWith("#") } } }
        controller = Robolectric.buildActivity(TerminalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TerminalActivity::class.java).putExtra(TerminalActivity.EXTRA_SESSION_ID, id)).setup()
        val activity = controller!!.get()
        fun roots() = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        fun shown(text: String) = roots().flatMap { views(it) }.any { it is TextView && it.isShown && it.text.toString() == text }
        await { node(roots()) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Snippets" } == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { (shown("uptime") && shown("disk")).takeIf { it } }

        await { node(roots()) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { node(roots(), clickable = false) { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("dis"))
        await { (shown("disk") && !shown("uptime")).takeIf { it } }
    }

    private fun node(roots: List<View>, clickable: Boolean = true, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        roots.flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> match(n) && (!clickable || n.config.getOrNull(SemanticsActions.OnClick) != null) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
