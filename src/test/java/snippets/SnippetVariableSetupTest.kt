package snippets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import app.snippets.SnippetsFragment2
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup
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

/** E7: tapping a snippet with variables on the snippets screen asks for each value, shown in the script's preview. */
@RunWith(RobolectricTestRunner::class)
class SnippetVariableSetupTest {

    @Test
    fun tappedSnippetAsksForItsVariablesAndShowsThemInTheScript() {
        val snippet = SnippetDBModel("copy log", "scp {{file}} {{host}}:{{file}}")
        snippet.setScriptStructure(
            """[{"type":"TEXT","content":"scp "},{"type":"VARIABLE","content":"file"},{"type":"TEXT","content":" "},""" +
                """{"type":"VARIABLE","content":"host"},{"type":"TEXT","content":":"},{"type":"VARIABLE","content":"file"}]"""
        )
        val snippets = RepositoryProvider.getInstance().snippetDBAdapter
        val id = snippets.add(snippet)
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
        val row = await { views(list).filter { it is TextView && it.text.toString() == "copy log" }.firstOrNull { boundRow(it) != null } }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val setup = await { activity.supportFragmentManager.fragments.filterIsInstance<SnippetVariableSetup>().firstOrNull()?.view }
        val field = setup.findViewById<TextView>(R.id.snippet_variable_edit_text)!!
        val preview = setup.findViewById<TextView>(R.id.preview)!!
        assertEquals("scp file host:file", preview.text.toString())
        field.text = "app.log"
        setup.findViewById<View>(R.id.action_button)!!.performClick()
        looper.idle()
        field.text = "web1"
        looper.idle()
        assertEquals("scp app.log web1:app.log", preview.text.toString())
        snippets.removeItemByLocalId(id)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
