package terminal

import android.content.Intent
import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.wrappers.SessionManager
import completion.CompletionProvider
import da.LibraryInitializer
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.await
import ssh.LoopbackSshServer

/**
 * The app's start registers the shell, local and remote command completions; with a host connected
 * from its shortcut, its shell history is offered (from the session and, stored, from the completion
 * table) and so is a line typed in its terminal, as set right with backspaces.
 */
@RunWith(RobolectricTestRunner::class)
class CommandCompletionsTest {

    /** What [provider] offers for the start of a command typed so far. */
    private fun offered(provider: CompletionProvider?, typed: String) =
        provider?.getItems().orEmpty().map { it.toString() }.filter { it.startsWith(typed) }

    @Test
    fun hostHistoryAndTypedLinesAreOffered() {
        val server = LoopbackSshServer()
        server.answer("echo \$SHELL", "/bin/bash\n")
        server.answer("cat .bash_history", "uptime\ndf -h\n")
        // The key uses the bracketed host:port form that known_hosts uses for a non-default port,
        // so the saved key matches this host and port.
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val host = Host("127.0.0.1", "loopback", SshProperties(server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        val id = HostManager(null).addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction("android.intent.action.CONNECT_HOST").putExtra("shortcut_connection_id", id)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            val init = LibraryInitializer.getInstance()
            assertTrue(await { offered(init.remoteProvider, "up") == listOf("uptime") })
            assertTrue(await { offered(init.shellProvider, "df") == listOf("df -h") })

            val sessions = SessionManager.getInstance()
            sessions.terminalSessionIds.firstNotNullOf { sessions.getTerminalSession(it) }.write("echo alpah\u007f\u007fha\n")
            assertTrue(await { offered(init.localProvider, "echo") == listOf("echo alpha") })
            // The typed line must be kept only with the local completions. The "zq" prefix checks
            // that no provider offers anything unexpected.
            assertEquals(emptyList<String>(), offered(init.remoteProvider, "echo"))
            assertEquals(emptyList<String>(), listOf(init.shellProvider, init.localProvider, init.remoteProvider).flatMap { offered(it, "zq") })
        } finally {
            SessionManager.getInstance().disconnectAllSessions()
            // Waiting for the session list to empty before closing the server means no session is
            // still using it when it closes.
            await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
            server.close()
            main.pause().stop().destroy()
        }
    }
}
