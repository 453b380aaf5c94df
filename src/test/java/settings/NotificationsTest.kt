/*
 * Drives the settings screen end to end against a local cloud server that holds an account with
 * the bell turned on and one in-app message. The user signs in, and the test waits until the
 * notification center reports that it is showing. It then opens the Profile tab through Compose
 * semantics, scrolls the settings list until the Notifications row is visible, clicks that row's
 * item view and dismisses the message in the dialog that opens. The @After hook tears down the
 * activity, waits for any sync to finish, clears the API key and stops the server, so the shared
 * storage is signed out for later tests. The helpers walk the view tree depth-first: nodes
 * collects semantics nodes, and findList and findText return the first RecyclerView or exact-text
 * TextView.
 */
package settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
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
import shared.await
import shared.signIn

/** The settings' Notifications row lists the account's in-app messages from the cloud service; dismissing one removes it there. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * The server starts as the instance is built, and JUnit builds a fresh instance for each test,
     * so each test gets its own server, which stop() shuts down.
     */
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    /**
     * Stays null until the test builds the activity, so stop() skips the lifecycle calls when a
     * test fails before that point.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        // Sync may still be running after destroy, so the loop polls the flag every 25 ms for at
        // most 30 s before the server is stopped. It goes on past the deadline even if the flag is
        // still set.
        val syncEnd = System.currentTimeMillis() + 30_000
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun aMessageOfTheServiceShowsAndDismissingRemovesIt() {
        // Points the sync client at the local server. commit() writes synchronously, so the
        // sign-in below already sees the URL.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        server.showBell("ann@example.com")
        val id = server.addInAppMessage("ann@example.com", "termius-message://rooted", "Rooted device", "Keys on a rooted device are at risk")
        signIn(server, "ann@example.com", "correct horse")
        assertTrue(await { ServiceLocator.notificationCenter.isShowing().value == true })

        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = main!!.get().window.decorView
        // Only a node with a click action counts, because the same label can also sit on a node
        // that cannot be clicked.
        click(nodes(content).first { text(it) == listOf("Profile") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        var row: TextView? = null
        assertTrue(await {
            row = findText(content, "Notifications")?.takeIf { it.isShown }
            // While the row is missing or hidden, each try scrolls the list down by 400 pixels to
            // bring lower rows into view.
            if (row == null) findList(content)?.scrollBy(0, 400)
            row != null
        })
        var item: View = row!!
        // Climbs from the TextView to the RecyclerView's direct child, which is the item view that
        // gets the click.
        while ((item.parent as? View) !is RecyclerView) item = item.parent as View
        item.performClick()

        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        // This is true only while a dialog is showing and one of its nodes has a text entry
        // exactly equal to s, because contains on the list compares whole entries.
        fun shown(s: String) = dialog()?.let { v -> nodes(v).any { text(it)?.contains(s) == true } } == true
        assertTrue(await { shown("Rooted device") })
        click(nodes(dialog()!!).first { text(it) == listOf("Dismiss") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        // Both must hold: the dialog no longer shows the message, and the server no longer lists
        // its id for the account.
        assertTrue(await { !shown("Rooted device") && id !in server.inAppMessageIds("ann@example.com") })
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Running the main looper's pending tasks lets the recomposition and navigation caused by
        // the click happen before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // A fragment's own ComposeView sits inside the dialog's composition: its nodes are searched too.
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) +
            (0 until (view as ViewGroup).childCount).flatMap { nodes(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

}
