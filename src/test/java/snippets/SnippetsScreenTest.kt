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
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain
import shared.roots

/** E1: the snippets screen, opened through the Vaults tab's snippets destination, lists stored packages and snippets. */
@RunWith(RobolectricTestRunner::class)
class SnippetsScreenTest {

    @Test
    fun storedPackageAndSnippetAreListed() {
        val repos = RepositoryProvider.getInstance()
        repos.snippetPackageDBAdapter.add(SnippetPackageDBModel("Deploy"))
        repos.snippetDBAdapter.add(SnippetDBModel("uptime check", "uptime"))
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
        val shown = {
            activity.supportFragmentManager.fragments.filterIsInstance<SnippetsFragment2>()
                .flatMap { texts(it.requireView()) }
        }
        // Robolectric draws no frames: the list lays out its rows once a layout is requested.
        awaitMain {
            roots(activity.window.decorView).forEach { (it as View).requestLayout() }
            "uptime check" in shown() && "Deploy" in shown()
        }
        assertTrue(shown().toString(), "uptime check" in shown() && "Deploy" in shown())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
