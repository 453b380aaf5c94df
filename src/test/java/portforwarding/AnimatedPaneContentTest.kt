/*
 * Checks that typing in the port forwarding screen's search field narrows the listed rules. Two
 * rules are added to the shared rules adapter and MainActivity is launched. The test then clicks
 * through to Port Forwarding, waits until both rules are listed, sets "web" as the search field's
 * text through its semantics action, and waits until only the web rule remains. listed reads the
 * text views of every PortForwardingGridFragment currently attached.
 */
package portforwarding

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import app.portforwarding.PortForwardingGridFragment
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickable
import shared.nodes
import shared.settle
import shared.textViews
import shared.waitFor

/** The rules screen's list pane, drawn through its pane content, searches the rules by what is typed in its top bar. */
@RunWith(RobolectricTestRunner::class)
class AnimatedPaneContentTest {

    @Test
    fun searchFieldNarrowsTheListedRules() {
        val rules = RepositoryProvider.getInstance().pfRulesDBAdapter
        // The two rules differ in ports, host and label. "web" matches only the first rule's host
        // and label.
        rules.add(RuleDBModel(1, "Local Rule", "127.0.0.1", 8080, "web", 80, "web tunnel"))
        rules.add(RuleDBModel(1, "Local Rule", "127.0.0.1", 5433, "db", 5432, "db tunnel"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        val listed = {
            activity.supportFragmentManager.fragments.filterIsInstance<PortForwardingGridFragment>()
                .flatMap { textViews(it.requireView()) }.map { it.text.toString() }
        }
        try {
            // Each click waits for its target to appear first, so the steps do not race the screen
            // transitions.
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            activity.onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Port Forwarding") })
            // Both rules must be listed before searching; otherwise the later absence of "db
            // tunnel" would prove nothing.
            waitFor(root) { listed().takeIf { "web tunnel" in it && "db tunnel" in it } }
            click(root, waitFor(root) { clickable("Search", root) })
            // The first node that accepts SetText is taken as the search field, and its action is
            // invoked directly instead of typing keys.
            waitFor(root) { nodes(root).firstOrNull { SemanticsActions.SetText in it.config } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("web"))
            // Settling lets the query reach the list before the final wait starts polling.
            settle(root)
            waitFor(root) { listed().takeIf { "web tunnel" in it && "db tunnel" !in it } }
        } finally {
            // The activity is torn down in finally, so a failed wait does not leave it running.
            controller.pause().stop().destroy()
        }
    }
}
