package terminal

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.LoopbackTerminal
import shared.awaitValue
import shared.boundRow
import shared.nodes
import shared.textViews

/** In the terminal's snippets panel, an opened package titles the panel; the panel's back
 * button first leaves the package (the list shows the packages again), the panel staying open. */
@RunWith(RobolectricTestRunner::class)
class SnippetsPanelPackageTest {
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() = terminal.close()

    @Test
    fun backLeavesTheOpenPackageFirst() {
        val packageId = RepositoryProvider.getInstance().snippetPackageDBAdapter.add(SnippetPackageDBModel("ops"))
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("uptime", "uptime").apply { this.packageId = packageId })
        terminal.open()
        fun row(text: String) = terminal.roots().flatMap { textViews(it) }.firstOrNull { it.text.toString() == text }?.takeIf { boundRow(it) != null }
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        generateSequence<View>(awaitValue { row("ops") }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Inside the package: its snippet is listed and its name titles the panel.
        awaitValue { row("uptime") }
        awaitValue { terminal.node("ops", clickable = false) }
        // The back arrow is the panel's (the dialog's) first unlabelled button: the terminal screen behind has its own.
        terminal.roots().drop(1).flatMap { nodes(it) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
            .minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { row("ops") }
        awaitValue { Unit.takeIf { terminal.node("ops", clickable = false) == null } }
    }
}
