package engine

import android.os.Looper
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.arch.RecordingExecCommand
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest
import core.AppComponents
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference
import keepalive.KeepAliveSettings
import parameters.ConnectionParameters
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ssh.LoopbackSshServer
import java.util.concurrent.CountDownLatch
import com.server.auditor.ssh.client.database.models.RuleDBModel
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import shared.await

/** The SSH sessions through SessionManager and its session helpers against the loopback server. */
@RunWith(RobolectricTestRunner::class)
class SessionEngineTest {
    private lateinit var server: LoopbackSshServer

    @Before
    fun startServer() {
        server = LoopbackSshServer()
        // The server's key is already trusted, as after the user accepted it once.
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
    }

    @After
    fun stopServer() {
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    private fun host(password: String) = Host(
        "127.0.0.1", "loopback",
        SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, password, null, false))
    )

    /** Runs the main looper (where the engine posts its callbacks) until [done] or 30 s. */

    private open class Listener : SessionConnectionListener {
        override fun onSessionConnectFailed(errorCode: Int) = Unit
        override fun onSessionConnected(terminalSession: TerminalSession?) = Unit
        override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
    }

    @Test
    fun execCommandReturnsItsOutput() {
        val command = RecordingExecCommand("echo engine-$((6*7))")
        SessionManager.getInstance().connectExecSession(
            host(LoopbackSshServer.PASSWORD), command, Listener(),
            KeepAliveSettings(TermiusStorage.getInstance().getSettings())
        )
        assertTrue(await { command.done.count == 0L })
        assertEquals("engine-42", command.output?.trim())
    }

    @Test
    fun wrongPasswordMakesTheConnectionFlowAskForThePassword() {
        val requests = java.util.concurrent.CopyOnWriteArrayList<InfoActivityRequest>()
        val flow = AppComponents.getConnectionFlowManager()
        flow.setListener { requests += flow.getStatus().request }
        try {
            SessionManager.getInstance().connectExecSession(
                host("wrong"), RecordingExecCommand("true"), Listener(),
                KeepAliveSettings(TermiusStorage.getInstance().getSettings())
            )
            // The saved password is tried once; then the user is asked with the server's prompt.
            assertTrue(await { requests.isNotEmpty() })
            assertEquals("action_prompt_keyboard_interactive", requests[0].action)
            assertEquals("Password: ", requests[0].message)
        } finally {
            flow.clearListener()
        }
    }

    @Test
    fun shellSessionShowsTheOutputOfTwoTypedCommands() {
        val manager = SessionManager.getInstance()
        val connection = host(LoopbackSshServer.PASSWORD)
        val id = manager.allocateNextTerminalSessionId(connection)
        val started = CountDownLatch(1)
        manager.connectTerminalSession(connection, ConnectionParameters("xterm", 80, 24, 800, 480, null), id,
            object : Listener() {
                override fun onSessionStarted(sessionId: Int, skipStartupSnippetCheck: Boolean) = started.countDown()
            }, false)
        assertTrue(await { started.count == 0L })
        val terminal = manager.getTerminalSession(id)
        // Typed once the shell has shown its prompt, as a user would.
        assertTrue(await { terminal.emulator.getScreenText().trimEnd().endsWith("#") || terminal.emulator.getScreenText().trimEnd().endsWith("$") })
        terminal.write("echo first-$((2+3))\n")
        terminal.write("echo second-$((4*5))\n")
        // The loopback shell has no pty: its lines end in a bare newline, so the output steps right
        // and wraps at the screen's edge wherever the prompt and the output happened to interleave;
        // the rows are read joined.
        assertTrue(terminal.emulator.getScreenText(), await {
            terminal.emulator.getScreenText().replace("\n", "").let { "first-5" in it && "second-20" in it }
        })
    }

    @Test
    fun sftpListingShowsTheFilesPutThere() {
        Files.write(server.sftpRoot.resolve("notes.txt"), "hi".toByteArray())
        Files.createDirectory(server.sftpRoot.resolve("logs"))
        val session = AtomicReference<TerminalSession>()
        SessionManager.getInstance().connectSftpSession(host(LoopbackSshServer.PASSWORD), object : Listener() {
            override fun onSessionConnected(terminalSession: TerminalSession?) = session.set(terminalSession)
        })
        assertTrue(await { session.get() != null })
        val sftp = session.get() as FileSystemSession
        sftp.changePath("/")
        val names = { (sftp.fileEntries.value as? FileItemsStateWithMeta.Presented)?.items?.map { it.fileSystemEntry.fileName }?.toSet() }
        assertTrue(names().toString(), await { names() == setOf("notes.txt", "logs") })
    }

    @Test
    fun localPortForwardCarriesBytes() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { target ->
            Thread { runCatching { target.accept().use { it.getOutputStream().write("pong".toByteArray()) } } }.start()
            val localPort = ServerSocket(0).use { it.localPort }
            val rule = RuleDBModel(1, "Local Rule", "127.0.0.1", localPort, "127.0.0.1", target.localPort, "web")
            val manager = SessionManager.getInstance()
            manager.connectPFSession(host(LoopbackSshServer.PASSWORD), rule, 7)
            assertTrue(await { manager.getPFSessionById(7)?.isConnected == true })
            Socket("127.0.0.1", localPort).use {
                assertEquals("pong", String(it.getInputStream().readNBytes(4)))
            }
        }
    }

    @Test
    fun connectingAHostOpensItsTerminal() {
        TerminalConnectionManager.enqueueStartTerminalSession(host(LoopbackSshServer.PASSWORD))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        assertTrue(await { started = started ?: app.nextStartedActivity; started != null })
        assertEquals(TerminalActivity::class.java.name, started!!.component!!.className)
        assertNotNull(SessionManager.getInstance().getTerminalSession(started!!.getIntExtra(TerminalActivity.EXTRA_SESSION_ID, -1)))
    }
}
