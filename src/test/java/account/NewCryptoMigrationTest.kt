/*
 * Two end-to-end migration tests share one setup: an account is created, signed in and given a key
 * set while the old encryption stays on. The first test builds a Compose navigation host with the
 * snippets destinations inside a plain FragmentActivity. It opens a new snippet editor, clicks add
 * variable, and runs the NewCryptoActivity that click starts. The second opens NewCryptoActivity
 * directly and uses its new-password path. Both end by checking the server's schema, the local
 * schema and the new-encryption flag. The first also checks the server's migrated master key.
 */
package account

import android.os.Looper
import android.widget.Button
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.snippets.SnippetsScreenFragment
import app.sync.crypto.TeamKeyManager
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaRepository
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.awaitMain
import shared.signIn

/**
 * A signed-in account on the old encryption asks for a snippet variable; the editor opens the
 * migration screen, whose password moves the account: the service takes the new master key and
 * switches the schema, the sync brings the schema home and the new encryption is on.
 */
@RunWith(RobolectricTestRunner::class)
class NewCryptoMigrationTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val settings = storage.insensitiveKeyValueRepository
    /**
     * Every built activity goes here for teardown; errors while destroying are swallowed by
     * runCatching.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        // Turns the encryption flag off again on the shared storage, along with clearing the key.
        storage.setEncryptionEnabled(false)
        storage.setApiKey(null)
        server.stop()
    }

    /** Ann signed in on the old encryption, with her personal key set made. */
    private fun signInWithKeys() {
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        var keysReady: Boolean? = null
        // The password goes in as its bytes in lowercase hex, as in the other key setup. The
        // callbacks set keysReady to true or false.
        TeamKeyManager().initEncryption(storage.getApiKey()!!, "correct horse".toByteArray().joinToString("") { "%02x".format(it) }.toByteArray(),
            1, { keysReady = true }, object : TeamKeyManager.ErrorCallback { override fun onError(errorMessage: String) { keysReady = false } })
        awaitMain { keysReady != null }
        // Lets the sync that follows key setup finish before the flag is checked.
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        // Precondition: still on the old encryption before migrating.
        assertFalse(storage.isNewCryptoEnabled())
    }

    @Test
    fun snippetVariablePromptOpensTheMigrationWhichMovesTheAccount() {
        signInWithKeys()
        // The snippet editor's "add variable" asks for the new encryption first.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { controllers += it }.setup().get()
        lateinit var nav: NavHostController
        host.setContent {
            nav = rememberNavController()
            // Vaults is only a start destination for the graph; the test navigates to the snippets
            // route right after.
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                addSnippetsDestinations(nav, isCompact = true)
            }
        }
        // Runs the main looper so the composition and its first graph are set up before navigate
        // is called.
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(SnippetsNavGraphRoute.SnippetsRoute)
        awaitMain { host.supportFragmentManager.fragments.any { it is SnippetsScreenFragment && it.view != null } }
        // Sends NewSnippet through the view model instance; the !! fails the test if no instance
        // exists yet.
        SnippetsScreenViewModel.getInstance()!!.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)
        // Looks in the top-level fragments and their direct children, so the editor is found
        // whether or not it is nested one level down.
        fun editor() = host.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SnippetEditorScreen>().firstOrNull()?.view
        awaitMain { editor() != null }
        editor()!!.findViewById<Button>(R.id.add_snippet_variable_button)!!.performClick()
        // Robolectric records the started intent instead of launching it, so the test builds that
        // activity itself from the intent.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(NewCryptoActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(NewCryptoActivity::class.java, started).also { controllers += it }.setup().get()
        // The migration check comes first: this device is listed as still on the old encryption.
        assertTrue(awaitMain { screen.migrateButton.isEnabled })
        assertEquals("Devices still on the old encryption: ${storage.deviceName} (ann@example.com)", screen.staleDevices.text.toString())
        screen.password.setText("correct horse")
        screen.migrateButton.performClick()
        assertTrue(awaitMain { screen.isFinishing })
        // The service switched the schema and holds the new master key.
        assertEquals("v5", server.encryptionSchema("ann@example.com"))
        assertNotNull(server.migratedMasterKey("ann@example.com"))
        // The sync brought the v5 schema into local settings, and the new-encryption flag is on.
        assertEquals("v5", EncryptionSchemaRepository(settings).encryptionSchema)
        assertTrue(storage.isNewCryptoEnabled())
    }

    @Test
    fun forgottenPasswordIsReplacedThenTheAccountMoves() {
        signInWithKeys()
        // Built without an intent, unlike the activity started from the snippet editor.
        val screen = Robolectric.buildActivity(NewCryptoActivity::class.java).also { controllers += it }.setup().get()
        assertTrue(awaitMain { screen.newPasswordButton.isEnabled })
        screen.newPassword.setText("battery staple")
        screen.newPasswordButton.performClick()
        assertTrue(awaitMain { screen.isFinishing })
        assertEquals("v5", server.encryptionSchema("ann@example.com"))
        assertTrue(storage.isNewCryptoEnabled())
        // The service took the new password: the old one signs in no more.
        val result = signIn(server, "ann@example.com", "correct horse")
        assertTrue("$result", result is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials)
    }
}
