package terminal

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import shared.nodes
import shared.textViews

/** From an open terminal, the Snippets button opens the snippets panel; a tapped snippet runs in the session, and the panel leads to the command history, where the sent command can be picked again. */
@RunWith(RobolectricTestRunner::class)
class TerminalSnippetsPanelTest {
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() = terminal.close()

    @Test
    fun snippetPickedInThePanelRunsInTheTerminal() {
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("answer", "echo panel-$((6*7))"))
        val session = terminal.open()
        fun tapRow(text: String) {
            val row = awaitValue { terminal.roots().flatMap { textViews(it) }.firstOrNull { it.text.toString() == text }?.takeIf { boundRow(it) != null } }
            generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        tapRow("answer")
        assertTrue(session.emulator.getScreenText(), awaitValue {
            session.emulator.getScreenText().replace("\n", "").contains("panel-42").takeIf { it }
        })

        // The panel's history button (its icon is the dialog's composable singleton, labelled "History") opens the session's command history.
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { terminal.roots().flatMap { textViews(it) }.firstOrNull { it.text.toString() == "answer" } }
        awaitValue { terminal.roots().flatMap { nodes(it) }.firstOrNull { n -> "History" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The command sent in the session is listed there; picked, it runs in the session again.
        tapRow("echo panel-$((6*7))")
        assertTrue(session.emulator.getScreenText(), awaitValue {
            (session.emulator.getScreenText().replace("\n", "").split("panel-42").size == 3).takeIf { it }
        })
    }
}
