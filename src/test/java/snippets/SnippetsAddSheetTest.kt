/*
 * Hosts the snippets destinations in a bare FragmentActivity's NavHost, starting at an empty
 * Vaults destination, and navigates to the snippets route. Compose semantics nodes are found by
 * text or content description through windowNodes. Once the search field's text shows, the test
 * clicks the add button and then "New package". It then waits for a SnippetPackageEditorScreen
 * among the activity's fragments and their direct children. Finally the activity controller is
 * taken through pause, stop, state save and destroy.
 */
package snippets

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.clickSheet
import shared.waitForSheet
import shared.windowNodes

/** The snippets screen's top bar offers its search field; the add button's sheet opens the package editor. */
@RunWith(RobolectricTestRunner::class)
class SnippetsAddSheetTest {

    @Test
    fun addSheetOpensThePackageEditor() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            // The Vaults start destination draws nothing; it only gives the back stack a root
            // beneath the snippets route.
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                addSnippetsDestinations(nav, isCompact = true)
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Idling lets setContent compose, so nav is assigned before navigate is called.
        looper.idle()
        nav.navigate(SnippetsNavGraphRoute.SnippetsRoute)
        // Waits for a node whose Text list holds exactly "Search snippets", taken as the sign that
        // the snippets screen is drawn.
        waitForSheet { windowNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Search snippets" } } }
        val add = activity.getString(R.string.add_entity_fab_description)
        // The add button is matched by its content description from the string resource, not by
        // visible text.
        clickSheet(waitForSheet { windowNodes().firstOrNull { add in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        // Requiring an OnClick action skips nodes that only show the "New package" text, so
        // clickSheet gets the clickable item.
        clickSheet(waitForSheet { windowNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "New package" } && SemanticsActions.OnClick in n.config } })
        // Searches the top-level fragments and one level of child fragments for the editor.
        waitForSheet { activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<SnippetPackageEditorScreen>().firstOrNull() }
        // Ending the activity saves its state: the pane's content key (the editor's route) is kept.
        controller.pause().stop().saveInstanceState(android.os.Bundle()).destroy()
    }
}
