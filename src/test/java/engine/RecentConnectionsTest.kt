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
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ssh.LoopbackSshServer
import storage.LastConnectionsDaoRepository
import shared.await

/** A host connected earlier stands in the Connections tab's recent connections card. */
@RunWith(RobolectricTestRunner::class)
class RecentConnectionsTest {
    private val server = LoopbackSshServer()

    @After
    fun stop() {
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    @Test
    fun aClosedConnectionShowsInRecentConnections() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        )
        // The terminal opens once the session is connected; the connection is then recorded.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var opened: android.content.Intent? = null
        assertTrue(await { opened = opened ?: app.nextStartedActivity; opened != null })
        assertTrue(await { runBlocking { LastConnectionsDaoRepository.create().getAll() }.isNotEmpty() })
        SessionManager.getInstance().disconnectAllSessions()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Connections" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(await { texts(root).contains("Recent connections") })
        // An unsaved host's entry is titled user@host.
        assertTrue(texts(root).toString(), await { texts(root).any { it.contains("@127.0.0.1") } })
        controller.pause().stop().destroy()
    }

    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
