package hosts

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.click
import shared.nodes
import shared.texts
import shared.waitFor

/** The host editor's chaining row opens the chain-host editor; a host added there through its
 * host picker is handed back when the editor closes, and the saved host stores the chain. */
@RunWith(RobolectricTestRunner::class)
class ChainHostEditorTest {

    @Test
    fun hostAddedToTheChainIsStoredWithTheHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.8")
        val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
        val jumpId = hosts.add(HostDBModel("Bastion", "10.0.0.1").apply { vaultKeyId = VaultKeyId.createDefault() })

        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_chain) }.performClick()
        waitFor<View>(root) { root.findViewById<View>(R.id.add_host_to_chain_button)?.takeIf { it.hasOnClickListeners() } }.performClick()
        // The picker lists the vault's hosts; the one tapped joins the chain.
        val bastion = waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Bastion") } }.boundsInRoot.center
        click(root, nodes(root).last { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(bastion) })
        waitFor(root) { root.findViewById<RecyclerView>(R.id.hosts_recycler_view)?.takeIf { it.adapter?.itemCount == 1 } }
        // Closing the chain editor (its right-most top button) hands the chain to the host editor.
        click(root, topRightButton(root))
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_chain)?.takeIf { it.text.toString() == "Host chaining: Bastion" } }

        click(root, topRightButton(root))
        val stored = waitFor(root) { hosts.itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.8" } }
        val chain = RepositoryProvider.getInstance().getChainHostsDBAdapter().getChainHostByConfigId(stored.sshConfigId!!)
        assertEquals(jumpId.toString(), chain.chainigHosts)
        waitFor(root) { root.takeIf { it.findViewById<View>(R.id.host_editor_chain) == null } }
        controller.pause().stop().destroy()
    }

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }
}
