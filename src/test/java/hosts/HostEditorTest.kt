package hosts

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.boundRow
import shared.clickable

/**
 * The host editor as the program opens it: on the empty hosts list an address is typed and
 * "Create host" pressed, the editor opens prefilled, a label is added and saved; the host is
 * stored and the editor closes. A synced host edited there is marked for the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class HostEditorTest {

    @Test
    fun hostCreatedInTheEditorIsStoredAndListed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        settle()

        createHost(root, "10.0.0.5:2222")

        // The editor's form opens with the typed address split into address and port.
        val address = waitFor<EditText> { root.findViewById(R.id.host_editor_address) }
        assertEquals("10.0.0.5", address.text.toString())
        assertEquals("2222", root.findViewById<EditText>(R.id.ssh_port_edit_text)!!.text.toString())
        root.findViewById<EditText>(R.id.host_editor_label)!!.setText("Build server")

        // The save action is the right-most button of the editor's top bar.
        click(topRightButton(root))

        val stored = waitFor {
            RepositoryProvider.getInstance().getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull()
        }
        assertEquals("Build server", stored.title)
        assertEquals("10.0.0.5", stored.address)
        val port = RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)?.port
        assertEquals(2222, port)

        // The editor closes once the host is stored.
        waitFor { root.takeIf { it.findViewById<View>(R.id.host_editor_address) == null } }

        // The hosts list shows the new host.
        waitFor { textViews(root).map { it.text.toString() }.takeIf { it.containsAll(listOf("Build server", "10.0.0.5")) } }
    }

    /** The charset row opens the charset picker; a charset tapped there shows in the editor (a second pick
     * replaces the first) and is stored with the host's SSH settings. */
    @Test
    fun charsetPickedInThePickerIsStoredWithTheHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.11")

        val picked = (0..1).map {
            shared.waitFor<TextView>(root) { root.findViewById(R.id.host_editor_charset) }.performClick()
            val row = shared.waitFor(root) {
                root.findViewById<RecyclerView>(R.id.charset_recycler_view)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                    ?.firstOrNull { it.text.toString() != "UTF-8" && "Charset: ${it.text}" != root.findViewById<TextView>(R.id.host_editor_charset)?.text?.toString() }
            }
            val charset = row.text.toString()
            row.performClick()
            shared.waitFor(root) { root.findViewById<TextView>(R.id.host_editor_charset)?.takeIf { it.text.toString() == "Charset: $charset" } }
            charset
        }
        shared.click(root, topRightButton(root))

        val repositories = RepositoryProvider.getInstance()
        val stored = shared.waitFor(root) { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.11" } }
        assertEquals(picked[1], repositories.getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)!!.charset)
        controller.pause().stop().destroy()
    }

    @Test
    fun activityRecreatedWithTheEditorOpenKeepsTheEditor() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.6")
        waitFor<EditText> { root.findViewById(R.id.host_editor_address) }

        // The list-detail navigator saves its open route in the activity's saved state.
        controller.recreate()
        val recreated = controller.get().window.decorView
        waitFor<EditText> { recreated.findViewById(R.id.host_editor_address) }
        controller.pause().stop().destroy()
    }

    /** A synced host opened from its row's Edit and saved with a new label is marked for the next sync, its SSH settings too;
     * its own identity, rewritten, keeps its server id. */
    @Test
    fun syncedHostEditedInTheEditorIsMarkedForSync() {
        val repositories = RepositoryProvider.getInstance()
        val id = HostManager(null).addHost(Host("10.0.3.1", "db", SshProperties(22, identity = Identity(null, "root", "pw"))), ChainingHost(),
            emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
        val configId = repositories.getHostsDBAdapter().getItemByLocalId(id).sshConfigId!!
        val identityId = repositories.getSshConfigIdentityDBAdapter().findItemBySshConfigId(configId)!!.identityId!!
        repositories.getHostsDBAdapter().markSynced(id)
        repositories.getSshConfigDBAdapter().markSynced(configId)
        repositories.getIdentityDBAdapter().markSynced(identityId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        for (tab in listOf("Connections", "Vaults")) shared.click(root, shared.waitFor(root) { clickable(tab) })
        shared.waitFor(root) { shared.textViews(root).firstOrNull { it.text.toString() == "db" }?.let(::boundRow) }.performLongClick()
        shared.click(root, shared.waitFor(root) { clickable("Edit", root) })
        shared.waitFor(root) { root.findViewById<EditText>(R.id.host_editor_label)?.takeIf { it.text.toString() == "db" } }.setText("db eu")
        shared.click(root, topRightButton(root))

        shared.waitFor(root) { repositories.getHostsDBAdapter().getItemByLocalId(id).takeIf { it.title == "db eu" } }
        assertEquals(1, repositories.getHostsDBAdapter().getItemByLocalId(id).status)
        assertEquals(1, repositories.getSshConfigDBAdapter().getItemByLocalId(configId).status)
        assertEquals(identityId + 100, repositories.getIdentityDBAdapter().getItemByLocalId(identityId).idOnServer)
        controller.pause().stop().destroy()
    }

    /** Makes the stored row one the server has (an id there, status 0). */
    private fun <T : SyncableModel> DbAdapterAbstract<T>.markSynced(localId: Long) =
        editByLocalId(localId, getItemByLocalId(localId).apply { idOnServer = localId + 100; status = 0 })

    private fun settle() {
        repeat(5) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            settle()
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is EditText -> emptyList()
        is TextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
