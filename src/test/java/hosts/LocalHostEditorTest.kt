/*
 * Seeds a tag "Devices" and a snippet "Battery", opens the local host editor through the add
 * sheet, types a label, picks the tag and the snippet through their picker screens, and saves. It
 * then checks the stored host row, its local config (shell path and startup snippet id) and its
 * tag links. Last, it checks that the editor has closed and that the hosts list shows the label.
 * Compose screens are driven through semantics nodes and the View-based editor through view ids;
 * the created host and local config are removed before the activity is destroyed.
 */
package hosts

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.clickSheet
import shared.settleSheet
import shared.texts
import shared.waitForSheet
import shared.windowNodes

/**
 * The add sheet's "New Local Terminal" opens the local host editor; the label typed there, the tag
 * and the startup snippet picked from its rows are stored with a local shell host and the editor
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
class LocalHostEditorTest {

    @Test
    fun localHostCreatedInTheEditorIsStored() {
        val repositories = RepositoryProvider.getInstance()
        val hosts = repositories.getHostsDBAdapter()
        // The tag id and the snippet id on the next line are kept to compare against the stored
        // tag link and the config's startupSnippetId.
        val tagId = repositories.getTagDBAdapter().add(TagDBModel("Devices"))
        val snippetId = repositories.getSnippetDBAdapter().add(SnippetDBModel("Battery", "dumpsys battery"))
        // Existing host ids; the new host is the first whose id is missing from this set.
        val before = hosts.itemListWhichNotDeleted.map { it.idInDatabase }.toSet()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val addLabel = activity.getString(R.string.add_entity_fab_description)
        clickSheet(waitForSheet { windowNodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("New Local Terminal") && SemanticsActions.OnClick in it.config } })

        val root = activity.window.decorView
        waitForSheet<EditText> { root.findViewById(R.id.local_host_editor_label) }.setText("Device shell")
        // A new local host starts with no group, checked before anything is changed.
        assertEquals("Group: None", waitForSheet<TextView> { root.findViewById(R.id.local_host_editor_group) }.text.toString())
        // The tags row opens the tag picker: the tag tapped there comes back with its back arrow.
        root.findViewById<TextView>(R.id.local_host_editor_tags)!!.performClick()
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("Devices") && SemanticsActions.OnClick in it.config } })
        // Waits for a node described as "Selected", so the back arrow is not pressed before the
        // tap has registered.
        waitForSheet { windowNodes().firstOrNull { "Selected" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // first() throws if no clickable Back node exists; the wait just above means the picker is
        // on screen.
        clickSheet(windowNodes().first { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        // The row reading "Tags: Devices" shows that the picked tag came back to the editor.
        waitForSheet { root.findViewById<TextView>(R.id.local_host_editor_tags)?.takeIf { it.text.toString() == "Tags: Devices" } }
        // The startup snippet row opens the snippet picker: a tap picks the snippet.
        assertEquals("Startup snippet: None", root.findViewById<TextView>(R.id.local_host_editor_snippet)!!.text.toString())
        root.findViewById<TextView>(R.id.local_host_editor_snippet)!!.performClick()
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("Battery") && SemanticsActions.OnClick in it.config } })
        waitForSheet { root.findViewById<TextView>(R.id.local_host_editor_snippet)?.takeIf { it.text.toString() == "Startup snippet: Battery" } }
        settleSheet()
        clickSheet(topRightButton(root))

        // waitForSheet keeps polling until the save lands in the database.
        val stored = waitForSheet { hosts.itemListWhichNotDeleted.firstOrNull { it.idInDatabase !in before } }
        assertEquals("Device shell", stored.title)
        // A null groupId matches the "Group: None" row seen earlier.
        assertEquals(null, stored.groupId)
        val config = repositories.getLocalConfigDBAdapter().getItemByLocalId(stored.localConfigId!!)
        // The test never sets the shell path; it is the same "/system/bin/sh" that
        // LocalHostFactoryTest expects from LocalHostFactory.
        assertEquals("/system/bin/sh", config?.localShellPath)
        assertEquals(snippetId, config?.startupSnippetId)
        // Exactly one tag link, and it points to the seeded tag.
        assertEquals(listOf(tagId), repositories.getTagHostDBAdapter().getTagHostsByHostId(stored.idInDatabase).map { it.tagId })
        // The editor closes once the host is stored, and the hosts list shows the local host.
        waitForSheet { root.takeIf { it.findViewById<View>(R.id.local_host_editor_label) == null } }
        // Uses this file's textViews, which counts only TextViews that are shown.
        waitForSheet { textViews(root).firstOrNull { it.text.toString() == "Device shell" } }
        // Removes the host created above and, on the next line, its local config.
        hosts.removeItemByLocalId(stored.idInDatabase)
        repositories.getLocalConfigDBAdapter().removeItemByLocalId(stored.localConfigId!!)
        controller.pause().stop().destroy()
    }


    /**
     * A TextView counts only when isShown, meaning it and all its ancestors are visible. A
     * ViewGroup contributes its children's results in child order, and any other view contributes
     * nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
