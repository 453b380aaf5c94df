/*
 * Lets the Kotlin hosts screen call the top bar defined on the Java side. The caller's arguments
 * are passed through unchanged, except the navigation suite type, which is unboxed to the String
 * the callee expects. The callee chooses between the action-mode bar and the search bar, so this
 * function holds no state or logic of its own.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.ContextActionsState
import vault.VaultsSelectorState

/**
 * The hosts screen's top bar (HostsScreenTopAppBarKt) as the Kotlin screen calls it: the action
 * mode bar while items are selected, otherwise the search bar. The Java side takes the navigation
 * suite type as its String.
 */
@Composable
fun HostsTopAppBar(
    navigationSuiteType: NavigationSuiteType,
    modifier: Modifier,
    isTopBarVisible: Boolean,
    topBarMode: NavigationMode,
    groupItems: List<GroupListItem>,
    isDetailPaneOpened: Boolean,
    searchPlaceholderText: String,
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
    sortingType: TermiusSortType,
    onGroupTitleClick: () -> Unit,
    vaultsSelectorState: VaultsSelectorState,
    onShowMoreContextActionsClick: (List<ContextAction>) -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onActionItemClick: (Int) -> Unit,
) {
    // The arguments go across in the same order as this function's parameters, then the current
    // composer and four zero ints, which the callee's signature requires after its own parameters.
    // Adding, removing or reordering a parameter here must match that signature exactly, since the
    // call is positional.
    HostsScreenTopAppBarKt.HostsScreenTopAppBar(
        bridges.unbox(navigationSuiteType), modifier, isTopBarVisible, topBarMode, groupItems,
        isDetailPaneOpened, searchPlaceholderText, isSearchMode, onSearchClicked, onSortClicked,
        searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, onNavigateBack,
        onTitleClick, onActionModeClick, sortingType, onGroupTitleClick, vaultsSelectorState,
        onShowMoreContextActionsClick, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb,
        onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector,
        showContextActions, onDismissContextActionsMenu, onActionItemClick,
        currentComposer, 0, 0, 0, 0,
    )
}
