/*
 * Drives the variable setup screen from the snippets list for a snippet whose stored structure
 * interleaves text with the variables file, host, file. The preview first shows each variable by
 * its name. The test then types a value, presses the action button and types a second value,
 * idling the main looper between steps so the preview updates. The snippet is removed once the
 * tile's body returns.
 */
package snippets

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.fragmentOf
import shared.openVaultsTile
import shared.tapRow
import shared.waitForSheet

/** From the start, tapping a snippet with variables asks for each value, shown in the script's preview. */
@RunWith(RobolectricTestRunner::class)
class SnippetVariableSetupTest {

    @Test
    fun tappedSnippetAsksForItsVariablesAndShowsThemInTheScript() {
        val snippet = SnippetDBModel("copy log", "scp {{file}} {{host}}:{{file}}")
        // The structure names file twice, yet one value and one press of the action button move
        // the field on to host.
        snippet.setScriptStructure(
            """[{"type":"TEXT","content":"scp "},{"type":"VARIABLE","content":"file"},{"type":"TEXT","content":" "},""" +
                """{"type":"VARIABLE","content":"host"},{"type":"TEXT","content":":"},{"type":"VARIABLE","content":"file"}]"""
        )
        val snippets = RepositoryProvider.getInstance().snippetDBAdapter
        val id = snippets.add(snippet)
        openVaultsTile("Snippets") { activity ->
            val looper = shadowOf(Looper.getMainLooper())
            tapRow(activity.window.decorView, "copy log")

            val setup = waitForSheet { fragmentOf<SnippetVariableSetup>(activity)?.view }
            val field = setup.findViewById<TextView>(R.id.snippet_variable_edit_text)!!
            val preview = setup.findViewById<TextView>(R.id.preview)!!
            // Before any input, each variable shows as its own name, so the preview reads as the
            // script without braces.
            assertEquals("scp file host:file", preview.text.toString())
            field.text = "app.log"
            // The action button moves the same field on to the next variable, after file's value
            // is set.
            setup.findViewById<View>(R.id.action_button)!!.performClick()
            looper.idle()
            field.text = "web1"
            looper.idle()
            // Both file slots carry app.log and host carries web1.
            assertEquals("scp app.log web1:app.log", preview.text.toString())
        }
        // Runs only after openVaultsTile returns, outside the activity body.
        snippets.removeItemByLocalId(id)
    }
}
