package snippets

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.roots

/** E6: the snippet editor's default hosts row opens the default hosts screen; the hosts set there are stored with the snippet. */
@RunWith(RobolectricTestRunner::class)
class DefaultSnippetHostsTest {

    @Test
    fun hostsSetAsDefaultTargetsAreSavedWithTheSnippet() {
        val repos = RepositoryProvider.getInstance()
        val web = repos.hostDBAdapter.add(HostDBModel("web", "10.0.0.1"))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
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
        // Robolectric draws no frames: a pushed detail-pane route is measured once its view's layout is requested.
        fun <T> await(find: () -> T?): T {
            repeat(80) {
                find()?.let { return it }
                roots(activity.window.decorView).forEach { (it as View).requestLayout() }
                Thread.sleep(25); looper.idleFor(Duration.ofMillis(50))
            }
            return find() ?: error("not shown")
        }
        await { activity.supportFragmentManager.fragments.filterIsInstance<SnippetsFragment2>().firstOrNull()?.view }
        SnippetsScreenViewModel.getInstance()!!.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)
        val editor = await { editorView(activity) }
        editor.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "uptime"
        editor.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "uptime"
        editor.findViewById<View>(R.id.default_hosts_layout)!!.performClick()

        await { node(activity, "web") }.config[SemanticsActions.OnClick].action!!.invoke()
        await { node(activity, "Set as default targets") }.config[SemanticsActions.OnClick].action!!.invoke()
        val hostsField = await { editorView(activity)?.findViewById<TextView>(R.id.default_hosts_edit_text)?.takeIf { it.text.contains("web") } }
        assertEquals("web", hostsField.text.toString())

        SnippetEditorScreenViewModel.getInstanceOrNull()!!.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
        val saved = await { repos.snippetDBAdapter.itemListWhichNotDeleted.firstOrNull { it.title == "uptime" } }
        val hosts = await { repos.snippetHostDBAdapter.getSnippetHostsBySnippetId(saved.idInDatabase).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(web), hosts.map { it.hostId })
        controller.pause().stop().destroy()
    }

    private fun editorView(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SnippetEditorScreen>().firstOrNull()?.view?.takeIf { it.isAttachedToWindow }

    private fun node(activity: FragmentActivity, text: String): SemanticsNode? =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null }
}
