/*
 * Runs a real local forwarding session through the app's UI against an in-process SSH server on
 * loopback. The test stores a known-hosts entry holding the server's host key, plus an SSH config,
 * identity and host pointing at the server. It also stores two local rules, opens the Port
 * Forwarding tile and taps the "self" rule. It then waits for a session id and reads the first
 * line from the rule's local port. tearDown disconnects the SessionManager's sessions before
 * closing the server.
 */
package snippets

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.openVaultsTile
import shared.tapRow
import shared.waitForSheet
import ssh.LoopbackSshServer
import java.net.ServerSocket
import java.net.Socket

/** From the start, a tap on a listed local rule starts its forwarding session: its port leads through the host to the destination. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingScreenTest {
    private val server = LoopbackSshServer()

    @After
    fun tearDown() {
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    @Test
    fun tappedRuleForwardsItsPort() {
        val repos = RepositoryProvider.getInstance()
        repos.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val sshId = repos.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
        val identityId = repos.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
        // Links the identity to the config, so the login uses the loopback server's user and
        // password.
        repos.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        val hostId = repos.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
        // A free local port is found by binding 0 and closing the socket; the second rule uses the
        // port after it.
        val port = ServerSocket(0).use { it.localPort }
        // The destination is the SSH server itself, whose greeting then comes through the forwarded port.
        val ruleId = repos.pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", port, "127.0.0.1", server.port, "self"))
        // A second rule under the same host lets the test check that only the tapped rule starts:
        // the session ids must end up exactly [ruleId].
        repos.pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", port + 1, "127.0.0.1", 80, "web"))
        openVaultsTile("Port Forwarding") { activity ->
            tapRow(activity.window.decorView, "self")
            // The port is read only once at least one forwarding session id is registered.
            waitForSheet { SessionManager.getInstance().getPFSessionsIds().takeIf { it.isNotEmpty() } }
            val greeting = waitForSheet {
                // Each attempt opens a new socket with a 5 s read timeout, and runCatching turns
                // connect or read failures into null for waitForSheet.
                runCatching { Socket("127.0.0.1", port).use { it.soTimeout = 5_000; it.getInputStream().bufferedReader().readLine() } }.getOrNull()
            }
            // SSH servers open with a version line starting "SSH-2.0", so this prefix shows bytes
            // from the server came through the forwarded port.
            assertEquals(true, greeting.startsWith("SSH-2.0"))
            assertEquals(listOf(ruleId.toInt()), SessionManager.getInstance().getPFSessionsIds().toList())
        }
    }
}
