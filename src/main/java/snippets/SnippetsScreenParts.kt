@file:OptIn(ExperimentalMaterial3Api::class)

package snippets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.BottomSheetItemKt
import ui.compose.components.CommonListPaneScreenTopAppBar
import ui.compose.components.ContextActionsState
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * The snippets list's top bar (SnippetsScreenTopAppBar): the open package or the vault selector,
 * search, sort, and the action mode's menu.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun SnippetsTopBar(
    navigationSuiteType: NavigationSuiteType,
    isNavBarHidden: Boolean,
    topBarMode: NavigationMode,
    isDetailPaneActive: Boolean,
    isSearchMode: Boolean,
    onSearchClicked: () -> Unit,
    onSortClicked: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    currentPackageName: String,
    onActionModeClose: () -> Unit,
    onNavigateBack: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
) {
    SnippetsScreenTopAppBarKt.SnippetsScreenTopAppBar(
        bridges.unbox(navigationSuiteType), Modifier, isNavBarHidden, topBarMode, isDetailPaneActive, isSearchMode,
        onSearchClicked, onSortClicked, searchQuery, onSearchQueryChange, onSearchClose, currentPackageName,
        onActionModeClose, onNavigateBack, onTitleClick, onActionModeClick, currentSortType, vaultsSelectorState,
        onShowMoreContextActionsClick, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector,
        showContextActions, onDismissContextActionsMenu, currentComposer, 0, 0, 0, 0,
    )
}

/** The snippets list's empty screen (no snippets, none found, or an empty package). */
@Composable
fun SnippetsEmptyState(emptyScreenState: VaultAccessState, modifier: Modifier = Modifier) {
    SnippetsEmptyScreenKt.snippetsEmptyScreen(emptyScreenState, modifier, currentComposer, 0, 0)
}

/** The choice between a new package and a new snippet, from the list's add button: a sheet on a phone, a popup elsewhere. */
@Composable
fun AddEntitySelector(
    navigationSuiteType: NavigationSuiteType,
    onDismiss: () -> Unit,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    paddings: PaddingValues,
) {
    SnippetsAddEntityActions.addEntityActions(
        bridges.unbox(navigationSuiteType), onDismiss, onNewPackageClick, onNewSnippetClick, paddings, currentComposer, 0,
    )
}

/** Asks before an editor with unsaved changes is left for another entity. */
@Composable
fun DiscardChangesDialog(onDismiss: () -> Unit, onDiscardConfirmed: () -> Unit) {
    DiscardUnsavedChangesDialog(onDismiss = onDismiss, onConfirm = onDiscardConfirmed)
}
