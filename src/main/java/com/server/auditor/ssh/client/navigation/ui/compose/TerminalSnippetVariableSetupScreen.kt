package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import snippets.ComposeTerminalSnippetVariableSetupScreenKt

/**
 * The variables of a snippet picked in the terminal's snippets panel: once they are filled in, the
 * snippet's script with the values is run in the terminal and the panel closes.
 */
@Composable
fun ComposeSnippetVariableSetupScreen(
    snippetId: Long,
    screenLayout: String,
    onNavigateBack: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val onRun: (Long, String) -> Unit = { _, script ->
        onSnippetExecute(script)
        onDismissRequest()
    }
    // Modifier, continue mode and the view model are left at their defaults ($default bits 1, 2, 0x80):
    // the panel's own variable setup screen, whose top bar's Continue finishes the form.
    ComposeTerminalSnippetVariableSetupScreenKt.ComposeTerminalSnippetVariableSetupScreen(
        Modifier, false, SnippetSourceOrigin.SNIPPETS_PANEL, snippetId, true,
        onNavigateBack, onRun, null, currentComposer, 0, 0x83
    )
}
