/*
 * Builds the known hosts screen as an adaptive list and detail layout: a list pane that hosts
 * KnownHostsFragment under a shared top bar, and a detail pane that runs a navigation host for
 * known host and host routes. KnownHostsScreen reads state from the activity-scoped
 * KnownHostsScreenViewModel and HomeScreenViewModel, turns it into plain values and callbacks, and
 * passes them down through KnownHostsScreenContent to KnownHostsListPaneContent and
 * KnownHostsDetailPane. Events from the fragment side arrive through the view model's
 * fragmentActions and either open a route in the detail pane or change the action mode. Whether
 * the detail pane is visible is reported back to the view model and to the navigation bar hiding
 * callback, and vault or sort changes send a Refresh action.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.layout.rememberPaneExpansionState
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.LocalNavBarMustBeHidden
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.calculateNavigableListDetailPaneScaffoldDirectiveWithTwoPanesOnMediumWidth
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerHostsNavGraph
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.openInDetailPane
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.CommonListPaneScreenTopAppBar
import ui.compose.components.ContextActionsState
import ui.compose.components.DynamicStartDestinationNavHost
import effects.EventEffect
import vaults2.NoAccessToTeamVaultEmptyScreen
import app.ui.events.ObserveAsEvents
import kotlinx.coroutines.launch
import ui.KnownHostsFragment
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * Draws the list pane without holding any state of its own. All values and callbacks come from the
 * caller and are forwarded unchanged to CommonListPaneScreenTopAppBar. The Scaffold body hosts
 * KnownHostsFragment, and an overlay chosen by emptyScreenState is composed after it with the same
 * inner padding.
 */
@Composable
fun KnownHostsListPaneContent(
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    showBackButton: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: NavigationMode,
    isDetailPaneShown: Boolean,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (type: TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit
) {
    val density = LocalDensity.current
    // The keyboard and navigation bar insets are read in pixels and turned into Dp with the
    // current density, so they can be subtracted from the Dp paddings below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // Room kept for the bottom navigation bar, which only takes space when the suite type is
    // NavigationBar. Rail and drawer layouts reserve nothing here.
    val navigationBarPadding =
        if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp
        else 0.dp
    // The top gap of 15.dp applies only in drawer mode. Bottom padding example: a 300dp keyboard,
    // 48dp of system navigation bars and the 80dp bar give 300 - 48 - 80 = 172dp. With the
    // keyboard closed, 0 - 48 - 80 is negative, and max clamps it to 0dp.
    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp,
            // Keeps the content above the keyboard, minus the space already taken by the navigation bars
            bottom = max(0.dp, imeBottom - navigationBarsBottom - navigationBarPadding)
        ),
        topBar = {
            CommonListPaneScreenTopAppBar(
                title = stringResource(R.string.vaults_navigation_known_hosts),
                showBackButton = showBackButton,
                topBarMode = topBarMode,
                isDetailPaneShown = isDetailPaneShown,
                searchPlaceholder = stringResource(R.string.search_known_hosts_items_placeholder),
                isSearchMode = isSearchMode,
                onSearchClicked = onSearchClicked,
                onSortClicked = onSortClicked,
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                onActionModeClose = onActionModeClose,
                onNavigateBack = onNavigateBack,
                onTitleClick = onTitleClick,
                onActionModeClick = onActionModeClick,
                currentSortType = currentSortType,
                vaultsSelectorState = vaultsSelectorState,
                onShowMoreContextActionsClick = onShowMoreContextActionsClick,
                isSortTypeSelectorVisible = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu
            )
        }
    ) { innerPaddings ->
        AndroidFragment<KnownHostsFragment>(modifier = Modifier.padding(innerPaddings))

        // The fragment is composed in every state. Invisible adds nothing, and the other two
        // states add an overlay in the same content slot.
        when (emptyScreenState) {
            is VaultAccessState.Invisible -> {}
            is VaultAccessState.Default -> {
                // The Default state hands the whole state object to renderChanged, padded like the
                // fragment.
                renderChanged(emptyScreenState, Modifier.padding(innerPaddings))
            }
            // This branch matches by equality against the singleton INSTANCE instead of a type
            // check.
            VaultAccessState.NoAccessToTeamVault.INSTANCE -> {
                // Shows the no-access screen, whose button calls back to the view model's switch
                // to the personal vault.
                NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, Modifier.padding(innerPaddings))
            }
        }
    }
}

/**
 * The known hosts screen as its Vaults destination draws it (through KnownHostScreenContent): the
 * back arrow is shown beside the drawer (the navigation rail) and calls [onBackAction]. The action
 * items go to the screen's own model, so [onAction] is not called.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun KnownHostsScreen(
    isDrawerEnabled: Boolean,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: (Int) -> Unit = {},
) = KnownHostsScreen(
    showBackButton = isDrawerEnabled,
    onNavigateBack = onBackAction,
    bottomPadding = 0.dp,
    onUpdateNavBarMustBeHidden = LocalNavBarMustBeHidden.current,
    modifier = modifier,
)

/**
 * Stateful entry point. By default both view models come from the hosting activity's store, so
 * their state is shared with other activity-scoped users of the same classes and survives leaving
 * this screen. This requires the screen to be composed inside an activity that is a
 * ViewModelStoreOwner; otherwise the cast throws.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun KnownHostsScreen(
    showBackButton: Boolean,
    onNavigateBack: () -> Unit = {},
    bottomPadding: Dp,
    onUpdateNavBarMustBeHidden: (mustBeHidden: Boolean) -> Unit,
    vaultsScreenViewModel: KnownHostsScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    homeScreenViewModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    modifier: Modifier = Modifier,
) {
    // Runs on every recomposition of this function, handing the current view model to the
    // companion's register.
    KnownHostsScreenViewModel.register(vaultsScreenViewModel)
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    // The navigation suite type derived from the window size decides the list pane's top and
    // bottom padding and feeds the scaffold directive.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo)
    // One expansion state is given both to the directive and to the scaffold, so both work from
    // the same pane split.
    val expansionState = rememberPaneExpansionState()
    // Content keys are typed Any, so any route object, such as a HostsNavGraphRoute, can serve as
    // a detail destination. Per its function name, the directive allows two panes from medium
    // width.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculateNavigableListDetailPaneScaffoldDirectiveWithTwoPanesOnMediumWidth(
            adaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            bottomPadding = bottomPadding,
            density = density,
            paneExpansionState = expansionState
        )
    )
    // Navigator moves are suspending calls, so event handlers and dismissDetailPane launch them in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val fragmentActions = vaultsScreenViewModel.fragmentActions

    // Each event emitted by the fragment side is handled here once. The two navigation events open
    // a detail destination, and ActionModeChanged is routed back into the view model's action mode
    // state.
    fragmentActions.EventEffect { event ->
        when (event) {
            is KnownHostsScreenViewModel.ScreenEvent.OpenHost -> {
                coroutineScope.launch {
                    // Opens the route carried by the event in the detail pane.
                    openInDetailPane(navigator, event.destination)
                }
            }
            is KnownHostsScreenViewModel.ScreenEvent.ActionModeChanged -> {
                vaultsScreenViewModel.updateActionMode(event.actionMode)
            }
            is KnownHostsScreenViewModel.ScreenEvent.EditHost -> {
                coroutineScope.launch {
                    // Opens the edit host form in the detail pane, prefilled from the event's
                    // value.
                    openInDetailPane(
                        navigator,
                        HostsNavGraphRoute.EditHostRoute(initialHostPort = event.value)
                    )
                }
            }
        }
    }

    // These flows are collected with the lifecycle, so collection pauses while the lifecycle is
    // below started and resumes with the latest value.
    val isSearchMode by vaultsScreenViewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by vaultsScreenViewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val emptyScreenState by vaultsScreenViewModel.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // Kept as the raw stream rather than collected as state, because it is consumed as one-off
    // events below.
    val showInviteTeamMember = homeScreenViewModel.showInviteTeamMember

    // Each emission is forwarded to the known hosts view model as a ShowInviteTeamMember action.
    ObserveAsEvents(showInviteTeamMember) {
        vaultsScreenViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.ShowInviteTeamMember)
    }

    // Runs on first composition and again whenever the vault selection changes. The mode is
    // updated before Refresh is sent, so the refresh runs against the new vault mode.
    LaunchedEffect(vaultsSelectorState) {
        vaultsScreenViewModel.onVaultsModeUpdated(vaultsSelectorState)
        vaultsScreenViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.Refresh)
    }

    val topBarMode by vaultsScreenViewModel.actionMode.collectAsStateWithLifecycle()
    val currentSortType by vaultsScreenViewModel.knownHostsSortingMode.collectAsStateWithLifecycle()
    val showContextActions by vaultsScreenViewModel.showContextActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by vaultsScreenViewModel.showSortTypeSelector.collectAsStateWithLifecycle()

    // In the list and detail scaffold, the Primary role is the detail pane. A null current
    // destination counts as not shown.
    val isDetailPaneShown = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary
    // Runs at first composition and on every change. Hiding the detail pane tells the view model
    // and lets the navigation bar show again, and showing it asks for the navigation bar to be
    // hidden.
    LaunchedEffect(isDetailPaneShown) {
        if (!isDetailPaneShown) {
            vaultsScreenViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.DetailPaneHidden)
            onUpdateNavBarMustBeHidden(false)
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }

    // Given to the known hosts graph in the detail pane, so edits made there reload the list.
    val onDataChanged = {
        vaultsScreenViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.Refresh)
    }
    // Focus and keyboard handles are captured here because they are used inside a launched
    // coroutine, outside composition.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Wires view model calls into plain callbacks. Closing search clears the query before leaving
    // search mode, and a sort change stores the new mode and then sends Refresh so the list is
    // reloaded in that order.
    KnownHostsScreenContent(
        onDataChanged = onDataChanged,
        navigator = navigator,
        modifier = modifier,
        navigationSuiteType = navigationSuiteType,
        showBackButton = showBackButton,
        onNavigateBack = onNavigateBack,
        topBarMode = topBarMode,
        isDetailPaneShown = isDetailPaneShown,
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> vaultsScreenViewModel.updateSearchQuery(query) },
        onSearchClicked = { vaultsScreenViewModel.updateSearchMode(true) },
        onSearchClose = {
            vaultsScreenViewModel.updateSearchQuery(TextFieldValue(""))
            vaultsScreenViewModel.updateSearchMode(false)
        },
        onTitleClick = { homeScreenViewModel.onVaultsButtonClick() },
        onActionModeClick = {
            vaultsScreenViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.ActionModeClick(it))
        },
        onActionModeClose = { vaultsScreenViewModel.dismissActionMode() },
        onShowMoreContextActionsClick = { vaultsScreenViewModel.updateShowContextActions(true, it) },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { vaultsScreenViewModel.updateShowContextActions(false) },
        onSortClicked = { vaultsScreenViewModel.updateSortTypeSelectorVisibility(true) },
        onDismissSortTypeSelector = { vaultsScreenViewModel.updateSortTypeSelectorVisibility(false) },
        showSortTypeSelector = showSortTypeSelector,
        onSortingChanged = { type ->
            vaultsScreenViewModel.updateKnownHostsSortingMode(type)
            vaultsScreenViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.Refresh)
        },
        currentSortType = currentSortType,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            coroutineScope.launch {
                // Focus is cleared and the keyboard hidden before navigating back, so neither
                // stays attached to a pane that is going away.
                focusManager.clearFocus(force = true)
                keyboardController?.hide()
                // Pops back entries until the visible pane arrangement changes, which is the same
                // behaviour the scaffold uses for system back.
                navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
            }
        },
        expansionState = expansionState,
        emptyScreenState = emptyScreenState,
        onBackToPersonalVaultClick = { vaultsScreenViewModel.onBackToPersonalVaultClick() }
    )
}

/**
 * Stateless layout that places the list pane and the detail pane in a navigable list and detail
 * scaffold. The navigator decides which panes are visible, and expansionState controls the split
 * when both are shown.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun KnownHostsScreenContent(
    onDataChanged: () -> Unit,
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    showBackButton: Boolean,
    onNavigateBack: () -> Unit = {},
    topBarMode: NavigationMode,
    isDetailPaneShown: Boolean,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (type: TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit
) {
    // System back uses PopUntilScaffoldValueChange, set below, matching dismissDetailPane.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            AnimatedPane(
                modifier = Modifier,
                enterTransition = fadeIn(tween(400)),
                exitTransition = fadeOut(tween(400))
            ) {
                // The list content fades in and out over 400ms through animateEnterExit, in
                // addition to the same 400ms fades set on the AnimatedPane around it.
                KnownHostsListPaneContent(
                    modifier = Modifier.animateEnterExit(
                        enter = fadeIn(tween(400)),
                        exit = fadeOut(tween(400))
                    ),
                    navigationSuiteType = navigationSuiteType,
                    showBackButton = showBackButton,
                    onNavigateBack = onNavigateBack,
                    topBarMode = topBarMode,
                    isDetailPaneShown = isDetailPaneShown,
                    isSearchMode = isSearchMode,
                    searchQuery = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClicked = onSearchClicked,
                    onSearchClose = onSearchClose,
                    onTitleClick = onTitleClick,
                    onActionModeClick = onActionModeClick,
                    onActionModeClose = onActionModeClose,
                    onShowMoreContextActionsClick = onShowMoreContextActionsClick,
                    showContextActions = showContextActions,
                    onDismissContextActionsMenu = onDismissContextActionsMenu,
                    onSortClicked = onSortClicked,
                    onDismissSortTypeSelector = onDismissSortTypeSelector,
                    showSortTypeSelector = showSortTypeSelector,
                    onSortingChanged = onSortingChanged,
                    currentSortType = currentSortType,
                    vaultsSelectorState = vaultsSelectorState,
                    emptyScreenState = emptyScreenState,
                    onBackToPersonalVaultClick = onBackToPersonalVaultClick,
                )
            }
        },
        detailPane = {
            KnownHostsDetailPane(
                onDataChanged = onDataChanged,
                contentKey = navigator.currentDestination?.contentKey,
                navigationSuiteType = navigationSuiteType,
                dismissDetailPane = dismissDetailPane,
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange,
        paneExpansionState = expansionState
    )
}

/**
 * Detail pane body. contentKey is the navigator's current destination key, or null when there is
 * none, and it is passed to DynamicStartDestinationNavHost, which receives the navigation graph
 * builder below.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ThreePaneScaffoldPaneScope.KnownHostsDetailPane(
    onDataChanged: () -> Unit,
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // Both graphs are registered in the same builder, so known hosts routes and host routes such
    // as EditHostRoute can be reached from this one nav host.
    DynamicStartDestinationNavHost(contentKey) { navController ->
        knownHostsNavGraph(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        // The hosts graph gets a no-op onDataChanged, so changes saved through it do not send
        // Refresh from this screen.
        registerHostsNavGraph(
            navController,
            navigationSuiteType = navigationSuiteType,
            onDataChanged = {},
            dismissDetailPane = dismissDetailPane
        )
    }
}
