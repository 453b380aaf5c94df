/*
 * Drives the home screen's Connections tab through the Compose semantics tree against a loopback
 * SSH server whose host key is trusted first. One test connects an SFTP session directly through
 * SessionManager, then taps its cell to reach the SFTP page, which lists a file written to the
 * server's root. The other tests enqueue a terminal session and either tap its cell to start the
 * terminal activity, or long-press it and rename it through the action mode. Activity controllers
 * are collected in started, so teardown destroys them before disconnecting sessions, clearing the
 * connect queue and closing the server.
 */
package engine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import java.nio.file.Files
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import org.robolectric.Shadows.shadowOf
import sftp.presentation.ComposeSftpContainerFragment
import ssh.LoopbackSshServer
import shared.await

/** The Connections tab of the home screen shows an open SFTP session's cell, whose tap opens its page. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsTabTest {
    private val server = LoopbackSshServer()
    /**
     * Inside tappingATerminalCellOpensItsTerminal, a local variable of the same name hides this
     * list from its declaration onward. The earlier += in that test still adds to this list.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stop() {
        // Activities are torn down before their sessions are disconnected.
        started.forEach { it.pause().stop().destroy() }
        SessionManager.getInstance().disconnectAllSessions()
        // The terminal session's place at the head of the connect queue is given up with it.
        com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.onCancelAll()
        server.close()
    }

    @Test
    fun openingAnSftpTabShowsItsPageInTheConnectionsTab() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        // The file is written before the session connects, so the SFTP page has an entry to list.
        Files.write(server.sftpRoot.resolve("notes.txt"), "hi".toByteArray())
        var connected = false
        // The listener only sets connected. A failed connect is ignored, so the test simply waits
        // until await gives up.
        SessionManager.getInstance().connectSftpSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false))),
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) { connected = true }
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            })
        assertTrue(await { connected })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        // The tab is found by its merged text, and its click action is invoked directly instead of
        // through a touch.
        val tab = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Connections" } == true }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // The "Connect" text appearing is taken as the sign that the tab's content has shown.
        assertTrue(await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Connect" } == true } })

        // The open SFTP session stands as a cell; tapping it opens its page.
        fun cell() = nodes(activity.window.decorView).firstOrNull {
            // With merged semantics a cell carries all its texts. This match requires exactly
            // "loopback" then "SFTP" in that order, plus a click action.
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("loopback", "SFTP")
        }
        assertTrue(await { cell() != null })
        cell()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(await { sftpPage(activity) != null })
        // The search looks only at the SFTP fragment's own view, not the whole window.
        assertTrue(await { nodes(sftpPage(activity)!!.requireView()).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "notes.txt" } == true } })
    }

    /** An open terminal session stands as a cell in the Connections tab; tapping the cell opens its terminal. */
    @Test
    fun tappingATerminalCellOpensItsTerminal() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        )
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var opened: android.content.Intent? = null
        // Waits for the first activity the new session starts. The first non-null intent is kept,
        // so later reads don't overwrite it.
        assertTrue(await { opened = opened ?: app.nextStartedActivity; opened != null })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Connections" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun cell() = nodes(activity.window.decorView).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "loopback" } == true
        }
        assertTrue(await { cell() != null })
        // Drains the intents already recorded, so the next one read comes from the tap.
        while (app.nextStartedActivity != null) Unit
        cell()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var started: android.content.Intent? = null
        assertTrue(await { started = started ?: app.nextStartedActivity; started != null })
        assertEquals(TerminalActivity::class.java.name, started!!.component!!.className)
    }

    /** The Connections tab's action mode renames a selected session: its cell takes the typed title. */
    @Test
    fun aSelectedSessionIsRenamedFromTheActionMode() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        )
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // An activity start is taken as the sign that the session is up before the home screen is
        // built.
        assertTrue(await { app.nextStartedActivity != null })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Connections" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun cell(title: String) = nodes(activity.window.decorView).firstOrNull {
            // Cells are matched by a long-click action and a text equal to title, so the same
            // helper finds the cell both before and after the rename.
            it.config.getOrNull(SemanticsActions.OnLongClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true
        }
        assertTrue(await { cell("loopback") != null })
        cell("loopback")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        fun windowNodes() = shared.windowNodes()
        fun rename() = windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Rename") }
            ?.let { label -> windowNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.contains(label.boundsInRoot.center) }.minByOrNull { it.boundsInRoot.width } }
        assertTrue(await { rename() != null })
        rename()!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun field() = windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue(await { field() != null })
        // The text is set through the field's SetText semantics action rather than by typing.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("backups"))
        fun ok() = windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "OK" } == true }
        assertTrue(await { ok() != null })
        ok()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The cell should now carry the typed title "backups".
        assertTrue(await { cell("backups") != null })
    }

    private fun sftpPage(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ComposeSftpContainerFragment>().firstOrNull()

    /**
     * Gathers merged semantics nodes from every Compose root in the view tree. Merging folds child
     * texts into a clickable parent, which is why cells can be matched by their lists of texts.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
