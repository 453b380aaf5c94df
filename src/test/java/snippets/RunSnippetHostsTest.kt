package snippets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import app.snippets.SnippetsFragment2
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import shared.boundRow
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain

/** E5: tapping a snippet on the snippets screen opens its run-on-hosts picker; the hosts it runs on are remembered for that snippet only. */
@RunWith(RobolectricTestRunner::class)
class RunSnippetHostsTest {

    @Test
    fun hostsChosenForARunAreRememberedForThatSnippet() {
        val repos = RepositoryProvider.getInstance()
        val web = repos.hostDBAdapter.add(HostDBModel("web", "10.0.0.1"))
        val id = repos.snippetDBAdapter.add(SnippetDBModel("disk usage", "df -h"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                addSnippetsDestinations(nav, isCompact = true)
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        nav.navigate(SnippetsNavGraphRoute.SnippetsRoute)
        fun <T> await(find: () -> T?): T {
            awaitMain { find() != null }
            return find() ?: error("not shown")
        }
        val list = await { activity.supportFragmentManager.fragments.filterIsInstance<SnippetsFragment2>().firstOrNull()?.view }
        val row = await { views(list).filter { it is TextView && it.text.toString() == "disk usage" }.firstOrNull { boundRow(it) != null } }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        await { node(activity, "web") }.config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofMillis(100))
        await { node(activity, "Run") }.config[SemanticsActions.OnClick].action!!.invoke()
        val stored = {
            TermiusStorage.getInstance().insensitiveKeyValueRepository
                .getStringSet("snippet_previously_selected_host_ids_$id", null)
        }
        await { stored() }
        assertEquals(setOf(web.toString()), stored())
        assertEquals(null, TermiusStorage.getInstance().insensitiveKeyValueRepository
            .getStringSet("snippet_previously_selected_host_ids_null", null))
    }

    private fun node(activity: FragmentActivity, text: String): SemanticsNode? =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
