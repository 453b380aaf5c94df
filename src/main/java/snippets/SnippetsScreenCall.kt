package snippets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The snippets screen ([SnippetsScreen]) as its content class (SnippetsScreenContent) calls it: a
 * screen with a drawer (a rail beside it) hides the navigation bar; [modifier] is the pane's.
 * [onAction] has no hearer here: the screen handles its action mode's items itself.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun snippetsScreen(
    isDrawerEnabled: Boolean,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: (Int) -> Unit = {},
) {
    Box(modifier = modifier) {
        SnippetsScreen(
            isNavBarHidden = isDrawerEnabled,
            onNavigateBack = onBackAction,
            sidePadding = LIST_PANE_WIDTH,
            onUpdateNavBarMustBeHidden = {},
        )
    }
}

/** The width of the snippets list beside the detail pane, in dp. */
private const val LIST_PANE_WIDTH = 360f
