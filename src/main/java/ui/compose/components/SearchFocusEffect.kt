package ui.compose.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The list top bar's focus effect (a LaunchedEffect block keyed on the field's focus): when the
 * search field gains focus, the navigation callback opens the search.
 */
internal class SearchFocusEffect(
    private val onFocused: () -> Unit,
    private val isFocused: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (isFocused.value) {
            onFocused()
        }
        return Unit
    }
}
