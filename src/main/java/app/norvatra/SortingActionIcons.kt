/*
 * Wraps the Java-facing entry point of the sort selector so Kotlin screens can call it as an
 * ordinary composable.
 */
package app.norvatra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/** The sort action with its type selector (SortingActionIconWithSelectorKt) as Kotlin screens call it. */
@Composable
fun SortingActionIconWithSelector(
    sortingType: TermiusSortType,
    onSortClicked: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    // currentComposer and the 0 flag are the extra arguments a composable takes besides its own; 0
    // claims nothing about which parameters changed.
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        sortingType, onSortClicked, isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector,
        currentComposer, 0,
    )
}
