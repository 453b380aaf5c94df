package keychain

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.keychain.SshKeyExportFragment
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.sshkey.ExportSshKeyScreen
import com.valmenex.termius.libtermius.wrappers.SessionManager
import java.nio.file.Files
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.boundRow
import shared.click
import shared.nodes
import shared.roots
import shared.settle
import shared.textViews
import shared.texts
import ssh.LoopbackSshServer

/** D11: a key's "export to host" from the keychain picks a host and appends the key there over SSH. */
@RunWith(RobolectricTestRunner::class)
class KeyHostExportTest {

    @Test
    fun keyExportedFromTheKeychainLandsOnThePickedHost() {
        val server = LoopbackSshServer()
        val repositories = RepositoryProvider.getInstance()
        repositories.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val sshId = repositories.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
        val identityId = repositories.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
        repositories.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        repositories.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
        val key = SshKeyGenerator().generateSshKey()!!
        repositories.sshKeyDBAdapter.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        val target = Files.createTempDirectory("ssh").resolve("authorized_keys")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable(root, "Connections") })
            click(root, waitFor(root) { clickable(root, "Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable(root, "Keychain") })

            // A key tapped in the grid opens its share sheet; "export to host" picks the host.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            val sheet = waitFor(root) { allFragments(controller.get().supportFragmentManager).filterIsInstance<SshKeyExportFragment>().firstOrNull() }
            waitFor(root) { sheet.view?.findViewById<View>(R.id.export_to_host_action) }.performClick()
            click(root, waitFor(root) { clickable(root, "loopback") })

            // The exporter runs its command on the host (here aimed at a temporary folder).
            val form = waitFor(root) { allFragments(controller.get().supportFragmentManager).filterIsInstance<ExportSshKeyScreen>().firstOrNull()?.view }
            val script = waitFor(form) { nodes(form).firstOrNull { SemanticsActions.SetText in it.config } }
            script.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("cd ${target.parent} && echo '\$3' >> \$2 && chmod \$1 \$2"))
            click(form, waitFor(form) { clickable(form, "Export") })
            waitFor(form) { nodes(form).firstOrNull { "The key was added to the host's authorized keys" in texts(it) } }

            val exported = PublicKeyEntry.parsePublicKeyEntry(Files.readAllLines(target).single())
            val original = PublicKeyEntry.parsePublicKeyEntry(key.publicKey.trim())
            assertEquals(original.keyType, exported.keyType)
            assertEquals(original.keyData.toList(), exported.keyData.toList())
            // Done ends the flow and closes the detail pane.
            click(form, waitFor(form) { clickable(form, "Done") })
            waitFor(root) { root.takeIf { allFragments(controller.get().supportFragmentManager).none { it is ExportSshKeyScreen } } }
            controller.pause().stop().destroy()
        } finally {
            SessionManager.getInstance().disconnectAllSessions()
            server.close()
        }
    }

    // Robolectric draws no frames: a route pushed inside the list-detail pane is measured only
    // once its view's layout is requested.

    private fun <T> waitFor(root: View, find: () -> T?): T {
        repeat(300) {
            settle(root)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time; shown: " + nodes(root).flatMap { texts(it) } + textViews(root).map { it.text })
    }

    /** The innermost clickable node around the text [label]. */
    private fun clickable(root: View, label: String): SemanticsNode? {
        val text = nodes(root).firstOrNull { label in texts(it) } ?: return null
        return if (SemanticsActions.OnClick in text.config) text
        else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }

    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
}
