package hosts

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.clickSheet
import shared.texts
import shared.waitForSheet
import shared.windowNodes

/**
 * The hosts list's "add" button opens the add-entity sheet, or on a wide screen (navigation rail)
 * the add popup; their "New Group" item opens the group editor in the detail pane.
 */
@RunWith(RobolectricTestRunner::class)
class AddEntityTest {

    @Test
    fun addSheetOpensTheGroupEditor() = newGroupOpensTheGroupEditor()

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    fun addPopupOpensTheGroupEditor() = newGroupOpensTheGroupEditor()

    private fun newGroupOpensTheGroupEditor() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val addLabel = activity.getString(R.string.add_entity_fab_description)
        try {
            clickSheet(waitForSheet { windowNodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
            clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("New Group") && SemanticsActions.OnClick in it.config } })

            waitForSheet { activity.window.decorView.findViewById<View>(R.id.group_editor_title) }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
