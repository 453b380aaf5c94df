package snippets

import android.os.Looper
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import app.snippets.SnippetsFragment2
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * E2: "new snippet" on the snippets screen opens the snippet editor in the detail pane; saving
 * without a script is refused, saving with one stores the snippet.
 */
@RunWith(RobolectricTestRunner::class)
class SnippetEditorTest {

    @Test
    fun newSnippetIsSavedOnceItHasAScript() {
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
            repeat(60) { find()?.let { return it }; Thread.sleep(25); looper.idleFor(Duration.ofMillis(50)) }
            return find() ?: error("not shown")
        }
        await { activity.supportFragmentManager.fragments.filterIsInstance<SnippetsFragment2>().firstOrNull()?.view }
        SnippetsScreenViewModel.getInstance()!!.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)

        val editor = await { findEditor(activity)?.view }
        editor.findViewById<TextView>(R.id.snippet_name_edit_text)!!.text = "disk usage"
        val model = SnippetEditorScreenViewModel.getInstanceOrNull()!!
        model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
        repeat(10) { Thread.sleep(20); looper.idleFor(Duration.ofMillis(50)) }
        val scriptLayout = editor.findViewById<TextInputLayout>(R.id.snippet_script_input_layout)!!
        assertNotNull(scriptLayout.error)
        val snippets = RepositoryProvider.getInstance().snippetDBAdapter
        assertEquals(0, snippets.itemListWhichNotDeleted.count { it.title == "disk usage" })

        editor.findViewById<TextView>(R.id.snippet_script_edit_text)!!.text = "df -h"
        model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
        val saved = await { snippets.itemListWhichNotDeleted.firstOrNull { it.title == "disk usage" } }
        assertEquals("df -h", saved.expression)
        snippets.removeItemByLocalId(saved.idInDatabase)
    }

    private fun findEditor(activity: FragmentActivity): SnippetEditorScreen? =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SnippetEditorScreen>().firstOrNull()
}
