package snippets

import android.widget.TextView
import app.di.RepositoryProvider
import app.snippets.SnippetsScreenFragment
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.clickSheet
import shared.clickable
import shared.fragmentOf
import shared.openVaultsTile
import shared.textViews
import shared.waitForSheet

/**
 * From the start, "new snippet" in the snippets screen's add sheet opens the snippet editor in the
 * detail pane; saving without a script is refused, saving with one stores the snippet and lists it.
 */
@RunWith(RobolectricTestRunner::class)
class SnippetEditorTest {

    @Test
    fun newSnippetIsSavedOnceItHasAScript() = openVaultsTile("Snippets") { activity ->
        waitForSheet { fragmentOf<SnippetsScreenFragment>(activity)?.view }
        clickSheet(waitForSheet { clickable(activity.getString(R.string.add_entity_fab_description)) })
        clickSheet(waitForSheet { clickable("New snippet") })

        val editor = waitForSheet { fragmentOf<SnippetEditorScreen>(activity)?.view }
        editor.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "disk usage"
        clickSheet(waitForSheet { clickable("Save") })
        val scriptLayout = editor.findViewById<TextInputLayout>(R.id.snippet_script_input_layout)!!
        assertNotNull(waitForSheet { scriptLayout.error })
        val snippets = RepositoryProvider.getInstance().snippetDBAdapter
        assertEquals(0, snippets.itemListWhichNotDeleted.count { it.title == "disk usage" })

        editor.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "df -h"
        clickSheet(waitForSheet { clickable("Save") })
        val saved = waitForSheet { snippets.itemListWhichNotDeleted.firstOrNull { it.title == "disk usage" } }
        assertEquals("df -h", saved.expression)
        // The pane goes back to the list, which shows the new snippet.
        waitForSheet {
            fragmentOf<SnippetsScreenFragment>(activity)?.view?.let { v -> textViews(v).firstOrNull { it.text.toString() == "disk usage" } }
                ?.takeIf { fragmentOf<SnippetEditorScreen>(activity) == null }
        }
    }
}
