package snippets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin

/**
 * The variables of a snippet picked in the terminal's snippets panel, under the names the panel's
 * editor content calls (ComposeTerminalSnippetVariableSetupScreenKt's screen: isFullScreen is its
 * continue mode, isReadOnly its panel mode). onSave gets the snippet's id and its filled-in script.
 */
@Composable
fun ComposeTerminalSnippetVariableSetupScreen(
    modifier: Modifier = Modifier,
    isFullScreen: Boolean,
    snippetOrigin: SnippetSourceOrigin,
    snippetId: Long,
    isReadOnly: Boolean,
    onCloseAction: () -> Unit,
    onSave: (Long, String) -> Unit,
) {
    // The view model is left at its default ($default bit 0x80).
    ComposeTerminalSnippetVariableSetupScreenKt.ComposeTerminalSnippetVariableSetupScreen(
        modifier, isFullScreen, snippetOrigin, snippetId, isReadOnly, onCloseAction, onSave, null, currentComposer, 0, 0x80
    )
}
