/*
 * Signs in against a local CloudServer, opens the account menu's "Change email" flow and submits
 * it first with a wrong password, then with the right one. Views are found by type, not id: the
 * first two EditTexts in depth-first order are the email and the password, and the single Button
 * submits.
 */
package account

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.signIn

/** The email changed from the account screen's menu, with a security token the password gets from the cloud service. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Activities are destroyed newest first, the flow before the account screen and
        // MainActivity.
        started.asReversed().forEach { it.pause().stop().destroy() }
        val syncEnd = System.currentTimeMillis() + 30_000
        // Bounded at 30 s, this loop only sleeps and never runs the looper; if the sync outlasts
        // it, teardown goes on regardless.
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun emailChangedFromTheAccountScreenWithThePasswordIsTheAccountsNewEmail() {
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")

        val flow = openAccountMenuFlow(started, "Change email")
        val root = flow.window.decorView
        // Fewer than two EditTexts throws; any beyond two are ignored.
        val (email, password) = views(root, EditText::class.java)
        val shown = { views(root, TextView::class.java).joinToString { it.text } }
        // A wrong password gets no security token: nothing changes.
        email.setText("ann@example.org")
        password.setText("wrong horse")
        // single() throws unless there is exactly one Button.
        views(root, Button::class.java).single().performClick()
        settleUntil(shown) { shown().contains("Invalid password.") }
        // The refused change leaves the server's account under the old email.
        assertTrue(server.hasAccount("ann@example.com"))

        password.setText("correct horse")
        views(root, Button::class.java).single().performClick()
        // The flow finishing with RESULT_OK marks the change accepted.
        settleUntil(shown) { flow.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        // The stored key's username follows the new email without signing in again.
        assertEquals("ann@example.org", storage.getApiKey()!!.username)
        assertTrue(server.hasAccount("ann@example.org") && !server.hasAccount("ann@example.com"))
    }
}
