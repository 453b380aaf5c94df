package engine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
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

/** B2: the Connections tab's quick connect bar opens the new-connection sheet; "user@host -p port" typed there connects. */
@RunWith(RobolectricTestRunner::class)
class QuickConnectTest {
    private val server = LoopbackSshServer()

    @After
    fun stop() {
        SessionManager.getInstance().disconnectAllSessions()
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

        // The typed address gets a terminal session (its connection flow asks for the password) and the sheet closes.
        assertTrue(await { sheet() == null })
        assertTrue(await { SessionManager.getInstance().terminalSessionIds.isNotEmpty() })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The flow that asks for the password is closed again, which cancels the connection and frees the flow queue.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var flowIntent: Intent? = null
        assertTrue(await {
            while (flowIntent == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == NewConnectionFlowActivity::class.java.name) flowIntent = next
            }
            flowIntent != null
        })
        Robolectric.buildActivity(NewConnectionFlowActivity::class.java, flowIntent).setup().pause().stop().destroy()
        assertTrue(await { SessionManager.getInstance().terminalSessionIds.isEmpty() })
        main.pause().stop().destroy()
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
