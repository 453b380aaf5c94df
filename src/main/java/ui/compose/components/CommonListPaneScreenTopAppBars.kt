/*
 * Passes each of its parameters unchanged, in declaration order, to
 * CommonListPaneScreenTopAppBarKt.CommonListPaneScreenTopAppBar and adds nothing of its own. The
 * call is positional, so adding, removing or reordering a parameter here means changing the call
 * below to match. Otherwise arguments land in the wrong slot or the types stop matching. modifier
 * defaults to Modifier here, so callers may omit it.
 */
package ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import vault.VaultsSelectorState

/**
 * CommonListPaneScreenTopAppBarKt's top bar as the Kotlin list screens (port forwarding, known
 * hosts) call it: title, back button, search, sort, action mode and context actions.
 */
@Composable
fun CommonListPaneScreenTopAppBar(
    title: String,
    showBackButton: Boolean,
    topBarMode: NavigationMode,
    isDetailPaneShown: Boolean,
    searchPlaceholder: String,
    isSearchMode: Boolean,
    onSearchClicked: () -> Unit,
    onSortClicked: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onActionModeClose: () -> Unit,
    onNavigateBack: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    modifier: Modifier = Modifier,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
) {
    // The 24 parameters go first, with modifier as the 19th. They are followed by the current
    // composer and four Int arguments, each 0, and the callee's signature must match this
    // sequence.
    CommonListPaneScreenTopAppBarKt.CommonListPaneScreenTopAppBar(
        title, showBackButton, topBarMode, isDetailPaneShown, searchPlaceholder, isSearchMode,
        onSearchClicked, onSortClicked, searchQuery, onSearchQueryChange, onSearchClose,
        onActionModeClose, onNavigateBack, onTitleClick, onActionModeClick, currentSortType,
        vaultsSelectorState, onShowMoreContextActionsClick, modifier, isSortTypeSelectorVisible,
        onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu,
        currentComposer, 0, 0, 0, 0,
    )
}
