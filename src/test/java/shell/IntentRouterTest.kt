/*
 * Starts MainActivity with three different intents and checks where each one leads: a sheet
 * showing the new-connection text, an alert whose title matches the outdated-app string, or a
 * terminal session to a loopback SSH server saved as a host. Each test builds the activity through
 * Robolectric and wraps its condition in await inside assertTrue. Each test destroys the activity
 * in a finally block, so a failed assertion does not leave it running. Sheet text is read from
 * Compose semantics through texts, because Compose content is found through its semantics tree
 * rather than as child views.
 */
package shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertNull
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

/** An intent that reaches MainActivity (the quick connect shortcut) is routed: the new-connection sheet opens. */
@RunWith(RobolectricTestRunner::class)
class IntentRouterTest {

    @Test
    fun quickConnectShortcutOpensTheNewConnectionSheet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction("android.intent.action.QUICK_CONNECT")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            // Only a dialog that is still showing counts. A dismissed earlier dialog yields null,
            // which the check below turns into false.
            fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            // Comparing with true turns a missing sheet (null) into false, so the condition keeps
            // failing until the sheet with that text appears.
            assertTrue(await { sheet()?.let { v -> texts(v).contains("New connection") } == true })
            // The handled intent is replaced, so the action is not taken again.
            assertNull(main.get().intent.action)
        } finally {
            main.pause().stop().destroy()
        }
    }

    /** The outdated-app intent shows its alert over the home screen. */
    @Test
    fun outdatedAppIntentShowsTheUpdateAlert() {
        // The action string alone selects this route; the intent carries no extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction("VIEW_OUTDATE_ALERT")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            // The expected title is read from the app's own string resource, so the check follows
            // whatever that resource says.
            val title = RuntimeEnvironment.getApplication().getString(com.server.auditor.ssh.client.R.string.outdated_app_title)
            assertTrue(await {
                // The as? cast yields null when the latest dialog is not a platform AlertDialog,
                // which makes the condition false instead of throwing.
                val dialog = ShadowDialog.getLatestDialog() as? android.app.AlertDialog
                dialog?.isShowing == true && shadowOf(dialog).title.toString() == title
            })
        } finally {
            main.pause().stop().destroy()
        }
    }

    /** A host shortcut (its saved host's id) connects to that host. */
    @Test
    fun hostShortcutConnectsToTheSavedHost() {
        val server = LoopbackSshServer()
        // The entry is keyed in the bracketed [host]:port form and holds the server's own key, so
        // the connection's host key check finds a matching known host.
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        val host = Host("127.0.0.1", "loopback", SshProperties(server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        // addHost's result is turned into a Long so that putExtra stores the shortcut id as a long
        // extra.
        val id = HostManager(null).addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction("android.intent.action.CONNECT_HOST").putExtra("shortcut_connection_id", id)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            // A non-empty set of terminal session ids shows that the shortcut opened a session.
            assertTrue(await { SessionManager.getInstance().terminalSessionIds.isNotEmpty() })
            assertNull(main.get().intent.action)
        } finally {
            // Sessions are dropped before their server closes, and the activity is torn down last.
            SessionManager.getInstance().disconnectAllSessions()
            server.close()
            main.pause().stop().destroy()
        }
    }

    /**
     * Collects every text under a view. A Compose root yields the texts of its semantics nodes, a
     * ViewGroup recurses into each child, and any other view adds nothing. Merging is on, so a
     * node's text includes its merged descendants' text, and a row's label is found on the row
     * itself.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

}
