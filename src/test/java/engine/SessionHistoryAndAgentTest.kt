package engine

import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parameters.ConnectionParameters
import shared.await
import ssh.LoopbackSshServer
import ssh.SshAgentRegistry
import storage.LastConnectionsDaoRepository

/** A connected session's history row, and its key offered to the forwarded SSH agent. */
@RunWith(RobolectricTestRunner::class)
class SessionHistoryAndAgentTest {
    private val server = LoopbackSshServer()

    @After
    fun stop() {
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    private fun connect(properties: SshProperties): Int {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val manager = SessionManager.getInstance()
        val host = Host("127.0.0.1", "loopback", properties)
        val id = manager.allocateNextTerminalSessionId(host)
        manager.connectTerminalSession(host, ConnectionParameters("xterm", 80, 24, 800, 480, null), id,
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) = Unit
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            }, false)
        return id
    }

    @Test
    fun aConnectedSessionKeepsItsHistoryRowId() {
        val id = connect(SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        val repository = LastConnectionsDaoRepository.create()
        assertTrue(await { SessionManager.getInstance().getActiveConnection(id)?.lastConnectionId != null })
        val connection = SessionManager.getInstance().getActiveConnection(id)!!
        val row = runBlocking { repository.getLastConnection(connection.lastConnectionId!!) }!!
        assertEquals(connection.getUUID(), row.connectionId)
    }

    @Test
    fun agentForwardingOffersTheHostKey() {
        TermiusStorage.getInstance().setPlanType("Trial")
        val key = Keygen.generateSshKey(KeygenOptions().apply { keyType = 3; includePublicKey = true })
        val sshKey = SshKeyDBModel("agent key", null, key.privateKey, key.publicKey)
        connect(SshProperties(port = server.port, isUseAgentForwarding = true,
            identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, sshKey, false)))
        assertTrue(await { SshAgentRegistry.getStorage()?.keys.orEmpty().any { it.publicKey == key.publicKey } })
    }
}
