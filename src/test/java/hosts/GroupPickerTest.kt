package hosts

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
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

/** The host editor's group row opens the group picker; the group picked there shows in the
 * editor and the saved host is stored in it. */
@RunWith(RobolectricTestRunner::class)
class GroupPickerTest {

    @Test
    fun groupPickedInThePickerShowsInTheEditor() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.7")
        val groups = RepositoryProvider.getInstance().getGroupDBAdapter()
        val groupId = groups.add(GroupDBModel("Staging"))

        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_group) }.performClick()
        // Tapping the group's row enters it.
        val name = waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Staging") } }.boundsInRoot.center
        click(root, nodes(root).last { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(name) })
        // Inside the group the picker's save action picks it.
        click(root, nodes(root).first { "Save" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_group)?.takeIf { it.text.toString() == "Group: Staging" } }
        // Saved, the host is stored in the picked group and the editor closes.
        click(root, topRightButton(root))
        val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
        val stored = waitFor(root) { hosts.itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.7" } }
        assertEquals(groupId, stored.groupId)
        waitFor(root) { root.takeIf { it.findViewById<View>(R.id.host_editor_group) == null } }
        hosts.removeItemByLocalId(stored.idInDatabase)
        groups.removeItemByLocalId(groupId)
        controller.pause().stop().destroy()
    }

    // Robolectric draws no frames: a change Compose schedules by invalidating its view (a new nav
    // entry under the list-detail scaffold) is measured only once the view's layout is requested.

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }
}
