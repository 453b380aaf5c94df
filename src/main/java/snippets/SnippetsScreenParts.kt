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
 * The snippets list's top bar: titled with the open package (the screen's name at the top level),
 * with search, sort, the vault selector and the action mode's menu.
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
    val title = currentPackageName.ifEmpty { stringResource(R.string.vaults_navigation_snippets) }
    CommonListPaneScreenTopAppBar(
        title,
        isNavBarHidden || currentPackageName.isNotEmpty(),
        topBarMode,
        isDetailPaneActive,
        stringResource(R.string.search_snippets_placeholder),
        isSearchMode,
        onSearchClicked,
        onSortClicked,
        searchQuery,
        onSearchQueryChange,
        onSearchClose,
        onActionModeClose,
        onNavigateBack,
        onTitleClick,
        onActionModeClick,
        currentSortType,
        vaultsSelectorState,
        onShowMoreContextActionsClick,
        isSortTypeSelectorVisible = showSortTypeSelector,
        onSortingChanged = onSortingChanged,
        onDismissSortTypeSelector = onDismissSortTypeSelector,
        showContextActions = showContextActions,
        onDismissContextActionsMenu = onDismissContextActionsMenu,
    )
}

/** The snippets list's empty screen (no snippets, none found, or an empty package). */
@Composable
fun SnippetsEmptyState(emptyScreenState: VaultAccessState, modifier: Modifier = Modifier) {
    SnippetsEmptyScreenKt.snippetsEmptyScreen(emptyScreenState, modifier, currentComposer, 0, 0)
}

/** The choice between a new package and a new snippet, from the list's add button. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AddEntitySelector(
    navigationSuiteType: NavigationSuiteType,
    onDismiss: () -> Unit,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    paddings: PaddingValues,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        BottomSheetItemKt.BottomSheetItem(
            painterResource(R.drawable.ic_group),
            null,
            stringResource(R.string.new_snippet_package_menu_item),
            onNewPackageClick,
            currentComposer,
            0,
            2,
        )
        BottomSheetItemKt.BottomSheetItem(
            painterResource(R.drawable.ic_nav_snippets),
            null,
            stringResource(R.string.snippet_new),
            onNewSnippetClick,
            currentComposer,
            0,
            2,
        )
    }
}

/** Asks before an editor with unsaved changes is left for another entity. */
@Composable
fun DiscardChangesDialog(onDismiss: () -> Unit, onDiscardConfirmed: () -> Unit) {
    DiscardUnsavedChangesDialog(onDismiss = onDismiss, onConfirm = onDiscardConfirmed)
}
