package keychain

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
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
import ssh.LoopbackSshServer
import shared.boundRow
import shared.click
import shared.clickable
import shared.nodes
import shared.textViews
import shared.texts
import shared.waitFor

/** A key's "export to host" from the keychain picks a host and appends the key there over SSH. */
@RunWith(RobolectricTestRunner::class)
class KeyHostExportTest {

    @Test
    fun keyExportedFromTheKeychainLandsOnThePickedHost() {
        // The server is started first because its port and host key feed the stored records below.
        val server = LoopbackSshServer()
        val repositories = RepositoryProvider.getInstance()
        // Stores the server's host key under the bracketed "[address]:port" form, which is the
        // form a known_hosts entry uses for a non-default port.
        repositories.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val sshId = repositories.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
        val identityId = repositories.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
        repositories.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        repositories.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
        // The !! fails the test with a NullPointerException if key generation returns null.
        val key = SshKeyGenerator().generateSshKey()!!
        repositories.sshKeyDBAdapter.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        // Only the path is built here and no file is created. The script's >> creates
        // authorized_keys inside the new temporary directory.
        val target = Files.createTempDirectory("ssh").resolve("authorized_keys")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })

            // A key tapped in the grid opens its share sheet; "export to host" picks the host.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            // The sheet can be nested inside other fragments, so every fragment manager is
            // searched through allFragments.
            val sheet = waitFor(root) { allFragments(controller.get().supportFragmentManager).filterIsInstance<SshKeyExportFragment>().firstOrNull() }
            // Waits until the sheet's view is inflated and holds the action before it is clicked.
            waitFor(root) { sheet.view?.findViewById<View>(R.id.export_to_host_action) }.performClick()
            click(root, waitFor(root) { clickable("loopback") })

            // The exporter runs its command on the host (here aimed at a temporary folder).
            val form = waitFor(root) { allFragments(controller.get().supportFragmentManager).filterIsInstance<ExportSshKeyScreen>().firstOrNull()?.view }
            // The first node that accepts SetText is taken to be the script field.
            val script = waitFor(form) { nodes(form).firstOrNull { SemanticsActions.SetText in it.config } }
            // The \$ escapes keep $1, $2 and $3 as literal shell parameters instead of Kotlin
            // templates. The script moves to the temporary folder, appends $3 to file $2 and sets
            // mode $1 on it, so the exporter supplies those values.
            script.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("cd ${target.parent} && echo '\$3' >> \$2 && chmod \$1 \$2"))
            click(form, waitFor(form) { clickable("Export", form) })
            // The export succeeded only if this message is shown; waitFor keeps polling until it
            // appears.
            waitFor(form) { nodes(form).firstOrNull { "The key was added to the host's authorized keys" in texts(it) } }

            // single() fails if the file holds zero lines or more than one, so exactly one append
            // must have happened.
            val exported = PublicKeyEntry.parsePublicKeyEntry(Files.readAllLines(target).single())
            val original = PublicKeyEntry.parsePublicKeyEntry(key.publicKey.trim())
            // The key type and the raw key bytes are compared, and the comment field is ignored.
            // The bytes are turned into lists because assertEquals on arrays compares identity.
            assertEquals(original.keyType, exported.keyType)
            assertEquals(original.keyData.toList(), exported.keyData.toList())
            // Done ends the flow and closes the detail pane.
            click(form, waitFor(form) { clickable("Done", form) })
            // takeIf returns root as a non-null marker only once no ExportSshKeyScreen is left at
            // any depth.
            waitFor(root) { root.takeIf { allFragments(controller.get().supportFragmentManager).none { it is ExportSshKeyScreen } } }
            // The lifecycle is torn down inside try, so the finally block still runs if a step
            // throws.
            controller.pause().stop().destroy()
        } finally {
            // Sessions are dropped before the server closes.
            SessionManager.getInstance().disconnectAllSessions()
            server.close()
        }
    }

    /**
     * Depth-first walk that lists each fragment before its children. For example, A hosting child
     * B with a sibling C gives [A, B, C].
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
}
