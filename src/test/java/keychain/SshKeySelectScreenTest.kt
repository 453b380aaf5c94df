package keychain

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The key picker lists the vault's keys and hands the picked key and purpose back. */
@RunWith(RobolectricTestRunner::class)
class SshKeySelectScreenTest {

    private fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text to node } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pickedKeyAndPurposeGoBackToTheEditor() {
        val keys = RepositoryProvider.getInstance().getSshKeyDBAdapter()
        val deploy = SshKeyDBModel("deploy", "", "PRIVATE", "ssh-ed25519 AAAA deploy").apply { vaultKeyId = VaultKeyId.personal() }
        keys.add(deploy)
        keys.add(SshKeyDBModel("team key", "", "PRIVATE", "ssh-ed25519 AAAA team").apply { vaultKeyId = VaultKeyId.team() })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = KeychainNavGraphRoute.KeychainRoute) {
                composable<KeychainNavGraphRoute.KeychainRoute> {}
                registerSelectKeyRoute(nav, NavigationSuiteType.NavigationBar) {}
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        nav.navigate(KeychainNavGraphRoute.SshKeySelectRoute(VaultKeyId.personal(), SelectPurpose.TELNET))
        // The keys load off the main thread: wait up to 20 s for them on a loaded machine.
        var shown = emptyList<Pair<String, SemanticsNode>>()
        val end = System.currentTimeMillis() + 20_000
        while (shown.none { it.first == "deploy" } && System.currentTimeMillis() < end) {
            Thread.sleep(20); looper.idleFor(Duration.ofMillis(50))
            shown = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue(shown.none { it.first == "team key" })
        var row: SemanticsNode? = shown.single { it.first == "deploy" }.second
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { looper.idleFor(Duration.ofMillis(50)) }

        val below = nav.currentBackStackEntry!!.savedStateHandle
        assertEquals(deploy.idInDatabase, below.get<Long>("selected_ssh_key_id"))
        assertEquals(SelectPurpose.TELNET, below.get<SelectPurpose>("selected_ssh_key_purpose"))
    }
}
