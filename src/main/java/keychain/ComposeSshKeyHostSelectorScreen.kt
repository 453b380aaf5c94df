/*
 * Builds a host picker for a keychain flow. A navigation registration binds the route to a screen
 * composable. The screen collects state flows from a view model and renders a top bar over a list
 * of groups and hosts. Tapping a group drills into it through updateList, and tapping a host hands
 * its id to the view model. Two one-shot event streams then report a picked host id or ask to open
 * the exporter route. The top bar is a plain titled bar at the root, a breadcrumb bar inside a
 * group and a search field in search mode. Back navigation climbs the group breadcrumbs before it
 * leaves the screen.
 */
package keychain

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyHostSelectorScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.GroupsAndHostsList
import ui.compose.components.NoResultsDefaultEmptyScreen
import ui.compose.components.TabletPanelWrapper
import ui.compose.components.TermiusSearchField
import app.ui.events.ObserveAsEvents
import app.ui.components.VaultInfoForPickerScreensKt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import app.norvatra.SortingActionIconWithSelector
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultAccessState

/**
 * Draws an optional vault banner above one of three bodies, and emptyScreenState alone picks the
 * body. Group and host taps are routed back through the two callbacks rather than handled here.
 */
@Composable
fun ComposeSshKeyHostSelectorContent(
    isSearchActive: Boolean,
    title: String?,
    emptyScreenState: VaultAccessState,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    isHasTeam: Boolean,
    updateList: (Long) -> Unit,
    onSelectHostId: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Both conditions must hold for the banner. For example, active search with a null title
        // shows no banner row at all.
        if (isSearchActive && title != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VaultInfoForPickerScreensKt.VaultInfoForPickerScreens(title, Modifier, currentComposer, 0, 0)
            }
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Invisible is the only state in which the list is drawn, so every other
            // VaultAccessState ends in one of the empty screens below.
            if (emptyScreenState is VaultAccessState.Invisible) {
                GroupsAndHostsList.ListContent(
                    filteredItems,
                    isHasTeam,
                    false,
                    { itemType: String, id: Long ->
                        // groups open their content, hosts are picked
                        if (itemType == "GROUP_ITEM_TYPE") {
                            updateList(id)
                        } else {
                            // Any itemType other than the exact group string lands here, so an
                            // unrecognised type is treated as a host pick.
                            onSelectHostId(id)
                        }
                    },
                    Modifier, currentComposer, 0, 0,
                )
            } else if (emptyScreenState is VaultAccessState.Default &&
                emptyScreenState.searchQuery.isNotEmpty()
            ) {
                // A Default state with a non-empty query means the search matched nothing. A
                // Default state with an empty query falls through to the generic empty screen.
                NoResultsDefaultEmptyScreen()
            } else {
                // Reached for Default with an empty query and for every VaultAccessState other
                // than Invisible and Default.
                DefaultEmptyScreen(
                    ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                    stringResource(R.string.nes_ssh_key_export_host_picker_empty_title),
                    stringResource(R.string.nes_ssh_key_export_host_picker_empty_title_subtitle),
                )
            }
        }
    }
}

/**
 * The default model comes from a factory seeded with four route fields, so the same route
 * arguments always reach the view model. Every flow below is collected with
 * collectAsStateWithLifecycle, which stops collecting while the lifecycle is below STARTED.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeSshKeyHostSelectorScreen(
    route: KeychainNavGraphRoute.KeyHostSelectorRoute,
    isSortSelectorVisibleFlag: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    showSortSelectorFlag: Boolean,
    onDataChanged: () -> Unit,
    onResult: (Long) -> Unit,
    onNavigationRequest: (KeychainNavGraphRoute, Boolean) -> Unit,
    model: SshKeyHostSelectorScreenViewModel = viewModel(
        factory = SshKeyHostSelectorScreenViewModel.ViewModelFactory(
            route.id,
            route.sshKeyAttachOnlyId,
            route.sshKeyAttachOnlyVaultKeyId,
            route.sshKeyAttachOnlyIsBiometric,
        )
    ),
) {
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val attachVaultName by model.attachVaultName.collectAsStateWithLifecycle()
    val isHasTeam by model.isHasTeam.collectAsStateWithLifecycle()

    // the second breadcrumb is the parent of the opened group
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // Any breadcrumb at all means the user is inside a group, so back must climb a level instead
    // of leaving.
    val canNavigateUp by remember { derivedStateOf { groupItems.isNotEmpty() } }

    // With breadcrumbs [current, parent, …] this reloads the parent. With exactly one breadcrumb,
    // getOrNull(1) is null and updateList(null) is called. With none, it leaves through
    // onBackClick.
    val onNavigateBack = {
        if (canNavigateUp) {
            model.updateList(parentGroupId)
        } else {
            onBackClick()
        }
    }

    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()

    val onShowBreadcrumbs = { model.updateGroupBreadcrumbBottomSheetVisibility(true) }
    val onSearchClick = { model.updateSearchMode(true) }
    val onSearchQueryChange = { query: TextFieldValue -> model.updateSearchQuery(query) }
    // The query is reset before search mode is turned off, so leaving search never keeps a stale
    // filter.
    val onClearSearch = {
        model.updateSearchQuery(TextFieldValue(""))
        model.updateSearchMode(false)
    }
    val onSortTypeSelected = { type: TermiusSortType -> model.updateSelectGroupSortingMode(type) }
    val onShowSortSheet = { model.updateSortBottomSheetVisibility(true) }
    val onHideSortSheet = { model.updateSortBottomSheetVisibility(false) }

    // A finished attach is delivered once as an event. onResult runs before onDataChanged, so the
    // caller's back navigation is triggered before the data-change notice.
    ObserveAsEvents(model.onAttachedToHostResult) { hostId ->
        onResult(hostId)
        onDataChanged()
    }
    // The pair's first element is passed as the exporter route's first argument and the second
    // element as its second. The boolean argument is always false here.
    ObserveAsEvents(model.onNavigateToExportAction) { keyIdHostIdPair ->
        onNavigationRequest(
            KeychainNavGraphRoute.KeyHostExporterRoute(keyIdHostIdPair.first, keyIdHostIdPair.second),
            false,
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                // The plain titled bar is used only at the root level and outside search mode.
                SshKeyHostSelectorTopAppBar(
                    onBackClick,
                    onSearchClick,
                    onShowSortSheet,
                    onHideSortSheet,
                    onSortTypeSelected,
                    showSortTypeSelector,
                    hostsSortingMode,
                    isSortSelectorVisibleFlag,
                    showSortSelectorFlag,
                )
            } else {
                // This matches the body background chosen further down, so bar and list share one
                // colour whether or not a previous back stack entry existed.
                val containerColor = if (isSortSelectorVisibleFlag) {
                    AppTheme.colors.backgroundSecondary
                } else {
                    AppTheme.colors.backgroundPrimary
                }
                TopAppBar(
                    title = {
                        if (!isSearchMode) {
                            // first() cannot fail here. Outside search mode this branch is reached
                            // only when groupItems is non-empty, and the title lambda is skipped
                            // in search mode.
                            GroupBreadcrumbsTopBarContent(
                                groupItems.first().title,
                                onShowBreadcrumbs,
                                showGroupBreadcrumbsSelector,
                                false,
                                groupItems,
                                { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                                { groupId: Long? -> model.updateList(groupId) },
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // Unlike the root bar, whose arrow calls onBackClick directly, this
                            // arrow goes through onNavigateBack and climbs one group level first.
                            IconButton(onClick = onNavigateBack) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = stringResource(R.string.content_description_back),
                                )
                            }
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearchClick) {
                                Icon(imageVector = Icons.Default.Search, contentDescription = null)
                            }
                            SortingActionIconWithSelector(
                                hostsSortingMode,
                                onShowSortSheet,
                                showSortTypeSelector,
                                onSortTypeSelected,
                                onHideSortSheet,
                            )
                        } else {
                            // Search mode replaces the breadcrumb title and the actions with a
                            // focused search field.
                            val focusManager = LocalFocusManager.current
                            var isFocusRequested by remember { mutableStateOf(false) }
                            // The effect restarts whenever focus flips. On gaining focus it calls
                            // onSearchClick, which sets search mode to true again.
                            LaunchedEffect(isFocusRequested) {
                                if (isFocusRequested) {
                                    onSearchClick()
                                }
                            }
                            val focusRequester = remember { FocusRequester() }
                            // the field grabs focus once, on its first layout
                            var shouldRequestFocus by remember { mutableStateOf(true) }
                            // Typing goes straight to the view model through onSearchQueryChange.
                            // The next lambda is the clear action, followed by one that
                            // re-requests focus.
                            TermiusSearchField(
                                searchQueryFieldValue,
                                true,
                                onSearchQueryChange,
                                {
                                    // Search mode ends first, then focus is dropped, then an empty
                                    // value is sent through the query callback once more.
                                    onClearSearch()
                                    focusManager.clearFocus()
                                    onSearchQueryChange(TextFieldValue())
                                },
                                { focusRequester.requestFocus() },
                                Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .padding(start = 4.dp)
                                    .onFocusChanged { isFocusRequested = it.isFocused }
                                    .onGloballyPositioned {
                                        // onGloballyPositioned fires on every layout pass, and
                                        // this flag keeps the focus request to the first pass
                                        // only.
                                        if (shouldRequestFocus) {
                                            focusRequester.requestFocus()
                                            shouldRequestFocus = false
                                        }
                                    },
                                placeholder = stringResource(R.string.search_hosts_and_groups_placeholder),
                                singleLine = true,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = containerColor,
                        scrolledContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    ),
                )
            }
        },
    ) { innerPaddings ->
        ComposeSshKeyHostSelectorContent(
            isHasTeam,
            attachVaultName,
            emptyScreenState,
            filteredItems,
            isSortSelectorVisibleFlag,
            { groupId -> model.updateList(groupId) },
            { hostId -> model.onSelectHostId(hostId) },
            Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isSortSelectorVisibleFlag) {
                        // Same colour rule as the top bar, keyed on the previous back stack entry
                        // flag.
                        AppTheme.colors.backgroundSecondary
                    } else {
                        AppTheme.colors.backgroundPrimary
                    }
                ),
        )
    }
}

/**
 * Root-level bar with a fixed title and a back icon. Its search and sort actions are wired from
 * the positional arguments as given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyHostSelectorTopAppBar(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onClearClick: () -> Unit,
    onSortClick: () -> Unit,
    onSearchQueryChanged: (TermiusSortType) -> Unit,
    isSearchActive: Boolean,
    sortType: TermiusSortType,
    showSortSelector: Boolean,
    showBreadcrumbs: Boolean,
) {
    val containerColor = if (showSortSelector) {
        AppTheme.colors.backgroundSecondary
    } else {
        AppTheme.colors.backgroundPrimary
    }
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.nes_ssh_key_export_host_picker_title))
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = if (!showBreadcrumbs && showSortSelector) {
                        Icons.Default.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back),
                )
            }
        },
        actions = {
            IconButton(onClick = onSearchClick) {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            }
            SortingActionIconWithSelector(sortType, onClearClick, isSearchActive, onSearchQueryChanged, onSortClick)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Registers the typed route with shared enter and exit transitions, and wraps the screen in
 * TabletPanelWrapper for the given navigation suite type.
 */
fun NavGraphBuilder.registerKeyHostSelectorRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<KeychainNavGraphRoute.KeyHostSelectorRoute>(
        typeMap = KeychainNavGraphRoute.KeyHostSelectorRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { backStackEntry ->
        val sshKeyHostExporterRouteDest = backStackEntry.toRoute<KeychainNavGraphRoute.KeyHostSelectorRoute>()
        // Computed once per back stack entry, because remember has no key. It is true when the
        // screen was pushed on top of another entry, and false when it is the first entry, for
        // example in a detail pane.
        val isSortSelectorVisible = remember { mutableStateOf(navController.previousBackStackEntry != null) }
        TabletPanelWrapper(navigationSuiteType) {
            ComposeSshKeyHostSelectorScreen(
                route = sshKeyHostExporterRouteDest,
                isSortSelectorVisibleFlag = isSortSelectorVisible.value,
                onBackClick = {
                    if (isSortSelectorVisible.value) {
                        // A screen with a previous entry is popped. Otherwise the detail pane is
                        // dismissed, since there is nothing to pop back to.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                showSortSelectorFlag = false,
                onDataChanged = onDataChanged,
                onResult = { navController.popBackStack() },
                onNavigationRequest = { destination, _ -> navController.navigate(destination) },
            )
        }
    }
}
