/*
 * Signs Ann in as a team owner and waits until her device has posted its public key. It then
 * registers a device and a key for Bob through the same HTTP calls a device makes. A multi-key row
 * is seeded and opened from the Keychain, where the editor must list Bob's email and device and
 * export both keys into a snippet. The screen qualifier gives a large layout. stop() waits out any
 * sync before clearing the team, the API key and the server.
 */
package vaults

import account.settleUntil
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.publickeys.PublicKeysFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.clickable
import shared.signIn
import shared.textViews
import shared.waitFor

/** A team's devices store their multi-key public keys with the team; the multi-key editor lists each member's and exports them as themselves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class TeamPublicKeysTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        // Clearing state while a sync still runs would let it write back, or let it call a stopped
        // server.
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        ServiceLocator.teamInteractor.reset()
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun membersKeysShowInTheMultiKeyEditorAndExportAsThemselves() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        server.createAccount("bob@example.com", "battery staple")
        server.createTeam("ann@example.com", "Ops")
        server.addTeamMember("ann@example.com", "bob@example.com")
        signIn(server, "ann@example.com", "correct horse")
        // The sync's features ask the team's device for its multi-key pair: its public key goes to the team.
        settleUntil { server.publicKey("ann@example.com") != null }
        val annKey = server.publicKey("ann@example.com")!!
        // Bob's device registers and stores its key the same way.
        val bobKey = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIBobsDeviceKey bob@tablet"
        // The device must exist first: the team's key listing reports each account's key once per
        // registered device, so without it Bob's key would not appear.
        bobDevice("PUT", "api/v1/account/device/", """{"push_token":"","app_version":"1","os_version":"14","token":"bob-tablet","is_active":true,"mobile_type":"android","name":"Bob's tablet","sub_name":""}""")
        // The key is stored on Bob's account and reported for his device registered above.
        bobDevice("POST", "api/v1/team/public-key/", """{"public_key":"$bobKey"}""")

        val adapter = RepositoryProvider.getInstance().multiKeyDBAdapter
        // The row's local id is saved as decimal text under the multi-key ids entry; the finally
        // block removes both, so later tests don't see this key.
        val id = adapter.add(MultiKeyDBModel("team key", "deploy", null))
        storage.keyValueStorage.putBytes("multi_key_ids", id.toString().toByteArray())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            // boundRow turns the matching title text into its list row, which takes the click.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "team key" }?.let(::boundRow) }.performClick()
            // The editor is searched through every nested fragment manager and is polled until its
            // view is attached.
            val editor = waitFor(root) { editor(controller.get()) }
            waitFor(root) { textViews(editor).firstOrNull { it.text.toString() == "bob@example.com" } }
            waitFor(root) { textViews(editor).firstOrNull { it.text.toString() == "Bob's tablet" } }
            // Only the shown button is clicked, since the same text may also sit on a hidden view.
            waitFor(root) { textViews(editor).firstOrNull { it.text.toString() == "Export to snippet" && it.isShown } }!!.performClick()
            val snippets = RepositoryProvider.getInstance().snippetDBAdapter
            val script = waitFor(root) { snippets.getDBItemByLabel("Team public keys")?.expression }
            // The listing puts the owner before the members, so Ann's key comes first. The two
            // keys are joined by a newline and appended to authorized_keys after the .ssh
            // directory is created.
            assertEquals("mkdir -p ~/.ssh && echo \"$annKey\n$bobKey\" >> ~/.ssh/authorized_keys", script)
        } finally {
            runCatching { controller.pause().stop().destroy() }
            storage.keyValueStorage.remove("multi_key_ids")
            adapter.removeItemByLocalId(id)
        }
    }

    /**
     * Takes a fresh device token on each call. The assertion's message is the response body, so a
     * refused request reports the server's error.
     */
    private fun bobDevice(method: String, path: String, body: String) {
        val token = server.deviceToken("bob@example.com")
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + path).header("Authorization", "Token bob@example.com:$token")
                .method(method, body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { assertEquals(it.body!!.string(), true, it.isSuccessful) }
    }

    /**
     * Returns null until the fragment's view is attached, which keeps waitFor polling.
     */
    private fun editor(activity: androidx.fragment.app.FragmentActivity): View? =
        fragments(activity.supportFragmentManager).filterIsInstance<PublicKeysFragment>().firstNotNullOfOrNull { f -> f.view?.takeIf { it.isAttachedToWindow } }

    /**
     * Depth first: each fragment comes before those of its own child manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
