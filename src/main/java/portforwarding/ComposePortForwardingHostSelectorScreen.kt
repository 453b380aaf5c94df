/*
 * Shows a picker of groups and hosts for the port-forwarding wizard and reports the picked host id
 * back to the navigation entry that opened it. The route registration decodes the wizard data from
 * the back stack entry and builds the screen inside a tablet panel. It also supplies dismiss and
 * select callbacks that pop the back stack, or close the detail pane when nothing sits beneath.
 * The screen collects its state from a view model built from the wizard's target vault key id and
 * turns user actions into view model updates through small private helpers. Tapping a group drills
 * into it through the model's list update, and the back arrow walks up the breadcrumb trail until
 * none remain, then dismisses. The top bar switches between a plain bar at the root, a breadcrumb
 * bar inside a group, and a search field while search mode is on.
 */
package portforwarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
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
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.norvatra.SortingActionIconWithSelector
import app.ui.components.VaultInfoForPickerScreensKt
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingHostSelectorScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.GroupsAndHostsList
import ui.compose.components.NoResultsDefaultEmptyScreen
import ui.compose.components.TabletPanelWrapper
import ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultAccessState

/**
 * Back-arrow handler used inside a group. When show is true (the breadcrumb trail is non-empty),
 * it asks the model to reload the list for selected, which is null when only one breadcrumb
 * exists. Otherwise the screen is dismissed.
 */
private fun applyListUpdateOrDismiss(
    model: PortForwardingHostSelectorScreenViewModel,
    dismiss: () -> Unit,
    show: Boolean,
    selected: Long?,
) {
    if (show) {
        model.updateList(selected)
    } else {
        dismiss()
    }
}

/**
 * Raises the breadcrumb selector sheet; dismissBreadcrumbSheet lowers it again, so the sheet's
 * visibility always lives in model state.
 */
private fun openGroupBreadcrumbSheet(model: PortForwardingHostSelectorScreenViewModel) {
    model.updateGroupBreadcrumbBottomSheetVisibility(true)
}

/**
 * Turning search mode on makes the top bar show the search field. This is also called again each
 * time that field gains focus.
 */
private fun enableSearchMode(model: PortForwardingHostSelectorScreenViewModel) {
    model.updateSearchMode(true)
}

/**
 * Forwards every edit of the search field to the model as a whole TextFieldValue, selection
 * included, and the field reads it back from searchQueryFieldValue.
 */
private fun updateSearchQueryFromInput(model: PortForwardingHostSelectorScreenViewModel, query: TextFieldValue) {
    model.updateSearchQuery(query)
}

/**
 * Empties the query before leaving search mode, so the field bound to searchQueryFieldValue starts
 * blank when search opens again.
 */
private fun clearSearch(model: PortForwardingHostSelectorScreenViewModel) {
    model.updateSearchQuery(TextFieldValue())
    model.updateSearchMode(false)
}

/**
 * Default select callback of the screen; the id is dropped.
 */
private fun ignoreLongSelection(l: Long) {}

/**
 * A sort choice from the top bar selector goes to the model's group sorting mode, while the
 * selector displays the value collected from hostsSortingMode.
 */
private fun applySortType(model: PortForwardingHostSelectorScreenViewModel, type: TermiusSortType) {
    model.updateSelectGroupSortingMode(type)
}

private fun openSortSheet(model: PortForwardingHostSelectorScreenViewModel) {
    model.updateSortBottomSheetVisibility(true)
}

/**
 * Passed as the sort selector's close callback, the counterpart of openSortSheet.
 */
private fun closeSortSheet(model: PortForwardingHostSelectorScreenViewModel) {
    model.updateSortBottomSheetVisibility(false)
}

/**
 * Forward transitions come from the shared ScreenTransitions instance; the scope argument is not
 * read.
 */
private fun buildEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions.instance.enterTransition
}

private fun buildExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions.instance.exitTransition
}

/**
 * Used for pop-enter and returns the same enter transition as the forward direction, so going back
 * animates like going forward.
 */
private fun buildEnterTransitionFallback(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions.instance.enterTransition
}

/**
 * Used for pop-exit and returns the same exit transition as the forward direction.
 */
private fun buildExitTransitionFallback(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions.instance.exitTransition
}

/**
 * Registers the picker destination. The wizard data travels inside the route as a custom nav type,
 * which is why the typeMap entry is given; toRoute needs it to decode route.wizardData. isTablet
 * is true only when the navigation suite is NavigationRail.
 */
fun NavGraphBuilder.registerIntermediateHostSelectorRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    composable<PortForwardingNavGraphRoute.IntermediateHostSelectorRoute>(
        typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry()),
        enterTransition = { buildEnterTransition(this) },
        exitTransition = { buildExitTransition(this) },
        popEnterTransition = { buildEnterTransitionFallback(this) },
        popExitTransition = { buildExitTransitionFallback(this) },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.IntermediateHostSelectorRoute>()
        // The wrapper gets the suite type as given, and the screen derives isTablet from the same
        // value to choose panel or screen background colors.
        TabletPanelWrapper(navigationSuiteType) {
            ComposePortForwardingHostSelectorScreen(
                modifier = Modifier.fillMaxSize(),
                isTablet = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                dismiss = { popBackStackOrDismiss(navController, dismissDetailPane) },
                onSelect = { id -> saveSelectedHostAndPop(navController, dismissDetailPane, id) },
            )
        }
    }
}

/**
 * Default dismiss callback of the screen; it does nothing.
 */
private fun noOpAction() {}

/**
 * Routes a list tap by item type. Only the exact string "GROUP_ITEM_TYPE" counts as a group and
 * descends through onGroupSelected. Every other type, hosts included, is treated as a final pick
 * through onHostSelected.
 */
private fun onHostItemSelected(
    onGroupSelected: (Long) -> Unit,
    onHostSelected: (Long) -> Unit,
    itemType: String,
    id: Long,
) {
    if (itemType == "GROUP_ITEM_TYPE") {
        onGroupSelected.invoke(id)
    } else {
        onHostSelected.invoke(id)
    }
}

/**
 * Body below the top bar. It shows an optional vault banner row, then either the list or one of
 * two empty screens, chosen from the vault access state.
 */
@Composable
fun ComposePortForwardingHostSelectorContent(
    showSearchEmpty: Boolean,
    emptyTitleSearch: String?,
    emptyScreenState: VaultAccessState,
    filteredItems: Map<GroupsAndHostsHeader, List<GroupHostItemData>>,
    showList: Boolean,
    updateList: (Long) -> Unit,
    onSelectHostId: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // The banner needs both the flag, which the screen feeds from isHasTeam, and a vault name.
        // A null name hides it even when the flag is true.
        if (showSearchEmpty && emptyTitleSearch != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VaultInfoForPickerScreensKt.VaultInfoForPickerScreens(emptyTitleSearch, Modifier, currentComposer, 0, 0)
            }
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            // Order matters because the first match wins. Invisible shows the list. Default with a
            // non-empty query shows the no-results screen. Default with an empty query and every
            // other state fall through to the generic empty screen.
            when {
                // Group taps call updateList with the group id, so the model reloads the list for
                // that group and the breadcrumbs grow. Host taps go straight to onSelectHostId,
                // and showList carries the screen's isTablet value.
                emptyScreenState is VaultAccessState.Invisible ->
                    GroupsAndHostsList.ListContent(
                        filteredItems,
                        showList,
                        false,
                        { itemType: String, id: Long ->
                            onHostItemSelected(updateList, onSelectHostId, itemType, id)
                        },
                        Modifier, currentComposer, 0, 0,
                    )

                // Example: a Default state with query "db" shows NoResultsDefaultEmptyScreen,
                // while a Default state with an empty query shows the hosts empty screen below.
                emptyScreenState is VaultAccessState.Default &&
                    emptyScreenState.searchQuery.isNotEmpty() ->
                        NoResultsDefaultEmptyScreen()

                else -> {
                    // Uses the hosts navigation icon with the port forwarding picker's empty title
                    // and subtitle strings.
                    DefaultEmptyScreen(
                        ImageVector.vectorResource(id = R.drawable.ic_nav_hosts),
                        stringResource(id = R.string.nes_port_forwarding_host_picker_empty_title),
                        stringResource(id = R.string.nes_port_forwarding_host_picker_empty_title_subtitle),
                    )
                }
            }
        }
    }
}

/**
 * The default model is built by a factory given wizardData.targetVaultKeyId. When a caller passes
 * its own model, wizardData is not read anywhere else in this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposePortForwardingHostSelectorScreen(
    modifier: Modifier = Modifier,
    isTablet: Boolean,
    wizardData: PortForwardingWizardData,
    dismiss: () -> Unit = { noOpAction() },
    onSelect: (Long) -> Unit = { ignoreLongSelection(it) },
    model: PortForwardingHostSelectorScreenViewModel = viewModel(
        factory = PortForwardingHostSelectorScreenViewModel.VaultKeyIdViewModelFactory(wizardData.targetVaultKeyId)
    ),
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below started, and every new value recomposes the screen.
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()

    // groupItems is the trail handed to the breadcrumb bar, and its emptiness decides which top
    // bar and which back behaviour apply. filteredItems maps section headers to the rows of the
    // list.
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultName by model.vaultName.collectAsStateWithLifecycle()

    val isHasTeam by model.isHasTeam.collectAsStateWithLifecycle()

    // Id of the second breadcrumb item, opened when navigating back
    val selectedHostId by remember {
        derivedStateOf { groupItems.getOrNull(1)?.id }
    }
    // True whenever any breadcrumb exists, meaning the user is inside a group. It decides whether
    // back climbs a level or dismisses, and it is not the banner flag passed to the content.
    val showSearchEmpty by remember { derivedStateOf { groupItems.isNotEmpty() } }

    // Example: breadcrumbs [X, Y] give updateList(Y.id), [X] gives updateList(null), and an empty
    // trail calls dismiss.
    val onBack = { applyListUpdateOrDismiss(model, dismiss, showSearchEmpty, selectedHostId) }

    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val breadcrumbsSortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()

    // Thin wrappers that bind the model into the plain callbacks the top bar, search field and
    // sort selector expect.
    val onOpenGroupBreadcrumbs = { openGroupBreadcrumbSheet(model) }
    val onSearchClick = { enableSearchMode(model) }
    val onSearchQueryChange: (TextFieldValue) -> Unit = { query -> updateSearchQueryFromInput(model, query) }
    val onCloseSearch = { clearSearch(model) }
    val onSortTypeSelect: (TermiusSortType) -> Unit = { type -> applySortType(model, type) }
    val onOpenSortSelector = { openSortSheet(model) }
    val onCloseSortSelector = { closeSortSheet(model) }

    // The first top bar branch covers the root outside search. The second covers both the
    // inside-group view and search mode.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                // Panel color on tablets and screen color otherwise; the content body applies the
                // same choice, so bar and body match.
                val containerColor = if (isTablet) {
                    AppTheme.colors.panelBackground
                } else {
                    AppTheme.colors.screenBackground
                }
                // At the root the back arrow calls dismiss directly, since there is no breadcrumb
                // to climb.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { dismiss.invoke() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = onSearchClick) {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null
                            )
                        }
                        SortingActionIconWithSelector(
                            breadcrumbsSortingMode,
                            onOpenSortSelector,
                            showSortTypeSelector,
                            onSortTypeSelect,
                            onCloseSortSelector
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
                )
            } else {
                val containerColor = if (isTablet) {
                    AppTheme.colors.panelBackground
                } else {
                    AppTheme.colors.screenBackground
                }
                // In this branch groupItems is non-empty whenever search mode is off, because the
                // first branch took the empty case. That is what keeps groupItems.first() below
                // from throwing.
                TopAppBar(
                    title = {
                        if (!isSearchMode) {
                            // Picking an entry in the breadcrumb sheet calls
                            // updateListFromSelection with its id and jumps straight to that
                            // group, while dismissal only hides the sheet.
                            GroupBreadcrumbsTopBarContent(
                                groupItems.first().title,
                                onOpenGroupBreadcrumbs,
                                showGroupBreadcrumbsSelector,
                                false,
                                groupItems,
                                { dismissBreadcrumbSheet(model) },
                                { id -> updateListFromSelection(model, id) },
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // Back here uses onBack, climbing one breadcrumb level instead of
                            // leaving the picker.
                            IconButton(onClick = onBack) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearchClick) {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = null
                                )
                            }
                            SortingActionIconWithSelector(
                                breadcrumbsSortingMode,
                                onOpenSortSelector,
                                showSortTypeSelector,
                                onSortTypeSelect,
                                onCloseSortSelector
                            )
                        } else {
                            // In search mode the title and navigation icon are empty, and the
                            // actions slot holds only the search field.
                            val focusManager = LocalFocusManager.current
                            var isFocused by remember { mutableStateOf(false) }
                            // Whenever the field gains focus, search mode is set on again. Losing
                            // focus starts the effect with false and does nothing.
                            LaunchedEffect(isFocused) {
                                if (isFocused) {
                                    onSearchClick()
                                }
                            }
                            // Remembered so the same requester stays attached to the field across
                            // recompositions.
                            val focusRequester = remember { FocusRequester() }
                            // Focus is requested only once, on the first layout of the field
                            var shouldRequestFocus by remember { mutableStateOf(true) }
                            // The clear action runs onClearClicked with a focus-clearing callback.
                            // The other callback only requests focus through the same requester.
                            TermiusSearchField(
                                searchQueryFieldValue,
                                true,
                                onSearchQueryChange,
                                { onClearClicked(onCloseSearch, { focusManager.clearFocus() }, onSearchQueryChange) },
                                { focusRequester.requestFocus() },
                                Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .padding(start = 4.dp)
                                    .onFocusChanged { isFocused = it.isFocused }
                                    .onGloballyPositioned {
                                        // Without clearing the flag, every later layout pass would
                                        // pull focus back into the field, including right after
                                        // onClearClicked dropped it.
                                        if (shouldRequestFocus) {
                                            focusRequester.requestFocus()
                                            shouldRequestFocus = false
                                        }
                                    },
                                placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder),
                                singleLine = true,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = containerColor,
                        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer,
                    ),
                )
            }
        }
    ) { innerPaddings ->
        ComposePortForwardingHostSelectorContent(
            showSearchEmpty = isHasTeam,
            emptyTitleSearch = vaultName,
            emptyScreenState = emptyScreenState,
            filteredItems = filteredItems,
            showList = isTablet,
            updateList = { id -> updateListFromSelection(model, id) },
            onSelectHostId = onSelect,
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxWidth()
                .background(
                    if (isTablet) {
                        // Same tablet-or-phone color choice as the top bar, applied behind the
                        // padded content.
                        AppTheme.colors.panelBackground
                    } else {
                        AppTheme.colors.screenBackground
                    }
                )
        )
    }
}

/**
 * Hiding the breadcrumb sheet only changes visibility; the list stays on the current group.
 */
private fun dismissBreadcrumbSheet(model: PortForwardingHostSelectorScreenViewModel) {
    model.updateGroupBreadcrumbBottomSheetVisibility(false)
}

/**
 * Shared by list taps on groups and by the breadcrumb sheet. The id, possibly null, goes to the
 * model as is.
 */
private fun updateListFromSelection(model: PortForwardingHostSelectorScreenViewModel, id: Long?) {
    model.updateList(id)
}

/**
 * The order is: leave search mode, drop focus, then send an empty value through the query change
 * path. With focus gone, the focus effect in the field does not switch search back on.
 */
private fun onClearClicked(dismiss: () -> Unit, onFocusCleared: () -> Unit, onQueryChanged: (TextFieldValue) -> Unit) {
    dismiss()
    onFocusCleared()
    onQueryChanged(TextFieldValue())
}

/**
 * Pops when an entry sits beneath this destination. When the picker is the first entry, the
 * supplied dismiss closes the detail pane instead.
 */
private fun popBackStackOrDismiss(navController: NavController, dismiss: () -> Unit) {
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        dismiss.invoke()
    }
}

/**
 * Writes the id under "selected_host_id" into the previous entry's saved state so that screen can
 * read it after the pop. With no previous entry, nothing is stored and only dismiss runs.
 */
private fun saveSelectedHostAndPop(navController: NavController, dismiss: () -> Unit, id: Long) {
    navController.previousBackStackEntry?.let { entry ->
        entry.savedStateHandle["selected_host_id"] = id
    }
    // Pop or dismiss follows the same rule as popBackStackOrDismiss, and it runs only after the id
    // has been written.
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        dismiss.invoke()
    }
}
