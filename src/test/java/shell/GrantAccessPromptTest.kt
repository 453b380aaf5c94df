/*
 * Drives the home screen's prompt for in-app messages against a local CloudServer. Each test seeds
 * accounts and messages on the server, signs in, builds MainActivity under Robolectric and reads
 * the prompt's Compose dialog through its merged semantics nodes. The message list lives in
 * ServiceLocator.notificationCenter; tests refresh it through offMain and poll it with await until
 * it matches the server. Three tests open a competing screen first (the host editor, a password
 * change or a connection flow), add the message only then, and check that the prompt stays hidden
 * until that screen closes and the home screen resumes. stop() runs after each test to destroy the
 * activity, wait for sync, clear the API key and stop the server.
 */
package shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import app.di.ServiceLocator
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import ssh.LoopbackSshServer
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaRepository
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import account.openAccountMenuFlow
import hosts.createHost
import hosts.topRightButton
import shared.await
import shared.offMain
import shared.waitFor
import shared.signIn

/** A team member's grant-access message from the cloud service is prompted over the home screen, naming the member; Continue reads it. */
@RunWith(RobolectricTestRunner::class)
class GrantAccessPromptTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own freshly started
     * server.
     */
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private var main: ActivityController<MainActivity>? = null

    /**
     * The order matters: the activity goes first, then sync is given up to 30 s to clear its
     * in-progress flag, and only then are the API key cleared and the server stopped.
     */
    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        val syncEnd = System.currentTimeMillis() + 30_000
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun aKexMessageIsPromptedAndContinueReadsIt() {
        // single() also asserts that exactly one message id came back.
        val id = signInWithMessages("Bob asks for access").single()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(await { shown("Bob asks for access") && shown("Bob Stone") })
        // The node must have exactly one text, "Continue", and a click action; with merged
        // semantics, a button's label merges into the button's own node.
        click(nodes(dialog()!!).first { text(it) == listOf("Continue") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        // Passes once the prompt is gone and the notification center marks that same message id as
        // read.
        assertTrue(await {
            !shown("Bob asks for access") &&
                ServiceLocator.notificationCenter.getNotifications().value!!.messages.single { it.id == id }.isRead
        })
    }

    /** One prompt at a time, in the order the service lists them: dismissing one shows the next. */
    @Test
    fun promptsComeOneAtATime() {
        signInWithMessages("Bob asks for access", "Eve asks for access")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Both messages are on the server, yet only the first in the list is shown.
        assertTrue(await { shown("Bob asks for access") })
        assertTrue(!shown("Eve asks for access"))
        // Dismiss is found in the same way as Continue in the first test; after the click, the
        // next message in order must appear.
        click(nodes(dialog()!!).first { text(it) == listOf("Dismiss") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertTrue(await { shown("Eve asks for access") })
    }

    /** An editor is not interrupted: the prompt waits while the host editor is open and shows on the next return to the home screen. */
    @Test
    fun aPromptWaitsWhileAnEditorIsOpen() {
        // With no subjects, signInWithMessages waits until the message list is empty, so the
        // message added later is the only one.
        signInWithMessages()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }
        val root = controller.get().window.decorView
        // The editor is opened before any message exists, so the prompt has nothing to show until
        // the editor is already up.
        createHost(root, "10.0.0.5")
        waitFor(root) { root.findViewById<View>(R.id.host_editor_address) }

        server.addInAppMessage("ann@example.com", "termius-message://kex", "Bob asks for access", "", url = "termius-message://kex", aboutUser = "bob@example.com")
        // The refresh runs through offMain; the await that follows confirms the new message
        // reached the notification center.
        offMain { ServiceLocator.notificationCenter.refresh() }
        assertTrue(await { ServiceLocator.notificationCenter.getNotifications().value!!.messages.isNotEmpty() })
        // The editor's address field is still there, so the message's arrival did not close the
        // editor.
        waitFor(root) { root.findViewById<View>(R.id.host_editor_address) }
        assertTrue(!shown("Bob asks for access"))

        // This click on the top-right button leaves the editor, and the next wait holds until the
        // address field is gone.
        click(topRightButton(root))
        waitFor(root) { root.takeIf { it.findViewById<View>(R.id.host_editor_address) == null } }
        // Pausing and resuming stands in for the home screen being returned to, which is when the
        // waiting prompt must appear.
        controller.pause().resume()
        assertTrue(await { shown("Bob asks for access") })
    }

    /** Nor is an account screen: the prompt waits while the password change (account screen's menu) is open and shows once it is closed. */
    @Test
    fun aPromptWaitsWhileThePasswordChangeIsOpen() {
        signInWithMessages()
        // openAccountMenuFlow fills this list in start order: index 0 is the home screen, index 1
        // the account screen and index 2 is destroyed later along with the flow.
        val started = mutableListOf<ActivityController<*>>()
        val flow = openAccountMenuFlow(started, "Change password")
        @Suppress("UNCHECKED_CAST")
        val controller = (started.first() as ActivityController<MainActivity>).also { main = it }
        // The account screen and its flow are in front, as on a device: the home screen is stopped.
        controller.pause().stop()
        started[1].pause().stop()

        server.addInAppMessage("ann@example.com", "termius-message://kex", "Bob asks for access", "", url = "termius-message://kex", aboutUser = "bob@example.com")
        offMain { ServiceLocator.notificationCenter.refresh() }
        assertTrue(await { ServiceLocator.notificationCenter.getNotifications().value!!.messages.isNotEmpty() })
        // Idling runs any posted work first, so the absence check is not made before the prompt
        // could have been shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!shown("Bob asks for access"))

        // Back from the password change and from the account screen.
        flow.onBackPressedDispatcher.onBackPressed()
        // The back press must finish the password change on its own.
        assertTrue(flow.isFinishing)
        started[2].pause().stop().destroy()
        started[1].destroy()
        // restart() then resume() brings the stopped home screen back to the front, which is when
        // the prompt must show.
        controller.restart().resume()
        assertTrue(await { shown("Bob asks for access") })
    }

    /** Nor is a connection flow: the prompt waits while the flow asks for a password and shows once the flow is closed. */
    @Test
    fun aPromptWaitsWhileAConnectionFlowIsOpen() {
        signInWithMessages()
        // With keyboard-interactive turned off and no password on the identity below, the flow has
        // to ask for a password and stays open at that step.
        val ssh = LoopbackSshServer().apply { withoutKeyboardInteractive() }
        // The server's host key is stored as known beforehand, so the flow asks only for the
        // password and not about the key.
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${ssh.port}", PublicKeyEntry.toString(ssh.hostKey)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }
        try {
            TerminalConnectionManager.enqueueStartTerminalSession(
                Host("127.0.0.1", "loopback", SshProperties(port = ssh.port, identity = Identity(LoopbackSshServer.USER, null, null, false)))
            )
            var flowIntent: Intent? = null
            assertTrue(await {
                // Each pass drains the activities started so far and keeps the first
                // NewConnectionFlowActivity intent; ?: flowIntent keeps an intent found on an
                // earlier pass, since drained intents are not returned again.
                flowIntent = generateSequence { shadowOf(controller.get()).nextStartedActivity }
                    .firstOrNull { it.component?.className == NewConnectionFlowActivity::class.java.name } ?: flowIntent
                flowIntent != null
            })
            val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java, flowIntent).setup()
            // The input field shows that the flow is waiting on the password prompt.
            assertTrue(await { flow.get().findViewById<View>(R.id.interactive_input_field) != null })

            server.addInAppMessage("ann@example.com", "termius-message://kex", "Bob asks for access", "", url = "termius-message://kex", aboutUser = "bob@example.com")
            offMain { ServiceLocator.notificationCenter.refresh() }
            assertTrue(await { ServiceLocator.notificationCenter.getNotifications().value!!.messages.isNotEmpty() })
            // The prompt is looked up as a fragment by its tag, not through dialog text.
            fun prompt() = controller.get().supportFragmentManager.findFragmentByTag("GrantAccessBottomSheetDialogFragment")
            // A return to the home screen while the flow is still alive must not show the prompt.
            controller.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(prompt() == null)

            // Destroying the flow and resuming the home screen once more is what lets the prompt
            // appear.
            flow.pause().stop().destroy()
            controller.pause().resume()
            assertTrue(await { prompt() != null })
        } finally {
            // Cleanup runs even when an assertion fails, so no session, queued flow or SSH server
            // is left running for later tests.
            SessionManager.getInstance().disconnectAllSessions()
            NewConnectionFlowQueue.INSTANCE.onCancelAll()
            ssh.close()
        }
    }

    /** The migration's message opens the move to the new encryption for an account still on the old one, and is read. */
    @Test
    fun aMigrateMessageOpensTheMigration() {
        // The base URL is stored before the account and message exist and before sign-in, so every
        // request goes to this server.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        server.showBell("ann@example.com")
        val url = "termius-message://migrate-to-new-crypto"
        val id = server.addInAppMessage("ann@example.com", url, "Move to the new encryption", "", url = url)
        signIn(server, "ann@example.com", "correct horse")
        // The bell must be showing before the activity is built, so the message is handled as soon
        // as the home screen opens.
        assertTrue(await { ServiceLocator.notificationCenter.isShowing().value == true })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        val started = mutableListOf<String?>()
        assertTrue(await {
            // Activities started on every pass are collected, since nextStartedActivity returns
            // each one only once.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.className }
            NewCryptoActivity::class.java.name in started
        })
        assertTrue(await { ServiceLocator.notificationCenter.getNotifications().value!!.messages.single { it.id == id }.isRead })
    }

    /** An account already on the new encryption: the migration's message opens nothing and stays unread. */
    @Test
    fun aMigrateMessageForAMigratedAccountOpensNothing() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        // The server reports "v5" for this account; the await below waits until the local schema
        // repository holds the same value.
        server.setEncryptionSchema("ann@example.com", "v5")
        server.showBell("ann@example.com")
        val url = "termius-message://migrate-to-new-crypto"
        val id = server.addInAppMessage("ann@example.com", url, "Move to the new encryption", "", url = url)
        signIn(server, "ann@example.com", "correct horse")
        assertTrue(await { ServiceLocator.notificationCenter.isShowing().value == true })
        // The home screen is built only after the local schema matches, so it decides with the new
        // schema already known.
        assertTrue(await { EncryptionSchemaRepository(storage.insensitiveKeyValueRepository).getEncryptionSchema() == "v5" })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        assertTrue(await { ServiceLocator.notificationCenter.getNotifications().value!!.messages.any { it.id == id } })
        // Idling lets any start the message could cause be queued before the started activities
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(NewCryptoActivity::class.java.name !in started)
        // The message must still be present and unread.
        assertTrue(!ServiceLocator.notificationCenter.getNotifications().value!!.messages.single { it.id == id }.isRead)
    }

    /** A team account with the bell on, holding one grant-access message per subject; answers their ids. */
    private fun signInWithMessages(vararg subjects: String): List<Int> {
        // Every call creates Ann's team account, Bob as the member named in each message, and one
        // message per subject, in order.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        server.createTeam("ann@example.com", "Ops")
        server.createAccount("bob@example.com", "battery staple", fullName = "Bob Stone")
        server.showBell("ann@example.com")
        val ids = subjects.map { server.addInAppMessage("ann@example.com", "termius-message://kex", it, "", url = "termius-message://kex", aboutUser = "bob@example.com") }
        signIn(server, "ann@example.com", "correct horse")
        assertTrue(await { ServiceLocator.notificationCenter.isShowing().value == true })
        // The home screen opens on this account's messages, not on those an earlier test left.
        offMain { ServiceLocator.notificationCenter.refresh() }
        // The list must equal the server ids in the same order, which is also how
        // promptsComeOneAtATime knows which message comes first.
        assertTrue(await { ServiceLocator.notificationCenter.getNotifications().value!!.messages.map { it.id } == ids })
        return ids
    }

    /**
     * Only the most recent dialog counts, and only while it is showing.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    /**
     * contains on the List of texts checks for an element equal to [s], not for a substring.
     */
    private fun shown(s: String) = dialog()?.let { v -> nodes(v).any { text(it)?.contains(s) == true } } == true

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    /**
     * The click action is invoked directly, then the main looper is idled so its effects are
     * visible to the next check.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A Compose root contributes its merged semantics nodes and is also searched through its child
     * views; other view groups are only searched through their children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) +
            (0 until (view as ViewGroup).childCount).flatMap { nodes(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
