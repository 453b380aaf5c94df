package snippets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import vault.VaultAccessState

/** The snippets list's empty screen (SnippetsEmptyScreenKt) as Kotlin screens call it. */
@Composable
fun SnippetsEmptyScreen(payload: VaultAccessState, modifier: Modifier = Modifier) {
    SnippetsEmptyScreenKt.snippetsEmptyScreen(payload, modifier, currentComposer, 0, 0)
}
