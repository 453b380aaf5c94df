/*
 * Drives the main activity under Robolectric through the host editor's tag picker, then checks the
 * result in the repositories. One test picks a stored tag and checks the saved host's tag links.
 * The other types search text that matches no tag and checks that exactly one tag with that title
 * is stored. Each test keeps its activity controller in a field, so the @After method can tear the
 * activity down even when an assertion fails.
 */
package hosts

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.click
import shared.nodes
import shared.settle
import shared.texts
import shared.waitFor

/** The host editor's tags row opens the tag picker; the tag picked there shows in the editor and
 * the saved host carries it. */
@RunWith(RobolectricTestRunner::class)
class TagPickerTest {

    @Test
    fun tagPickedInThePickerIsStoredWithTheHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        // The tag is stored before the activity's tag picker opens, so the picker can list it; the
        // returned id is what the saved host's link must name at the end.
        val tagId = RepositoryProvider.getInstance().getTagDBAdapter().add(TagDBModel("Production"))
        createHost(root, "10.0.0.8")

        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_tags) }.performClick()
        // Tapping the tag picks it; the back arrow hands the pick to the editor.
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Production") && SemanticsActions.OnClick in it.config } })
        // Waits for a node whose content description holds "Selected", so Back is only pressed
        // once the picker shows the pick.
        waitFor(root) { nodes(root).firstOrNull { "Selected" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        click(root, nodes(root).first { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        // The editor row must read exactly "Tags: Production", which shows the pick reached the
        // editor and not only the picker.
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_tags)?.takeIf { it.text.toString() == "Tags: Production" } }

        // Saved, the host carries the tag.
        click(root, topRightButton(root))
        val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
        // The save can finish after the click returns, so the host is polled by address among rows
        // not marked deleted; waitFor yields the first non-null match.
        val stored = waitFor(root) { hosts.itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.8" } }
        val links = RepositoryProvider.getInstance().getTagHostDBAdapter().getTagHostsByHostId(stored.idInDatabase)
        // Exactly one link naming the tag stored above: a missing, extra or different link fails
        // here.
        assertEquals(listOf(tagId), links.map { it.tagId })
    }

    @Test
    fun searchTextNoTagBearsIsStoredAsANewTag() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.10")
        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_tags) }.performClick()

        click(root, waitFor(root) { nodes(root).firstOrNull { "Search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config } })
        val search = waitFor(root) { nodes(root).firstOrNull { SemanticsActions.SetText in it.config } }
        // The search field's SetText action is invoked with "db" instead of key events; settle
        // then lets the list recompose before the create offer is looked up.
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("db"))
        settle(root)
        // No stored tag is titled "db", so the picker offers a row reading Create tag "db";
        // tapping it stores the tag.
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Create tag \"db\"") && SemanticsActions.OnClick in it.config } })
        // Stored, the new tag is picked.
        waitFor(root) { nodes(root).firstOrNull { texts(it).contains("db") && "Selected" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        click(root, nodes(root).first { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_tags)?.takeIf { it.text.toString() == "Tags: db" } }
        // Counting undeleted tags titled "db" checks that the create stored exactly one, not zero
        // or two.
        assertEquals(1, RepositoryProvider.getInstance().getTagDBAdapter().itemListWhichNotDeleted.count { it.title == "db" })
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        // The null checks skip teardown when a test failed before its controller was assigned.
        controller?.pause()?.stop()?.destroy()
    }
}
