/*
 * Stores a snippet whose script structure holds a literal part and a VARIABLE entry named who,
 * opens a loopback terminal, and clicks the Snippets node. It then clicks the row for "greet",
 * types "world" into the variable field and invokes the node whose description contains "Run".
 * Finally it polls the emulator screen until "hello-world" appears, which can only happen once the
 * variable has been substituted.
 */
package snippets

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.LoopbackTerminal
import shared.awaitValue
import shared.boundRow
import shared.nodes
import shared.textViews

/** A snippet with a variable picked in the terminal's snippets panel asks for its value; Run runs the filled-in script in the session. */
@RunWith(RobolectricTestRunner::class)
class TerminalSnippetVariablesTest {
    /**
     * One loopback terminal per test instance, which tearDown closes after each test.
     */
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() = terminal.close()

    @Test
    fun variableFilledInThePanelRunsInTheTerminal() {
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("greet", "echo hello-{{who}}").apply {
            // The structure splits "echo hello-{{who}}" into the fixed text and the variable who,
            // so the value typed later becomes the tail of the echoed word.
            setScriptStructure("""[{"type":"TEXT","content":"echo hello-"},{"type":"VARIABLE","content":"who"}]""")
        })
        val session = terminal.open()
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        // A text view reading "greet" counts only once boundRow finds its row; until then takeIf
        // yields null and awaitValue keeps polling.
        val row = awaitValue { terminal.roots().flatMap { textViews(it) }.firstOrNull { it.text.toString() == "greet" }?.takeIf { boundRow(it) != null } }
        // The text view itself need not be clickable, so the walk climbs through parent views to
        // the first one with a click listener; first() throws if none has one.
        generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val field = awaitValue { terminal.roots().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.snippet_variable_edit_text) } }
        field.text = "world"
        // Idling the main looper lets the typed value be processed before Run is looked up and
        // invoked.
        shadowOf(Looper.getMainLooper()).idle()
        awaitValue { terminal.roots().flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Run") == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Newlines are stripped so output split across screen rows still matches, and takeIf turns
        // false into null so awaitValue keeps waiting; the screen text serves as the failure
        // message.
        assertTrue(session.emulator.getScreenText(), awaitValue {
            session.emulator.getScreenText().replace("\n", "").contains("hello-world").takeIf { it }
        })
    }
}
