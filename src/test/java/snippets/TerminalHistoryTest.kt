/*
 * Opens a session on a LoopbackTerminal and types three commands. It then works the snippets
 * panel's history through Compose semantics actions and the list's views. History rows are
 * TextViews with id command_title. One row is tapped to run again; another is long-clicked and
 * Save is pressed to store it as a snippet. tearDown closes the terminal after the test.
 */
package snippets

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.LoopbackTerminal
import shared.awaitValue
import shared.nodes
import shared.textViews

/**
 * The snippets panel's history button lists the commands typed in the terminal once each; a tapped
 * one runs again, a selected one is saved as a snippet.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalHistoryTest {
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() = terminal.close()

    @Test
    fun historyListsCommandsRunsTappedOneAndSavesSelectedAsSnippet() {
        val session = terminal.open()
        // Screen text with line breaks removed, so a wrapped line still matches as one string.
        val output = { session.emulator.getScreenText().replace("\n", "") }
        // echo alpha is typed twice. The shell expands $((3*3)), so only the output holds "beta-9"
        // while the typed line keeps the literal.
        for (command in listOf("echo alpha", "echo beta-$((3*3))", "echo alpha")) session.write(command + "\n")
        // Exactly one "beta-9" means the second command's output has appeared.
        awaitValue { output().takeIf { Regex("beta-9").findAll(it).count() == 1 } }
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { terminal.roots().flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("History") == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun rows(): List<TextView> = terminal.roots().flatMap { textViews(it) }.filter { it.id == R.id.command_title }
        // Three commands were typed but two rows are expected, because the repeated echo alpha is
        // listed once.
        awaitValue { rows().takeIf { it.size >= 2 } }
        // Sorted before comparing, so the check does not depend on row order.
        assertEquals(listOf("echo alpha", "echo beta-$((3*3))"), rows().map { it.text.toString() }.sorted())

        (rows().first { it.text.startsWith("echo beta") }.parent as View).performClick()
        // A second "beta-9" shows that the tapped command ran again in the session.
        awaitValue { output().takeIf { Regex("beta-9").findAll(it).count() == 2 } }

        // The Snippets panel and its History button are opened again the same way for the save
        // step.
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { terminal.roots().flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("History") == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A long click on the echo alpha row comes before the Save node is awaited.
        awaitValue { rows().firstOrNull { it.text.toString() == "echo alpha" } }.let { (it.parent as View).performLongClick() }
        awaitValue { terminal.node("Save") }.config[SemanticsActions.OnClick].action!!.invoke()
        val saved = awaitValue { RepositoryProvider.getInstance().snippetDBAdapter.allSnippetItems.takeIf { it.isNotEmpty() } }
        // For "echo alpha", the stored title comes out as "echo" and the script as the full
        // command.
        assertEquals(listOf("echo" to "echo alpha"), saved.map { it.title to it.script })
    }
}
