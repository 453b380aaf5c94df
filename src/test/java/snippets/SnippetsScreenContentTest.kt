/*
 * Runs three flows from the snippets tile of the Vaults screen in the full MainActivity. First,
 * the list shows a stored snippet and back leaves it. Second, a new snippet typed into the editor
 * is saved and the editor pane closes. Third, a new snippet is given one of two packages through
 * the package picker. Editor actions go straight to the view models' sendComposeAction rather than
 * through taps, and each step waits with waitFor on the decor view until a lookup is non-null. The
 * helpers search fragments to different depths: the list at the top level, the editor one level
 * down, the picker at any depth.
 */
package snippets

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.RepositoryProvider
import app.snippets.SnippetsScreenFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.PackageSelector
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickable
import shared.openVaultsTile
import shared.textViews
import shared.waitFor

/**
 * The Vaults screen's snippets tile draws the first commit's SnippetsScreenContent; its detail pane
 * opens an editor through snippetLoadCoroutine and closes after a save through resetFocusCoroutine.
 */
@RunWith(RobolectricTestRunner::class)
class SnippetsScreenContentTest {

    /**
     * Opens the tile labelled "Snippets" and runs the body with the activity.
     */
    private fun openSnippets(body: (MainActivity) -> Any?) = openVaultsTile("Snippets", body)

    /**
     * Looks only among the activity's own fragments; null means the list is not shown.
     */
    private fun list(activity: MainActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is SnippetsScreenFragment }

    /**
     * Also checks one level of child fragments, so an editor nested in another fragment is found.
     */
    private fun editor(activity: MainActivity) = activity.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it is SnippetEditorScreen }

    @Test
    fun storedSnippetIsListedAndBackReturnsToTheVaultsScreen() {
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("uptime check", "uptime"))
        openSnippets { activity ->
            val root = activity.window.decorView
            // Waits until the list's text views include the stored title.
            waitFor(root) { list(activity)?.view?.let { v -> textViews(v).firstOrNull { it.text.toString() == "uptime check" } } }
            activity.onBackPressedDispatcher.onBackPressed()
            // Back counts as done once "Port Forwarding" is clickable again and no list fragment
            // remains.
            waitFor(root) { clickable("Port Forwarding", root)?.takeIf { list(activity) == null } }
        }
    }

    @Test
    fun savedNewSnippetClosesTheEditorPane() {
        openSnippets { activity ->
            val root = activity.window.decorView
            waitFor(root) { list(activity)?.view }
            // The list view is awaited first; the !! throws if no SnippetsScreenViewModel instance
            // exists.
            SnippetsScreenViewModel.getInstance()!!.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)
            val form = waitFor(root) { editor(activity)?.view }
            form.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "disk free"
            form.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "df -h"
            // Save is sent through the editor view model after both fields are filled; the !!
            // throws if no editor view model exists.
            SnippetEditorScreenViewModel.getInstanceOrNull()!!.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
            // The pane goes back to the list, which shows the saved snippet.
            waitFor(root) {
                // Success needs both conditions: the new title is listed and no editor fragment is
                // left.
                list(activity)?.view?.let { v -> textViews(v).firstOrNull { it.text.toString() == "disk free" } }
                    ?.takeIf { editor(activity) == null }
            }
        }
    }

    @Test
    fun newSnippetGoesIntoThePickedPackageOfTwo() {
        val repos = RepositoryProvider.getInstance()
        val packages = repos.getSnippetPackageDBAdapter()
        // also keeps the models, whose idInDatabase is read later; backup's id is what the saved
        // snippet must carry.
        val deploy = SnippetPackageDBModel("deploy").also { packages.add(it) }
        val backup = SnippetPackageDBModel("backup").also { packages.add(it) }
        openSnippets { activity ->
            val root = activity.window.decorView
            waitFor(root) { list(activity)?.view }
            SnippetsScreenViewModel.getInstance()!!.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)
            val form = waitFor(root) { editor(activity)?.view }
            form.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "uptime check"
            form.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "uptime"
            // The package row opens the package picker in the detail pane; both packages are offered.
            form.findViewById<TextView>(R.id.package_edit_text)!!.performClick()
            // The picker counts as ready only once its view holds a clickable "deploy", so both
            // packages are loaded before "backup" is clicked.
            val list = waitFor(root) { picker(activity)?.view?.takeIf { clickable("deploy", it) != null } }
            click(root, clickable("backup", list)!!)
            // The editor's package field must read "backup" before saving, which shows the
            // picker's choice reached the form.
            waitFor(root) { editor(activity)?.view?.findViewById<TextView>(R.id.package_edit_text)?.takeIf { it.text.toString() == "backup" } }
            SnippetEditorScreenViewModel.getInstanceOrNull()!!.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
            val saved = waitFor(root) { repos.snippetDBAdapter.itemListWhichNotDeleted.firstOrNull { it.title == "uptime check" } }
            // The saved snippet's packageId must equal backup's id, not deploy's.
            assertEquals(backup.idInDatabase, saved.packageId)
            // Removes the snippet and both packages so the shared database does not keep them.
            repos.snippetDBAdapter.removeItemByLocalId(saved.idInDatabase)
            listOf(deploy, backup).forEach { packages.removeItemByLocalId(it.idInDatabase) }
        }
    }

    private fun picker(activity: MainActivity): PackageSelector? {
        // all walks child fragment managers recursively, so the picker is found at any nesting
        // depth.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<PackageSelector>().firstOrNull()
    }
}
