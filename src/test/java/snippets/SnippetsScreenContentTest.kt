package snippets

import android.widget.TextView
import app.di.RepositoryProvider
import app.snippets.SnippetsFragment2
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.clickable
import shared.openVaultsTile
import shared.textViews
import shared.waitFor

/**
 * E1: the Vaults screen's snippets tile draws the first commit's SnippetsScreenContent; its detail pane
 * opens an editor through snippetLoadCoroutine and closes after a save through resetFocusCoroutine.
 */
@RunWith(RobolectricTestRunner::class)
class SnippetsScreenContentTest {

    private fun openSnippets(body: (MainActivity) -> Any?) = openVaultsTile("Snippets", body)

    private fun list(activity: MainActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is SnippetsFragment2 }

    private fun editor(activity: MainActivity) = activity.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it is SnippetEditorScreen }

    @Test
    fun storedSnippetIsListedAndBackReturnsToTheVaultsScreen() {
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("uptime check", "uptime"))
        openSnippets { activity ->
            val root = activity.window.decorView
            waitFor(root) { list(activity)?.view?.let { v -> textViews(v).firstOrNull { it.text.toString() == "uptime check" } } }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(root) { clickable("Port Forwarding", root)?.takeIf { list(activity) == null } }
        }
    }

    @Test
    fun savedNewSnippetClosesTheEditorPane() {
        openSnippets { activity ->
            val root = activity.window.decorView
            waitFor(root) { list(activity)?.view }
            SnippetsScreenViewModel.getInstance()!!.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)
            val form = waitFor(root) { editor(activity)?.view }
            form.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "disk free"
            form.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "df -h"
            SnippetEditorScreenViewModel.getInstanceOrNull()!!.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
            // The pane goes back to the list, which shows the saved snippet.
            waitFor(root) {
                list(activity)?.view?.let { v -> textViews(v).firstOrNull { it.text.toString() == "disk free" } }
                    ?.takeIf { editor(activity) == null }
            }
        }
    }
}
