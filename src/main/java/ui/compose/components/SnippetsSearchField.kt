package ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The snippets panel's search field ([TermiusSearchField]) as its top bar calls it: [onClose] is
 * its leading icon while [editFocused], [onClearText] while not.
 */
@Composable
fun termiusSearchField(
    editText: TextFieldValue,
    editFocused: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onClose: () -> Unit,
    onClearText: () -> Unit,
    modifier: Modifier = Modifier,
    hint: String,
    singleLine: Boolean = false,
) {
    TermiusSearchField(
        value = editText,
        isSearchActive = editFocused,
        onValueChange = onValueChange,
        onDismiss = onClose,
        onActivate = onClearText,
        modifier = modifier,
        placeholder = hint,
        singleLine = singleLine,
    )
}
