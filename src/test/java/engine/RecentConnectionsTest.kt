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
import com.server.auditor.ssh.client.room.AppDatabase
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import db.models.ConnectionDbModel
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertFalse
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

    /** Of six connections, the card keeps the five used last, not the last five by name. */
    @Test
    fun recentConnectionsAreTheLastUsedOnes() {
        val repository = LastConnectionsDaoRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).connectionDao())
        val hosts = listOf("alpha", "bravo", "charlie", "delta", "echo", "foxtrot").map { "$it.example" }
        runBlocking {
            hosts.forEachIndexed { i, host ->
                val used = "2099-01-0${6 - i} 10:00:00"
                repository.insertLastConnection(ConnectionDbModel(name = host, host = host, port = 22, username = "u", createdAt = used, lastUsedTime = used))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Connections" } == true }
                .config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(await { texts(root).contains("Recent connections") })
            assertTrue(texts(root).toString(), await { texts(root).any { it.contains("u@alpha.example") } })
            assertFalse(texts(root).toString(), texts(root).any { it.contains("foxtrot.example") })
        } finally {
            controller.pause().stop().destroy()
            // The database outlives the test: its rows, newer than any other, go.
            runBlocking { repository.deleteConnections(repository.getAll().filter { it.host in hosts }) }
        }
    }

    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
