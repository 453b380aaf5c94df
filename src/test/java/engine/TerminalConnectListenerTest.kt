package engine

import android.os.Looper
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ssh.LoopbackSshServer
import storage.LastConnectionsDaoRepository

/** A terminal's connection listener (ConnectLibTermiusListener) enters the connected host in the recent connections. */
@RunWith(RobolectricTestRunner::class)
class TerminalConnectListenerTest {
    private val server = LoopbackSshServer()
    private val recent = LastConnectionsDaoRepository.getInstance()

    @After
    fun stop() {
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
        // Only entries with the test's label are deleted; the repository's other recent
        // connections are kept.
        runBlocking { recent.deleteConnections(recent.getAll().filter { it.label == "listener-host" }) }
    }

    @Test
    fun aConnectedTerminalEntersTheRecentConnections() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "listener-host", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        )
        val end = System.currentTimeMillis() + 30_000
        fun entered() = runBlocking { recent.getAll().any { it.label == "listener-host" && it.host == "127.0.0.1" } }
        // Each pass idles the main looper and sleeps 20 ms. The loop ends when the entry appears
        // or after 30 seconds, and the assertion below checks once more.
        while (!entered() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(entered())
    }
}
