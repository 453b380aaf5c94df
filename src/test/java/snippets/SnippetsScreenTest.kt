/*
 * Stores one package holding one snippet and one loose snippet, then opens the Snippets tile. At
 * each step the test compares the texts of the list fragment's views. Each wait uses takeIf on the
 * shown texts, so it ends only when both the expected title and the excluded one hold.
 */
package snippets

import app.di.RepositoryProvider
import app.snippets.SnippetsScreenFragment
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.fragmentOf
import shared.openVaultsTile
import shared.tapRow
import shared.textViews
import shared.waitForSheet

/** From the start, the snippets screen lists packages and loose snippets; a tap on a package lists its snippets only, back the top level again. */
@RunWith(RobolectricTestRunner::class)
class SnippetsScreenTest {

    @Test
    fun tappedPackageListsItsSnippets() {
        val repos = RepositoryProvider.getInstance()
        val ops = SnippetPackageDBModel("Deploy").also { repos.snippetPackageDBAdapter.add(it) }
        // ops.idInDatabase is read after add, which ties this snippet to the stored package.
        repos.snippetDBAdapter.add(SnippetDBModel("load", "uptime").apply { packageId = ops.idInDatabase })
        repos.snippetDBAdapter.add(SnippetDBModel("uptime check", "uptime"))
        openVaultsTile("Snippets") { activity ->
            val shown = { fragmentOf<SnippetsScreenFragment>(activity)?.view?.let { v -> textViews(v).map { it.text.toString() } }.orEmpty() }
            waitForSheet { shown().takeIf { "uptime check" in it && "Deploy" in it } }
            tapRow(activity.window.decorView, "Deploy")
            // Inside the package, "load" shows and the loose "uptime check" must be gone.
            waitForSheet { shown().takeIf { "load" in it && "uptime check" !in it } }
            activity.onBackPressedDispatcher.onBackPressed()
            waitForSheet { shown().takeIf { "uptime check" in it && "Deploy" in it } }
        }
    }
}
