package snippets

import android.os.Looper
import android.widget.EditText
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** E3: the package editor, opened through the snippets' destinations, saves a new package. */
@RunWith(RobolectricTestRunner::class)
class PackageEditorScreenTest {

    @Test
    fun savedPackageIsStoredAndHandedBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = SnippetsNavGraphRoute.SnippetsRoute) {
                composable<SnippetsNavGraphRoute.SnippetsRoute> {}
                addSnippetsDestinations(nav, isCompact = true)
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        nav.navigate(SnippetsNavGraphRoute.EditPackageRoute(null, VaultKeyId.personal(), false))
        repeat(20) { Thread.sleep(20); looper.idleFor(Duration.ofMillis(50)) }

        val editor = activity.supportFragmentManager.fragments.filterIsInstance<SnippetPackageEditorScreen>().single()
        editor.requireView().findViewById<EditText>(R.id.name_edit_text)!!.setText("deploy")
        PackageEditorScreenViewModel.getInstance()!!.sendComposeAction(PackageEditorScreenViewModel.ComposeAction.Save)
        repeat(20) { Thread.sleep(20); looper.idleFor(Duration.ofMillis(50)) }

        val saved = RepositoryProvider.getInstance().snippetPackageDBAdapter.getItemListWhichNotDeleted()
            .single { it.label == "deploy" }
        assertEquals(VaultKeyId.personal(), saved.vaultKeyId)
        assertEquals(saved.idInDatabase, nav.currentBackStackEntry!!.savedStateHandle.get<Long>("selected_package_id"))
    }
}
