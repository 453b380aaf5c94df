package search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ui.compose.components.TermiusSearchField

/**
 * The search field of a picker's top bar: [TermiusSearchField] open while [showSearchView], its
 * leading icon closing it ([onBackPress]) or, when closed, asking for it ([onEndActions]).
 */
@Composable
fun termiusSearchField(
    query: TextFieldValue,
    onQueryChanged: (TextFieldValue) -> Unit,
    onBackPress: () -> Unit,
    showSearchView: Boolean,
    modifier: Modifier = Modifier,
    placeholder: String,
    onEndActions: () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
) {
    TermiusSearchField(
        value = query,
        isSearchActive = showSearchView,
        onValueChange = onQueryChanged,
        onDismiss = onBackPress,
        onActivate = onEndActions,
        modifier = modifier,
        placeholder = placeholder,
        suffix = trailingIcon,
        singleLine = singleLine,
    )
}
