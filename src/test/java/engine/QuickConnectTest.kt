package engine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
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
import org.robolectric.shadows.ShadowDialog
import ssh.LoopbackSshServer
import shared.await

/** The Connections tab's quick connect bar opens the new-connection sheet; "user@host -p port" typed there connects over the type picked, on the typed port. */
@RunWith(RobolectricTestRunner::class)
class QuickConnectTest {
    private val server = LoopbackSshServer()

    @After
    fun stop() {
        SessionManager.getInstance().disconnectAllSessions()
        // The connected session leaves the process-wide registry when its disconnect reaches the main thread.
        await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
        com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue.INSTANCE.onCancelAll()
        server.close()
    }

    @Test
    fun anAddressTypedInQuickConnectStartsAConnection() {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        click(nodes(root).first { text(it) == listOf("Connections") })
        fun bar() = nodes(root).firstOrNull { text(it)?.contains("user@hostname -p port") == true && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue(await { bar() != null })
        click(bar()!!)

        // The sheet is a dialog window of its own: its title, then the field and the connect button.
        fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        assertTrue(await { sheet()?.let { v -> nodes(v).any { text(it) == listOf("New connection") } } == true })
        val field = nodes(sheet()!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("${LoopbackSshServer.USER}@127.0.0.1 -p ${server.port}"))
        fun connect() = nodes(sheet()!!).firstOrNull { text(it) == listOf("Connect") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue(await { connect() != null && connect()!!.config.getOrNull(SemanticsProperties.Disabled) == null })
        click(connect()!!)

        // The typed address names no type: its connection flow asks SSH or Telnet; SSH on the typed port asks for the password and opens the terminal.
        assertTrue(await { sheet() == null })
        assertTrue(await { SessionManager.getInstance().terminalSessionIds.isNotEmpty() })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, awaitStarted(NewConnectionFlowActivity::class.java.name)).setup()
        fun typeButton(label: String) = flow.get().findViewById<ViewGroup>(R.id.connection_flow_step)
            ?.let { step -> (0 until step.childCount).map { step.getChildAt(it) }.filterIsInstance<Button>().firstOrNull { it.text.toString() == label } }
        assertTrue(await { typeButton("SSH") != null && typeButton("Telnet") != null })
        typeButton("SSH")!!.performClick()
        val passwordField = { flow.get().findViewById<EditText>(R.id.interactive_input_field) }
        assertTrue(await { passwordField() != null })
        passwordField()!!.setText(LoopbackSshServer.PASSWORD)
        flow.get().findViewById<View>(R.id.reveal_button)!!.performClick()
        awaitStarted(TerminalActivity::class.java.name)
        assertTrue(await { flow.get().isFinishing })
        flow.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    private fun awaitStarted(className: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        assertTrue("$className not started", await {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == className) found = next
            }
            found != null
        })
        return found!!
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
