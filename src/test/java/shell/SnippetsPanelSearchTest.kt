/*
 * Stores two snippets and opens a terminal, then opens the snippets panel through its semantics
 * click action. It finds the search button and the text field by their semantics and types a
 * query. Each step uses awaitValue, and each block passed to it returns null until the node or
 * state it needs is there.
 */
package shell

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.LoopbackTerminal
import shared.awaitValue
import shared.nodes
import shared.textViews

/** The terminal's snippets panel has a search in its top bar (TopBarContent); the typed text narrows the list. */
@RunWith(RobolectricTestRunner::class)
class SnippetsPanelSearchTest {
    private val terminal = LoopbackTerminal()

    @After
    fun tearDown() = terminal.close()

    @Test
    fun searchInThePanelNarrowsTheSnippets() {
        // The snippets are stored before the terminal opens.
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("uptime", "uptime"))
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("disk", "df -h"))
        terminal.open()
        // isShown leaves out views that are hidden or not attached, so a row filtered out of the
        // list no longer counts.
        fun shown(text: String) = terminal.roots().flatMap { textViews(it) }.any { it.isShown && it.text.toString() == text }
        awaitValue { terminal.node("Snippets") }.config[SemanticsActions.OnClick].action!!.invoke()
        // takeIf turns false into null, so the wait continues until both titles show.
        awaitValue { (shown("uptime") && shown("disk")).takeIf { it } }

        awaitValue { terminal.roots().flatMap { nodes(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true && n.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The first node that accepts SetText is taken as the search field.
        awaitValue { terminal.roots().flatMap { nodes(it) }.firstOrNull { it.config.contains(SemanticsActions.SetText) } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("dis"))
        // The query "dis" matches the title "disk" but neither the title nor the script of
        // "uptime".
        awaitValue { (shown("disk") && !shown("uptime")).takeIf { it } }
    }
}
