package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ui.compose.components.TermiusSearchField

/**
 * A list top bar's search field: [onClose] is its leading icon while the field is focused, and
 * [onFocusRelease] (asking for focus again) while it is not.
 */
@Composable
fun termiusSearchField(
    query: TextFieldValue,
    isEnabled: Boolean,
    onQueryChange: (TextFieldValue) -> Unit,
    onClose: () -> Unit,
    onFocusRelease: () -> Unit,
    modifier: Modifier = Modifier,
    isFocused: Boolean = false,
    placeholder: String,
    singleLine: Boolean = false,
) {
    TermiusSearchField(
        value = query,
        isSearchActive = isFocused,
        onValueChange = onQueryChange,
        onDismiss = onClose,
        onActivate = onFocusRelease,
        modifier = modifier,
        enabled = isEnabled,
        placeholder = placeholder,
        singleLine = singleLine,
    )
}
