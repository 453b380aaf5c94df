/*
 * Stores two snippets, opens a loopback terminal, clicks the Snippets node, and clicks the row for
 * "disk" through its nearest clickable ancestor. It then polls the session's screen for the
 * script's output.
 */
package snippets

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.LoopbackTerminal
import shared.awaitValue
import shared.boundRow
import shared.textViews

/** The terminal's Snippets button opens the snippets panel; a tapped snippet runs in the terminal's session. */
@RunWith(RobolectricTestRunner::class)
class TerminalSnippetsListTest {
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() = terminal.close()

    @Test
    fun tappedSnippetSendsItsScriptToTheTerminal() {
        // The expected text "disk-2" only appears if the shell evaluates $((1+1)); the typed
        // command line itself reads "disk-$((1+1))", so a match shows the script actually ran.
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("disk", "echo disk-$((1+1))"))
        // With a second snippet listed, the row lookup must pick "disk" by its text rather than
        // taking the only row.
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("load", "uptime"))
        val session = terminal.open()
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        val row = awaitValue { terminal.roots().flatMap { textViews(it) }.firstOrNull { it.text.toString() == "disk" }?.takeIf { boundRow(it) != null } }
        generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(session.emulator.getScreenText(), awaitValue {
            // Screen rows are joined before matching, and a false result becomes null so
            // awaitValue keeps polling.
            session.emulator.getScreenText().replace("\n", "").contains("disk-2").takeIf { it }
        })
    }
}
