/*
 * Saves a loopback SSH host with its port config, identity and a matching known-hosts entry, plus
 * a second host and a snippet, then runs the snippet from the snippets screen on the loopback
 * host. The first test checks the terminal output, the progress text and the host ids remembered
 * per snippet. The second recreates the activity during the run and checks that the end state
 * still shows. Session ids come from the ExecuteSnippetConnectionsScreenViewModel instance, and
 * the terminal text comes from SessionManager.
 */
package snippets

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickSheet
import shared.clickable
import shared.nodes
import shared.openVaultsTile
import shared.tapRow
import shared.texts
import shared.textViews
import shared.waitFor
import shared.waitForSheet
import ssh.LoopbackSshServer

/**
 * From the start, a tap on a snippet opens its run-on-hosts picker; Run on the chosen host opens a
 * terminal session to it and runs the snippet there, and the hosts are remembered for that snippet only.
 */
@RunWith(RobolectricTestRunner::class)
class ExecuteSnippetOnHostsTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own server, which
     * tearDown closes.
     */
    private val server = LoopbackSshServer()

    @After
    fun tearDown() {
        // Sessions are dropped before their server closes.
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    @Test
    fun runningASnippetOnAHostRunsItInASessionToThatHost() {
        val repos = RepositoryProvider.getInstance()
        repos.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val sshId = repos.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
        val identityId = repos.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
        // This row links the SSH config to the identity, and the host reaches its login only
        // through that config.
        repos.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        val loopback = repos.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
        // A second host that is never picked, so the remembered set can show that it was left out.
        repos.hostDBAdapter.add(HostDBModel("other", "10.0.0.2"))
        // The shell expands $((2*21)) to 42, so "run-42" appears only in output from a shell that
        // ran the command, never in the echoed command line.
        val id = repos.snippetDBAdapter.add(SnippetDBModel("answer", "echo run-$((2*21))"))
        openVaultsTile("Snippets") { activity ->
            val root = activity.window.decorView
            tapRow(root, "answer")
            clickSheet(waitForSheet { clickable("loopback") })
            clickSheet(waitForSheet { clickable("Run") })

            // The first session id the view model holds is the session opened for the run.
            val sessionId = waitForSheet { ExecuteSnippetConnectionsScreenViewModel.getInstance()?.sessionIds?.values?.firstOrNull() }
            // Newlines are removed so that text wrapped across screen rows still matches.
            waitForSheet {
                SessionManager.getInstance().getTerminalSession(sessionId)?.emulator?.getScreenText()
                    ?.replace("\n", "")?.takeIf { it.contains("run-42") }
            }
            waitForSheet { nodes(root).firstOrNull { "1 of 1 hosts done" in texts(it) } }
            // The key is the prefix followed by the given value: snippet id 5 reads
            // snippet_previously_selected_host_ids_5, and null gives a key ending in "null".
            val remembered = { key: Any? -> TermiusStorage.getInstance().insensitiveKeyValueRepository.getStringSet("snippet_previously_selected_host_ids_$key", null) }
            // The stored ids are strings, so the host id is compared in its toString form.
            assertEquals(setOf(loopback.toString()), remembered(id))
            // Nothing is stored under the null-id key, so the selection is tied to this snippet
            // only.
            assertEquals(null, remembered(null))
        }
    }

    @Test
    fun aRunStartedBeforeTheScreenIsRecreatedShowsItsEndAfter() {
        val repos = RepositoryProvider.getInstance()
        repos.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val sshId = repos.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
        val identityId = repos.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
        repos.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        repos.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
        repos.snippetDBAdapter.add(SnippetDBModel("answer", "echo run-$((2*21))"))
        // The controller is kept so the activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            // Clicks the Connections tab and then the Vaults tab, each once it can be found.
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Snippets") })
            tapRow(root, "answer")
            clickSheet(waitForSheet { clickable("loopback") })
            clickSheet(waitForSheet { clickable("Run") })
            waitForSheet { ExecuteSnippetConnectionsScreenViewModel.getInstance()?.sessionIds?.values?.firstOrNull() }

            // recreate destroys the activity and builds a new one, so the decor view is read again
            // from the new instance.
            controller.recreate()
            val recreated = controller.get().window.decorView
            // Both the progress text and the "Snippet sent" text must show on the new window.
            waitForSheet {
                nodes(recreated).firstOrNull { "1 of 1 hosts done" in texts(it) }
                    ?.takeIf { textViews(recreated).any { it.text.toString() == "Snippet sent" } }
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
