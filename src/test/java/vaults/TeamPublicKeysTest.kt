package vaults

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
import app.assist.PublicKeyUploader
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.publickeys.PublicKeysFragment
import app.keychain.ContainersAdapter
import app.keychain.KeychainFragment
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.ui.compose.addKeychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** H8: the multi-key editor lists the team's devices with their public keys, from the cloud service. */
@RunWith(RobolectricTestRunner::class)
class TeamPublicKeysTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun editorListsTheDevicesAndTheirKeys() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        runBlocking {
            LoginWithEncryptionKeysInteractorWithResult(AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                SrpSessionRepository(), CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper)
                .login(EmailAuthentication("ann@example.com", null), "correct horse".toByteArray())
            ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient()!!
                .putDeviceActivationStatus(MobileDevice("", "1", "14", "device-token", true, null, "android", "Pixel 8", ""))
            PublicKeyUploader(ServiceLocator.syncApiClientFactory, Dispatchers.IO).uploadPublicKey("ssh-ed25519 AAAAC3Nza ann@pixel")
        }
        val id = RepositoryProvider.getInstance().multiKeyDBAdapter.add(MultiKeyDBModel("team key", "deploy", null))
        val keys = storage.keyValueStorage
        keys.putBytes("multi_key_ids", id.toString().toByteArray())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            lateinit var nav: NavHostController
            controller.get().setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                    composable<HomeScreenBottomNavItem.Vaults> {}
                    addKeychainDestinations(nav, isCompact = true, onUpdateNavBarMustBeHidden = {})
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            nav.navigate(KeychainNavGraphRoute.KeychainRoute)
            await {
                controller.get().supportFragmentManager.fragments.filterIsInstance<KeychainFragment>().firstNotNullOfOrNull { fragment ->
                    val grid = fragment.view?.findViewById<RecyclerView>(R.id.recycler_view)
                    val position = (grid?.adapter as? ContainersAdapter)?.getPositionById(("multiKey$id").hashCode().toLong()) ?: -1
                    grid?.findViewHolderForAdapterPosition(position)?.itemView.also { if (it == null) grid?.requestLayout() }
                }
            }.performClick()

            val shown = await {
                controller.get().supportFragmentManager.fragments.filterIsInstance<PublicKeysFragment>().firstOrNull()?.view
                    ?.let(::texts)?.takeIf { "Pixel 8" in it }
            }
            assertTrue(shown.toString(), shown.containsAll(listOf("ann@example.com (me)", "1", "Pixel 8")))
        } finally {
            controller.pause().stop().destroy()
            keys.remove("multi_key_ids")
            RepositoryProvider.getInstance().multiKeyDBAdapter.removeItemByLocalId(id)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Any> await(found: () -> T?): T {
        repeat(200) {
            found()?.let { return it }
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return found()!!
    }
}
