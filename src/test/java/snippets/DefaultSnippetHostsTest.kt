/*
 * Creates two hosts, then from the Vaults tab's Snippets tile opens the add sheet and starts a new
 * snippet. It fills in the name and script and opens the default hosts row. Both hosts are picked
 * and set as default targets, and the snippet is saved once the editor's field shows them. The
 * snippet and its host links are then read back from the database. Each UI step goes through
 * waitForSheet, so the view or node is there before it is clicked.
 */
package snippets

import android.view.View
import android.widget.TextView
import app.di.RepositoryProvider
import app.snippets.SnippetsScreenFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.clickSheet
import shared.clickable
import shared.fragmentOf
import shared.openVaultsTile
import shared.waitForSheet

/** From the start, the snippet editor's default hosts row opens the default hosts screen; the hosts set there are stored with the snippet. */
@RunWith(RobolectricTestRunner::class)
class DefaultSnippetHostsTest {

    @Test
    fun hostsSetAsDefaultTargetsAreSavedWithTheSnippet() {
        val repos = RepositoryProvider.getInstance()
        // add returns the new row's id, and these ids are what the snippet's host links must hold.
        val web = repos.hostDBAdapter.add(HostDBModel("web", "10.0.0.1"))
        val db = repos.hostDBAdapter.add(HostDBModel("db", "10.0.0.2"))
        openVaultsTile("Snippets") { activity ->
            waitForSheet { fragmentOf<SnippetsScreenFragment>(activity)?.view }
            clickSheet(waitForSheet { clickable(activity.getString(R.string.add_entity_fab_description)) })
            clickSheet(waitForSheet { clickable("New snippet") })
            val editor = waitForSheet { fragmentOf<SnippetEditorScreen>(activity)?.view }
            editor.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "uptime"
            editor.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "uptime"
            editor.findViewById<View>(R.id.default_hosts_layout)!!.performClick()

            clickSheet(waitForSheet { clickable("web") })
            clickSheet(waitForSheet { clickable("db") })
            clickSheet(waitForSheet { clickable("Set as default targets") })
            // Waiting for the editor's field to read "web, db" makes sure the picker has returned
            // before Save is pressed.
            waitForSheet { fragmentOf<SnippetEditorScreen>(activity)?.view?.findViewById<TextView>(R.id.default_hosts_edit_text)?.takeIf { it.text.toString() == "web, db" } }

            clickSheet(waitForSheet { clickable("Save") })
            val saved = waitForSheet { repos.snippetDBAdapter.itemListWhichNotDeleted.firstOrNull { it.title == "uptime" } }
            // takeIf keeps the wait going while no host link is stored yet.
            val hosts = waitForSheet { repos.snippetHostDBAdapter.getSnippetHostsBySnippetId(saved.idInDatabase).takeIf { it.isNotEmpty() } }
            // Sets are compared, so the order in which the links were written does not matter.
            assertEquals(setOf(web, db), hosts.map { it.hostId }.toSet())
        }
    }
}
