package engine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import app.helpers.KnownHostsUtils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ssh.LoopbackSshServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import shared.boundRow
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.waitForSheet
import storage.VaultRepository

/** The vaults dashboard's Known Hosts item lists the host keys the connections trusted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class KnownHostsListTest {
    private val server = LoopbackSshServer()
    private val entry get() = "[127.0.0.1]:${server.port}"

    @After
    fun stop() {
        val adapter = RepositoryProvider.getInstance().knownHostsDBAdapter
        adapter.allItems.filter { it.hostname == entry }.forEach { adapter.removeItemByLocalId(it.idInDatabase) }
        server.close()
    }

    @Test
    fun aTrustedHostKeyShowsInTheList() {
        // What the SSH options store when the user accepts the loopback server's key.
        KnownHostsUtils.addKnownHostIfMissing(KnownHostsDBModel(entry, PublicKeyEntry.toString(server.hostKey)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = controller.get().window.decorView
        click(content, "Connections")
        click(content, "Vaults")
        // The tab opens on its hosts list; back leads to the vaults dashboard.
        await { composeRoots(content).any { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Hosts" } } } }
        controller.get().onBackPressedDispatcher.onBackPressed()
        click(content, "Known Hosts")
        val shownAddress = "127.0.0.1:${server.port}"
        assertTrue(textViews(content).toString(), await { textViews(content).contains(shownAddress) })
        controller.pause().stop().destroy()
    }

    /** Known hosts selected in the list move to the vault picked in the vault selector. */
    @Test
    fun selectedKnownHostsMoveToThePickedVault() {
        val repository = VaultRepository.getInstance()
        // The vault repository outlives the test: its vaults are put back after it.
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        // A signed-in owner of the team vault may use its key; signed out, the vault counts as locked.
        TermiusStorage.getInstance().setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        KnownHostsUtils.addKnownHostIfMissing(KnownHostsDBModel(entry, PublicKeyEntry.toString(server.hostKey)))
        try {
            openVaultsTile("Known Hosts") { activity ->
                val content = activity.window.decorView
                val shownAddress = "127.0.0.1:${server.port}"
                waitForSheet { shared.textViews(content).firstOrNull { it.text.toString() == shownAddress }?.let { boundRow(it) } }.performLongClick()
                // A long press selects the host; the top bar's action mode holds "Move to vault" under More.
                clickSheet(waitForSheet { clickable("More") })
                clickSheet(waitForSheet { clickable("Move to vault") })
                waitForSheet { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.let { findText(it, "Team") } } }.performClick()

                val adapter = RepositoryProvider.getInstance().knownHostsDBAdapter
                assertTrue(await { adapter.allItems.any { it.hostname == entry && it.vaultKeyId == VaultKeyId.team() } })
            }
        } finally {
            TermiusStorage.getInstance().setApiKey(null)
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }

    /** Taps the navigation item labelled [label]. */
    private fun click(view: View, label: String) {
        await { composeRoots(view).any { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).any { isClickable(it, label) } } }
        val node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { isClickable(it, label) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun isClickable(node: androidx.compose.ui.semantics.SemanticsNode, label: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
