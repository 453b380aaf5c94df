/*
 * Runs the connection flow against a loopback SSH server. Most tests first trust the server's host
 * key by adding it to known hosts, build the main activity, and enqueue a terminal session. They
 * then wait for the app to ask to start the flow activity and build that activity from the
 * captured intent, because Robolectric records started activities instead of launching them. The
 * cases cover a typed password (with a wrong saved password or none, and across a rotation),
 * closing the flow, disconnecting everything at the prompt, and a refused connection. After each
 * test every session is disconnected, the connect queue is cancelled and the server is closed.
 */
package engine

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ssh.LoopbackSshServer
import shared.await

/** A host whose saved password is wrong opens the connection flow, which asks for it and then opens the terminal. */
@RunWith(RobolectricTestRunner::class)
class ConnectionFlowTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and port.
     */
    private val server = LoopbackSshServer()

    @After
    fun stop() {
        // Sessions are disconnected before the server closes.
        SessionManager.getInstance().disconnectAllSessions()
        // A session cancelled at its prompt (no flow built to finish) gives up its place at the head of the connect queue.
        com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.onCancelAll()
        server.close()
    }

    @Test
    fun thePasswordTypedInTheFlowOpensTheTerminal() = typedPasswordConnects("wrong")

    /** No saved password and no keyboard-interactive: the password prompt shows the input field. */
    @Test
    fun aHostWithoutSavedPasswordIsAskedForIt() {
        server.withoutKeyboardInteractive()
        typedPasswordConnects(null)
    }

    /** Turning the device while the flow asks for the password keeps the flow: the recreated screen asks again and connects. */
    @Test
    fun aFlowRecreatedOnRotationGoesOn() {
        server.withoutKeyboardInteractive()
        typedPasswordConnects(null, rotate = true)
    }

    /** Closing the flow while it asks for the password cancels the connection: its session ends. */
    @Test
    fun closingTheFlowAtThePasswordPromptEndsTheSession() {
        server.withoutKeyboardInteractive()
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, null, null, false)))
        )
        // The flow is built from the intent the app asked to start, so it carries the app's own
        // extras.
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, awaitStarted(NewConnectionFlowActivity::class.java.name)).setup()
        assertTrue(await { flow.get().findViewById<EditText>(R.id.interactive_input_field) != null })
        // The session exists while the prompt is showing. Destroying the flow should then empty
        // this list.
        assertTrue(SessionManager.getInstance().terminalSessionIds.isNotEmpty())
        flow.pause().stop().destroy()
        assertTrue(await { SessionManager.getInstance().terminalSessionIds.isEmpty() })
        main.pause().stop().destroy()
    }

    /** Disconnecting all sessions (sign-out, app lock) while one asks for its password cancels it: no failure prompt opens later. */
    @Test
    fun disconnectingAllWhileConnectingOpensNoFailurePrompt() {
        server.withoutKeyboardInteractive()
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, null, null, false)))
        )
        // The flow activity is never built here. The test only waits for the request to start it.
        awaitStarted(NewConnectionFlowActivity::class.java.name)
        SessionManager.getInstance().disconnectAllSessions()
        assertTrue(await { SessionManager.getInstance().terminalSessionIds.isEmpty() })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<String?>()
        // For two seconds the loop idles the main looper every 50 ms and drains every
        // started-activity intent into started. This way a flow start that happens late is still
        // caught.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            generateSequence { app.nextStartedActivity }.forEach { started += it.component?.className }
        }
        // The list of started activities is the failure message.
        assertTrue(started.toString(), NewConnectionFlowActivity::class.java.name !in started)
        main.pause().stop().destroy()
    }

    /** A host on a closed port: the flow says why the connection failed, and its OK closes the flow. */
    @Test
    fun aFailedConnectionSaysWhyAndOkClosesTheFlow() {
        // Binding port 0 yields a free port, and the socket is closed at once, so nothing listens
        // on it and the connect is refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "closed", SshProperties(port = closedPort, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        )
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, awaitStarted(NewConnectionFlowActivity::class.java.name)).setup()
        val message = { flow.get().findViewById<android.widget.TextView>(R.id.message_text)?.text?.toString().orEmpty() }
        // The message is polled until it mentions "refused". On a timeout, the last message read
        // is shown.
        assertTrue(message(), await { message().contains("refused", ignoreCase = true) })
        val ok = flow.get().findViewById<android.view.View>(R.id.connection_flow_action)!!
        assertTrue(await { ok.visibility == android.view.View.VISIBLE })
        ok.performClick()
        assertTrue(await { flow.get().isFinishing })
        flow.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /**
     * Shared body of the password tests. It trusts the host key, enqueues a session with the given
     * saved password, waits for the input field, and optionally recreates the flow. It then types
     * the server's password and expects the terminal activity to start and the flow to finish.
     */
    private fun typedPasswordConnects(savedPassword: String?, rotate: Boolean = false) {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TerminalConnectionManager.enqueueStartTerminalSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, savedPassword, null, false)))
        )
        val flowIntent = awaitStarted(NewConnectionFlowActivity::class.java.name)
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, flowIntent).setup()
        val field = { flow.get().findViewById<EditText>(R.id.interactive_input_field) }
        assertTrue(await { field() != null })
        if (rotate) {
            // recreate stands in for a rotation. The queue must still hold exactly one session, so
            // the recreated screen continues the same connection.
            flow.recreate()
            assertEquals(1, com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.terminalSessionQueueSize())
            assertTrue(await { field() != null })
        }
        field()!!.setText(LoopbackSshServer.PASSWORD)
        // After this click, the terminal activity is expected to start and the flow to finish.
        flow.get().findViewById<android.view.View>(R.id.reveal_button)!!.performClick()
        assertEquals(TerminalActivity::class.java.name, awaitStarted(TerminalActivity::class.java.name).component!!.className)
        assertTrue(await { flow.get().isFinishing })
        flow.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /**
     * Drains started-activity intents until one names className. Intents that don't match are
     * consumed and dropped, so a later call can't see them. The assert fails if none shows up
     * before await gives up.
     */
    private fun awaitStarted(className: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        await {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == className) found = next
            }
            found != null
        }
        assertNotNull("$className not started", found)
        return found!!
    }

}
