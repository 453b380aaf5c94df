/*
 * Drives the AI assistant card over a loopback terminal session against a local cloud server. A
 * request is first made while signed out and refused. It is then repeated after signing in, and
 * the returned script is run. The server and terminal are fields shared by the test and teardown,
 * and teardown also clears the stored API key so the sign-in does not carry over into other tests.
 */
package terminal

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import shared.LoopbackTerminal
import shared.awaitValue
import shared.signIn

/** In a terminal session the AI button opens the card; a described task comes back from the cloud as a command, which Run types into the session (the loopback shell has no pty, so only the typed line is checked). Without an account the request is refused with the sign-in prompt. */
@RunWith(RobolectricTestRunner::class)
class TerminalAiAssistantTest {
    private val server = CloudServer().start()
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() {
        terminal.close()
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    /**
     * Flattens the view tree depth-first, each parent before its children, so the AI button can be
     * found by its label anywhere under the decor view.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Looks the view up by id in the terminal activity and throws a null-pointer exception if it
     * is absent.
     */
    private fun <T : View> find(id: Int): T = terminal.activity.findViewById<T>(id)!!

    @Test
    fun describedTaskComesBackAsACommandThatRunsInTheSession() {
        val session = terminal.open()
        val aiButton = views(terminal.activity.window.decorView).filterIsInstance<Button>().first { it.text.toString() == "AI" }
        aiButton.performClick()
        awaitValue { find<View>(R.id.ai_assistant_card).takeIf { it.visibility == View.VISIBLE } }
        find<EditText>(R.id.ai_request_field).setText("say hi")
        find<View>(R.id.ai_request_button_layout).performClick()
        assertEquals("Sign in to use the AI assistant", awaitValue { ShadowToast.getTextOfLatestToast() })

        server.createAccount("ada@example.com", "ada's long pass 42")
        signIn(server, "ada@example.com", "ada's long pass 42")
        assertTrue("signed in", TermiusStorage.getInstance().hasAccount())
        find<View>(R.id.ai_request_button_layout).performClick()
        // Waits for whichever comes first: the result script, once its layout is visible and the
        // text is non-empty, or a non-empty error text. A failed request therefore ends the wait
        // with a message that the next assertion shows.
        val script = awaitValue {
            find<EditText>(R.id.ai_result_script).text.toString().takeIf { find<View>(R.id.result_layout).visibility == View.VISIBLE && it.isNotEmpty() }
                ?: find<android.widget.TextView>(R.id.ai_request_error).text.toString().takeIf { it.isNotEmpty() }
        }
        assertEquals("echo 'say hi'", script)
        find<View>(R.id.ai_run_snippet).performClick()
        assertTrue(session.emulator.getScreenText(), awaitValue {
            session.emulator.getScreenText().contains("echo 'say hi'").takeIf { it }
        })
        // After Run, the card is expected to be gone, not merely hidden.
        assertEquals(View.GONE, find<View>(R.id.ai_assistant_card).visibility)
    }
}
