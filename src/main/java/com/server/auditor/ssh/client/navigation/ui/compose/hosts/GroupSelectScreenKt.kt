/*
 * Builds a group picker for the hosts navigation graph out of three layers: a route registration,
 * a screen that collects a view model's flows into state, and stateless content with two top bars.
 * The screen keeps the group path as groupItems. Its first entry is the group being viewed and its
 * second is that group's parent, while an empty list means the top level. Opening a group,
 * stepping back out of one, changing the sort and refreshing all call model.updateList with a
 * group id. Save reports the first entry's id, or null at the top level, and the route either
 * passes that id to a callback or writes it into the previous back stack entry.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.GroupsAndHostsList
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import ui.compose.components.NoResultsDefaultEmptyScreen
import ui.compose.components.TabletPanelWrapper
import ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab as NavigationIconButton
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.read
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.norvatra.SortingActionIconWithSelector
import app.ui.components.VaultInfoForPickerScreensKt
import vault.VaultAccessState
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Adds the group picker destination to the hosts graph. The screen is shown as a single pane
 * without multi-select inside TabletPanelWrapper. The same enter and exit transitions are used for
 * forward navigation and for popping.
 */
fun NavGraphBuilder.registerGroupSelectRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onSelectedGroup: (groupId: Long?) -> Unit,
    dismissDetailPane: () -> Unit
) {
    // The route's typeMap is passed here so that toRoute below can rebuild this destination's
    // arguments from the back stack entry using the same type mapping.
    val typeMap = HostsNavGraphRoute.GroupSelectRoute.typeMap
    composable<HostsNavGraphRoute.GroupSelectRoute>(
        typeMap = typeMap,
        enterTransition = {
            ScreenTransitions.instance.enterTransition
        },
        exitTransition = {
            ScreenTransitions.instance.exitTransition
        },
        popEnterTransition = {
            ScreenTransitions.instance.enterTransition
        },
        popExitTransition = {
            ScreenTransitions.instance.exitTransition
        },
    ) {
        // Rebuilds the typed route from this entry. groupId sets the group the picker opens on,
        // and isFromEditHost decides where the pick is sent.
        val route = it.toRoute<HostsNavGraphRoute.GroupSelectRoute>()
        // True when another entry lies under this destination on the back stack. It decides
        // whether leaving pops the stack or dismisses the detail pane, and whether the top-level
        // icon is an arrow or a close icon.
        val showBackButton by rememberUpdatedState(navController.previousBackStackEntry != null)
        // Flag read from this entry under need_update_list. When it is true, the screen reloads
        // the list for the group being viewed.
        val needUpdateList = it.read<Boolean>("need_update_list")
        TabletPanelWrapper(navigationSuiteType) {
            GroupSelectScreen(
                modifier = Modifier,
                isDetailPane = false,
                showBackButton = showBackButton,
                groupId = route.groupId,
                vaultKeyIdSpecification = route.vaultKeyIdSpecification,
                needUpdateList = needUpdateList,
                isMultiSelect = false,
                onBackClick = {
                    if (showBackButton) navController.popBackStack() else dismissDetailPane()
                },
                // An editor that opened the picker reads the pick from its own entry.
                onSelectedGroup = { groupId ->
                    if (route.isFromEditHost) {
                        // Both keys are written because a null id is a valid pick that stands for
                        // the top level. The separate true flag lets the reader tell a null pick
                        // apart from no pick.
                        navController.previousBackStackEntry?.savedStateHandle?.set("is_group_selected", true)
                        navController.previousBackStackEntry?.savedStateHandle?.set("selected_group_id", groupId)
                    } else {
                        // When no editor opened the picker, the pick goes to the caller's
                        // callback. In both branches the screen's Save handler calls onBackClick
                        // right after this, so leaving the screen is handled there.
                        onSelectedGroup(groupId)
                    }
                },
                onNavigate = { route -> navController.navigate(route) }
            )
        }

    }

}

/**
 * Collects each view model flow with lifecycle awareness and connects the stateless content to
 * model updates. A factory builds the default view model from the vault specification and the
 * starting group. viewModel() scopes it to the current owner, so the same instance is reused
 * across recompositions.
 */
@Composable
fun GroupSelectScreen(
    modifier: Modifier,
    isDetailPane: Boolean,
    showBackButton: Boolean,
    groupId: Long?,
    vaultKeyIdSpecification: VaultKeyIdSpecification,
    needUpdateList: Boolean? = null,
    isMultiSelect: Boolean,
    onBackClick: () -> Unit = {},
    onSelectedGroup: (Long?) -> Unit,
    onNavigate: (Any) -> Unit = {},
    model: GroupSelectScreenViewModel = viewModel(
        factory = GroupSelectScreenViewModel.ViewModelFactory(vaultKeyIdSpecification, groupId)
    )
) {
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    // groupItems runs from the viewed group upward, so index 1 holds the parent. For [C, B, A]
    // this gives B's id, and for [C] alone it gives null. derivedStateOf reads the groupItems
    // state, so the value follows each new emission even though remember has no key.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // Any entry at all means a group is open; an empty list means the top level.
    val isInsideGroup by remember { derivedStateOf { groupItems.isNotEmpty() } }
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbs by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val isFabVisible by model.isFabVisible.collectAsStateWithLifecycle()
    val sortingType by model.hostsSortingMode.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultName by model.vaultName.collectAsStateWithLifecycle()
    val hasTeam by model.isHasTeam.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()

    // Keyed on the flag, so it runs when the flag's value changes and not on every recomposition.
    // Only a true value triggers a reload, using the viewed group's id, or null at the top level.
    LaunchedEffect(needUpdateList) {
        if (needUpdateList == true) {
            model.updateList(groupItems.firstOrNull()?.id)
        }
    }


    // The lambdas below follow one rule: an action that changes what the current group shows, such
    // as a new sort order, reloads with groupItems' first id, so the view stays on the same group.
    // Save reports that same id and then leaves through onBackClick. A new group is created with
    // that id as its parent.
    GroupSelectScreenContent(
        modifier = modifier,
        showBackButton = showBackButton,
        isDetailPane = isDetailPane,
        isFabVisible = isFabVisible,
        // Inside a group, going back opens the parent group instead of leaving the screen
        onNavigateBack = {
            if (isInsideGroup) {
                // For [C, B, A] this loads B. For [C] it passes null, the parent of a first-level
                // group.
                model.updateList(parentGroupId)
            } else {
                // At the top level, back leaves the screen through the handler the route supplied.
                onBackClick()
            }
        },
        onUpdateList = { model.updateList(it) },
        isSearchMode = isSearchMode,
        onSearchClicked = { model.updateSearchMode(true) },
        onSearchClose = {
            model.updateSearchQuery(TextFieldValue())
            model.updateSearchMode(false)
        },
        hasTeam = hasTeam,
        searchQuery = searchQuery,
        onSortClicked = { model.updateSortBottomSheetVisibility(true) },
        showSortTypeSelector = showSortTypeSelector,
        onDismissSortTypeSelector = { model.updateSortBottomSheetVisibility(false) },
        currentSortType = sortingType,
        onSortingChanged = {
            model.updateSelectGroupSortingMode(it)
            model.updateList(groupItems.firstOrNull()?.id)
        },
        onGroupTitleClick = { model.updateGroupBreadcrumbBottomSheetVisibility(true) },
        onDismissGroupBreadcrumb = { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
        showGroupBreadcrumbs = showGroupBreadcrumbs,
        onSearchQueryChange = {
            model.updateSearchQuery(it)
        },
        onSaveClick = {
            onSelectedGroup(groupItems.firstOrNull()?.id)
            onBackClick()
        },
        groupItems = groupItems,
        onBackClick = { onBackClick() },
        onCreateNewGroupClick = {
            onNavigate(HostsNavGraphRoute.EditGroupRoute(parentGroupId = groupItems.firstOrNull()?.id))
        },
        vaultName = vaultName,
        emptyScreenState = emptyScreenState,
        filteredItems = filteredItems,
        updateList = { model.updateList(it) },
        isMultiSelect = isMultiSelect
    )

}

/**
 * Chooses between two bars. Outside search at the top level it shows a plain bar with a title, a
 * back or close icon, and the search, sort and save actions. Otherwise it shows the group bar with
 * breadcrumbs or the search field. This split also keeps GroupSelectTopAppBar from being called
 * with an empty list outside search, where it would read the first item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GroupSelectBaseTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isDetailPane: Boolean,
    groupItems: List<GroupListItem>,
    isSearchMode: Boolean = false,
    showBackButton: Boolean,
    onSearchClicked: () -> Unit = {},
    onSortClicked: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupTitleClick: () -> Unit = {},
    showGroupBreadcrumbs: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Search mode always goes to the group bar, even at the top level, because only that bar holds
    // the search field.
    if (!isSearchMode && groupItems.isEmpty()) {
        // Detail panes use the surface colour and full screens use the background colour, matching
        // the content column below.
        val container = if (isDetailPane) {
            AppTheme.colors.surface
        } else {
            AppTheme.colors.background
        }
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = container)
        TopAppBar(
            title = GroupSelectScreenComposables.INSTANCE.getTitleLambda() as @Composable () -> Unit,
            navigationIcon = {
                IconButton(onClick = { onBackClick() }) {
                    // The arrow shows only when there is an entry to pop and this is not a detail
                    // pane; otherwise a close icon shows. The click runs onBackClick in both
                    // cases.
                    Icon(
                        imageVector = if (showBackButton && !isDetailPane) Icons.Filled.ArrowBack else Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            },
            actions = {
                IconButton(
                    onClick = {
                        onSearchClicked()
                    }, content = GroupSelectScreenComposables.INSTANCE.getSearchIconLambda() as @Composable () -> Unit
                )

                SortingActionIconWithSelector(
                    sortingType = sortingType,
                    onSortClicked = onSortClicked,
                    isSortTypeSelectorVisible = showSortTypeSelector,
                    onDismissSortTypeSelector = onDismissSortTypeSelector,
                    onSortingChanged = onSortingChanged
                )

                IconButton(
                    onClick = {
                        onSaveClick()
                    }, content = GroupSelectScreenComposables.INSTANCE.getSaveIconLambda() as @Composable () -> Unit
                )
            },
            colors = colors
        )
    } else {
        // Reached while searching or inside a group. The back arrow here steps out one group level
        // through onNavigateBack instead of leaving the screen.
        GroupSelectTopAppBar(
            modifier = Modifier,
            groupItems = groupItems,
            isDetailPane = isDetailPane,
            isSearchMode = isSearchMode,
            onSearchClicked = onSearchClicked,
            onSortClicked = onSortClicked,
            sortingType = sortingType,
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onSearchClose = onSearchClose,
            onNavigateBack = onNavigateBack,
            onGroupTitleClick = onGroupTitleClick,
            onSaveClick = onSaveClick,
            showGroupBreadcrumbs = showGroupBreadcrumbs,
            onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
            onUpdateList = onUpdateList,
            showSortTypeSelector = showSortTypeSelector,
            onSortingChanged = onSortingChanged,
            onDismissSortTypeSelector = onDismissSortTypeSelector
        )
    }
}


/**
 * Top bar used inside a group or during search. Precondition: when isSearchMode is false,
 * groupItems must not be empty, because the title reads its first item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupSelectTopAppBar(
    modifier: Modifier = Modifier,
    groupItems: List<GroupListItem>,
    isDetailPane: Boolean,
    isSearchMode: Boolean = false,
    onSearchClicked: () -> Unit = {},
    onSortClicked: () -> Unit = {},
    sortingType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit = {},
    onGroupTitleClick: () -> Unit = {},
    onSaveClick: () -> Unit,
    showGroupBreadcrumbs: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Back is intercepted only when there is something to undo within the screen. Search is closed
    // first, then one group level is dropped. At the top level outside search, system back passes
    // through unchanged.
    val isBackIconVisible = isSearchMode || groupItems.isNotEmpty()
    BackHandler(enabled = isBackIconVisible) {
        if (isSearchMode) {
            onSearchClose()
        } else if (groupItems.isNotEmpty()) {
            onNavigateBack()
        }
    }
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (isDetailPane) {
            AppTheme.colors.surface
        } else {
            AppTheme.colors.background
        },
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
    )
    TopAppBar(
        title = {
            if (!isSearchMode) {
                // The viewed group's title comes from the first item. The full path and
                // onUpdateList are passed on to the breadcrumb content, whose sheet is shown while
                // showGroupBreadcrumbs is true.
                GroupBreadcrumbsTopBarContent(
                    groupItems.first().title,
                    onGroupTitleClick,
                    showGroupBreadcrumbs,
                    false,
                    groupItems,
                    onDismissGroupBreadcrumb,
                    onUpdateList
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (!isSearchMode) {
                // This arrow goes up one level through onNavigateBack, the same action that system
                // back triggers here.
                IconButton(
                    onClick = onNavigateBack,
                    content = GroupSelectScreenComposables.INSTANCE.getBackIconLambda() as @Composable () -> Unit
                )
            }
        },
        actions = {
            if (!isSearchMode) {
                // Search, sort and save match the top-level bar, so the same actions are available
                // at every depth.
                IconButton(
                    onClick = onSearchClicked,
                    content = GroupSelectScreenComposables.INSTANCE.getTopBarSearchIconLambda() as @Composable () -> Unit
                )
                SortingActionIconWithSelector(
                    sortingType = sortingType,
                    onSortClicked = onSortClicked,
                    isSortTypeSelectorVisible = showSortTypeSelector,
                    onDismissSortTypeSelector = onDismissSortTypeSelector,
                    onSortingChanged = onSortingChanged
                )
                IconButton(
                    onClick = { onSaveClick() },
                    content = GroupSelectScreenComposables.INSTANCE.getTopBarSaveIconLambda() as @Composable () -> Unit
                )
            } else {
                // In search mode the actions slot holds the whole search field. The focus manager
                // is captured here so the close action can clear focus.
                val focusManager = LocalFocusManager.current
                var isFocused by remember { mutableStateOf(false) }
                // Each time the field gains focus, onSearchClicked runs again. The screen maps
                // that call to turning search mode on, which is already the current state.
                LaunchedEffect(isFocused) {
                    if (isFocused) onSearchClicked()
                }
                val focusRequester = remember { FocusRequester() }
                // Focus is requested once, when the search field is first laid out
                var shouldRequestFocus by remember { mutableStateOf(true) }
                val fieldModifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 4.dp)
                    .onFocusChanged { isFocused = it.isFocused }
                    .onGloballyPositioned {
                        // The flag is cleared after the first request, so later layout passes do
                        // not request focus again. Once the user moves focus away, it stays away.
                        if (shouldRequestFocus) {
                            focusRequester.requestFocus()
                            shouldRequestFocus = false
                        }
                    }
                // The placeholder is resolved here in the composable scope because stringResource
                // can only be called during composition.
                val placeholder = stringResource(R.string.search_hosts_and_groups_placeholder)
                TermiusSearchField(
                    searchQuery,
                    true,
                    onSearchQueryChange,
                    {
                        // Closing runs in this order: leave search mode, drop keyboard focus, then
                        // reset the query to an empty value.
                        onSearchClose()
                        focusManager.clearFocus()
                        onSearchQueryChange(TextFieldValue())
                    },
                    { focusRequester.requestFocus() },
                    fieldModifier,
                    placeholder = placeholder,
                    singleLine = true
                )
            }
        },
        colors = colors
    )
}

/**
 * Stateless layout built on a Scaffold. It holds the chosen top bar, an optional create-group
 * button, and a body that may show a vault banner above either the list or an empty state. All
 * state arrives as parameters, and every user action leaves through a lambda.
 */
@Composable
fun GroupSelectScreenContent(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    showBackButton: Boolean,
    isDetailPane: Boolean,
    isFabVisible: Boolean,
    onUpdateList: (Long?) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onSaveClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbs: Boolean,
    groupItems: List<GroupListItem>,
    onBackClick: () -> Unit,
    onCreateNewGroupClick: () -> Unit,
    hasTeam: Boolean,
    vaultName: String?,
    emptyScreenState: VaultAccessState,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    updateList: (Long) -> Unit,
    isMultiSelect: Boolean
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            GroupSelectBaseTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isDetailPane = isDetailPane,
                groupItems = groupItems,
                isSearchMode = isSearchMode,
                showBackButton = showBackButton,
                onSearchClicked = onSearchClicked,
                onSortClicked = onSortClicked,
                sortingType = currentSortType,
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                onNavigateBack = onNavigateBack,
                onGroupTitleClick = onGroupTitleClick,
                showGroupBreadcrumbs = showGroupBreadcrumbs,
                onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
                onUpdateList = onUpdateList,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector
            )
        },
        floatingActionButton = {
            if (isFabVisible) NavigationIconButton(onClick = onCreateNewGroupClick)
        }
    ) { innerPaddings ->
        Column(
            modifier = modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isDetailPane) {
                        AppTheme.colors.surface
                    } else {
                        AppTheme.colors.background
                    }
                )
        ) {
            // The vault banner needs all three conditions: a team, a known vault name and
            // multi-select. The route above passes isMultiSelect as false, so the banner never
            // appears through that path.
            if (hasTeam && vaultName != null && isMultiSelect) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VaultInfoForPickerScreensKt.VaultInfoForPickerScreens(vaultName, Modifier, currentComposer, 48, 0)
                }
            }
            // Exactly one of the list, the no-results screen or the empty-group screen fills the
            // remaining space.
            Row(modifier = Modifier.fillMaxSize()) {
                when {
                    // When the empty state is Invisible, the filtered list renders. Tapping a
                    // group item opens that group through updateList, and taps on other item types
                    // do nothing here.
                    emptyScreenState is VaultAccessState.Invisible -> GroupsAndHostsList.ListContent(
                        filteredItems,
                        false,
                        isDetailPane,
                        { itemType: String, groupId: Long ->
                            if (itemType == "GROUP_ITEM_TYPE") {
                                updateList(groupId)
                            }
                        },
                        Modifier, currentComposer, 0, 0
                    )

                    // A Default state with a non-empty query means the search found nothing. Any
                    // other state, including Default with an empty query, shows the generic
                    // empty-group screen.
                    emptyScreenState is VaultAccessState.Default &&
                        emptyScreenState.searchQuery.isNotEmpty() -> NoResultsDefaultEmptyScreen()

                    else -> DefaultEmptyScreen(
                        ImageVector.vectorResource(R.drawable.ic_group),
                        stringResource(R.string.nes_group_picker_empty_title),
                        stringResource(R.string.nes_group_picker_empty_subtitle)
                    )
                }
            }
        }
    }
}
