package keychain

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryProvider
import app.keychain.ContainersAdapter
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.addKeychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A multi-key tapped in the keychain grid opens its editor in the detail pane. */
@RunWith(RobolectricTestRunner::class)
class MultiKeyEditorTest {

    @Test
    fun tappedMultiKeyOpensItsEditor() {
        val adapter = RepositoryProvider.getInstance().multiKeyDBAdapter
        val id = adapter.add(MultiKeyDBModel("team key", "deploy", null))
        val storage = TermiusStorage.getInstance().keyValueStorage
        storage.putBytes("multi_key_ids", id.toString().toByteArray())
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            lateinit var nav: NavHostController
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                    composable<HomeScreenBottomNavItem.Vaults> {}
                    addKeychainDestinations(nav, isCompact = true, onUpdateNavBarMustBeHidden = {})
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            nav.navigate(KeychainNavGraphRoute.KeychainRoute)

            val row = await {
                activity.supportFragmentManager.fragments.filterIsInstance<KeychainFragment>().firstNotNullOfOrNull { fragment ->
                    val grid = fragment.view?.findViewById<RecyclerView>(R.id.recycler_view)
                    val position = (grid?.adapter as? ContainersAdapter)?.getPositionById(("multiKey$id").hashCode().toLong()) ?: -1
                    grid?.findViewHolderForAdapterPosition(position)?.itemView.also { if (it == null) grid?.requestLayout() }
                }
            }
            row.performClick()

            val editor = await { ComposeMultiKeyEditorScreenViewModel.getInstance()?.takeIf { it.multiKey.id == id } }
            assertEquals("deploy", editor.multiKey.username)
        } finally {
            storage.remove("multi_key_ids")
            adapter.removeItemByLocalId(id)
        }
    }

    private fun <T : Any> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            found()?.let { return it }
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return found()!!
    }
}
