package snippets

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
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
import org.robolectric.shadows.ShadowLooper
import shared.roots

/** E1: the snippets screen's top bar offers its search field; the add button's sheet opens the package editor. */
@RunWith(RobolectricTestRunner::class)
class SnippetsAddSheetTest {

    @Test
    fun addSheetOpensThePackageEditor() {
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
        // The sheet's frames keep asking for more: the looper runs one task at a time.
        fun <T> await(find: () -> T?): T {
            repeat(200) {
                find()?.let { return it }
                roots().forEach { (it as View).requestLayout() }
                repeat(50) { ShadowLooper.runMainLooperOneTask() }
                Thread.sleep(10)
            }
            return find() ?: error("not shown")
        }
        await { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Search snippets" } } }
        val add = activity.getString(R.string.add_entity_fab_description)
        click(await { nodes().firstOrNull { add in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        click(await { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "New package" } && SemanticsActions.OnClick in n.config } })
        await { activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<SnippetPackageEditorScreen>().firstOrNull() }
        // Ending the activity saves its state: the pane's content key (the editor's route) is kept.
        controller.pause().stop().saveInstanceState(android.os.Bundle()).destroy()
    }

    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /** The compose roots of every window (the sheet has its own). */
    private fun roots(): List<ViewRootForTest> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}
