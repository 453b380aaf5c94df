/*
 * Builds the port forwarding screen as an adaptive list-detail layout: the list pane holds a
 * fragment-based grid of rules under a searchable, sortable top bar, and the detail pane holds a
 * nested navigation graph of rule editor steps. PortForwardingScreen collects state from three
 * view models and turns it into plain values and callbacks for PortForwardingScreenContent, which
 * places both panes in a NavigableListDetailPaneScaffold driven by a single
 * ThreePaneScaffoldNavigator. Navigation requests arrive from the fragment as events, pass through
 * an unsaved-changes check, and can wait in a discard dialog until the user confirms. Opening or
 * closing the detail pane also shows or hides the app's navigation bar and resets editing state in
 * the view model.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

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
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab as ActionButton
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode as TopBarMode
import com.server.auditor.ssh.client.navigation.ui.compose.calculatePaneScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.CommonListPaneScreenTopAppBar
import ui.compose.components.ContextActionsState
import ui.compose.components.DynamicStartDestinationNavHost
import app.ui.events.ObserveAsEvents
import effects.CollectEvents as CollectAsEvents
import app.portforwarding.PortForwardingGridFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import snippets.DiscardUnsavedChangesDialog
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PendingNavigation
import snippets.DiscardUnsavedChangesDialogState
import vault.VaultAccessState
import vault.VaultsSelectorState
import vaults2.NoAccessToTeamVaultEmptyScreen
import com.server.auditor.ssh.client.navigation.ui.compose.LocalNavBarMustBeHidden

/**
 * Stateful entry point that owns the navigator and the coroutine scope. The view models default to
 * viewModel(), so they are scoped to the nearest ViewModelStoreOwner and are shared with anything
 * else resolving the same types there. The nav bar callback defaults to whatever
 * LocalNavBarMustBeHidden provides at the call site.
 */
@Composable
fun PortForwardingScreen(
    isDrawerEnabled: Boolean,
    onBackAction: () -> Unit = {},
    modifier: Modifier = Modifier,
    onAction: (Int) -> Unit = {},
    listPaneWidth: Float = 360f,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit = LocalNavBarMustBeHidden.current,
    viewModel: PortForwardingScreenViewModel = viewModel(),
    homeViewModel: HomeScreenViewModel = viewModel(),
    dirtyCheckViewModel: DirtyCheckViewModel = viewModel(),
) {
    // This call sits in the composable body rather than in an effect, so it runs again on every
    // recomposition of this function.
    PortForwardingScreenViewModel.register(viewModel)
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowAdaptiveInfo)
    // The same expansion state goes to the directive below and to the scaffold in
    // PortForwardingScreenContent, so pane sizing and divider dragging act on one shared object.
    val expansionState = rememberPaneExpansionState()
    // The directive is recomputed from the current window info on each composition, so rotating or
    // resizing the window can change how many panes are shown side by side.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        calculatePaneScaffoldDirective(
            windowAdaptiveInfo = windowAdaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            listPaneWidth = listPaneWidth,
            density = density,
            paneExpansionState = expansionState,
        )
    )
    // Uses collectAsState instead of the lifecycle-aware collector used below, so it keeps
    // collecting for as long as this function stays in composition.
    val dirtyCheckHolder by dirtyCheckViewModel.dirtyCheckHolder.collectAsState()
    // The open editor's unsaved-changes check, as the discard continuation asks it.
    val pendingNavigation = remember { mutableStateOf<PendingNavigation?>(PendingNavigation { dirtyCheckHolder.isDirty }) }
    // Coroutines started from this scope are cancelled when the screen leaves composition, and
    // this includes any navigation or dismissal still in flight.
    val scope = rememberCoroutineScope()

    // Fragment events are handled one at a time. Navigate requests go through the discard
    // continuation, and ActionMode events only pass their value on to the view model.
    app.ui.events.ObserveAsEvents(viewModel.fragmentActions) { action ->
        when (action) {
            is PortForwardingScreenViewModel.FragmentAction.Navigate -> {
                // Main.immediate runs the launch body right away when already on the main thread,
                // so navigation follows the fragment's request without waiting an extra dispatch.
                // The dirty flag is read when the coroutine runs, not when the action arrives,
                // so edits in progress block navigation and the target key is parked in the
                // discard dialog instead.
                scope.launch(Dispatchers.Main.immediate, block = DiscardChangesContinuation(viewModel, action, navigator, pendingNavigation))
            }

            is PortForwardingScreenViewModel.FragmentAction.ActionMode -> {
                // The fragment reports its action mode here, and the view model exposes it again
                // as actionMode, which drives the top bar mode.
                viewModel.updateActionMode(action.value)
            }
        }
    }
    // These flows use lifecycle-aware collection, so they stop updating while the host lifecycle
    // is below STARTED and resume with the latest value afterwards.
    val discardChangesDialog by viewModel.discardChangesDialog.collectAsStateWithLifecycle()
    val isSearchMode by viewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // An invite request raised on the home view model is forwarded as a compose action to this
    // screen's view model, not handled here.
    CollectAsEvents(homeViewModel.showInviteTeamMember) {
        viewModel.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.InviteTeamMember)
    }
    // Keyed on the whole selector state, so every new value runs this block again. The vault mode
    // is passed to the view model first and the list refresh is requested second.
    LaunchedEffect(vaultsSelectorState) {
        viewModel.onVaultsModeUpdated(vaultsSelectorState)
        viewModel.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.RefreshList)
    }
    val actionMode by viewModel.actionMode.collectAsStateWithLifecycle()
    val sortingMode by viewModel.portForwardingSortingMode.collectAsStateWithLifecycle()
    val showContextActions by viewModel.showContextActions.collectAsStateWithLifecycle()
    val isSortTypeSelectorVisible by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    val emptyScreenState by viewModel.emptyScreenStateFlow.collectAsStateWithLifecycle()

    // In a list-detail scaffold the detail pane has the Primary role, so this is true only while
    // the navigator's current destination is the detail pane; a null destination gives false.
    val isDetailPaneOpened = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary
    // This also runs on first composition. With no detail destination it shows the nav bar and
    // calls resetEditing once on entry.
    LaunchedEffect(isDetailPaneOpened) {
        if (!isDetailPaneOpened) {
            onUpdateNavBarMustBeHidden(false)
            viewModel.resetEditing()
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }
    // Passed down to the rule editor, so a saved or changed rule triggers the same RefreshList
    // action used for sorting and vault changes.
    val onDataChanged: () -> Unit = {
        viewModel.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.RefreshList)
    }
    val isFabVisible by viewModel.isFabVisible.collectAsStateWithLifecycle()

    // The dialog is composed only while the view model reports Visible. Dismissing it leaves
    // navigation where it is.
    if (discardChangesDialog is DiscardUnsavedChangesDialogState.Visible) {
        // The content key is captured once so it outlives the dialog state.
        val pendingContentKey = remember {
            // Because remember has no key, the first contentKey seen while the dialog is showing
            // is kept even if the state later changes. It is dropped when this branch leaves
            // composition.
            mutableStateOf((discardChangesDialog as DiscardUnsavedChangesDialogState.Visible).contentKey)
        }
        // Confirming hides the dialog and resets editing before the continuation runs, so the
        // parked key is navigated to with no editing state left over.
        DiscardUnsavedChangesDialog(
            onDismiss = {
                viewModel.dismissDiscardChangesDialog()
            },
            onConfirm = {
                viewModel.dismissDiscardChangesDialog()
                viewModel.resetEditing()
                scope.launch(block = SaveContinuation(navigator, pendingContentKey))
            },
        )
    }

    // Composition locals can only be read during composition, so the focus manager and keyboard
    // controller are captured here and handed to the dismiss coroutine later.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Adapts view model calls to plain callbacks. onActionModeClick notifies the caller's onAction
    // before the view model, and onSortingChanged stores the new sort type before requesting a
    // refresh.
    PortForwardingScreenContent(
        onDataChanged = onDataChanged,
        onSaved = { id -> viewModel.updateEditingId(id) },
        navigator = navigator,
        isFabVisible = isFabVisible,
        navigationSuiteType = navigationSuiteType,
        isNavBarHidden = isDrawerEnabled,
        onNavigateBack = onBackAction,
        topBarMode = actionMode,
        isDetailPaneOpened = isDetailPaneOpened,
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> viewModel.updateSearchQuery(query) },
        onSearchClicked = { viewModel.updateSearchMode(true) },
        onSearchClose = {
            viewModel.updateSearchQuery(TextFieldValue(text = ""))
            viewModel.updateSearchMode(false)
        },
        onTitleClick = { homeViewModel.onVaultsButtonClick() },
        onActionModeClick = { id ->
            onAction(id)
            viewModel.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.ActionModeItemClick(id))
        },
        onActionModeClose = { viewModel.dismissActionMode() },
        onShowMoreContextActionsClick = { ids -> viewModel.updateShowContextActions(true, ids) },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { viewModel.updateShowContextActions(false) },
        onAddNewRuleClick = {
            viewModel.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.AddNewRule)
        },
        onSortClicked = { viewModel.updateSortTypeSelectorVisibility(true) },
        onDismissSortTypeSelector = { viewModel.updateSortTypeSelectorVisibility(false) },
        isSortTypeSelectorVisible = isSortTypeSelectorVisible,
        onSortingChanged = { type ->
            viewModel.updatePortForwardingSortingMode(type)
            viewModel.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.RefreshList)
        },
        currentSortType = sortingMode,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            // Focus is cleared and the keyboard hidden before going back, so no keyboard stays
            // up over the list once the editor closes; back pops the latest destination.
            scope.launch(block = DismissContinuation(focusManager, keyboardController, navigator))
        },
        expansionState = expansionState,
        emptyScreenState = emptyScreenState,
        onBackToPersonalVaultClick = { viewModel.onBackToPersonalVaultClick() },
        modifier = modifier,
    )
}

/**
 * Detail pane body: the navigator's current contentKey and a set of twelve rule editor screens are
 * given to DynamicStartDestinationNavHost. Every screen receives the nav controller, the
 * navigation suite type and dismissDetailPane, and only the rule editor also receives onSaved and
 * onDataChanged.
 */
@Composable
fun ThreePaneScaffoldPaneScope.PortForwardingDetailPane(
    onDataChanged: () -> Unit,
    onSaved: (Long?) -> Unit = {},
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // A new contentKey from the navigator is passed in here on each recomposition of the detail
    // pane. How the graph responds to it is decided inside DynamicStartDestinationNavHost.
    DynamicStartDestinationNavHost(contentKey) { navController ->
        PortForwardingRuleEditorScreen(
            navController,
            onSaved,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane,
        )
        // The screens after the editor are the individual wizard steps. None of them gets the
        // data-changed or saved callbacks, so only the editor can trigger a list refresh or update
        // the editing id.
        PortForwardingTypeSelectorScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingDataForLocalRuleScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingLocalIntermediateHostScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingLocalDestinationHostScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingRemoteHostScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingRemoteDestinationHostScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingPortAndAddressScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingLocalPortForDynamicScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingIntermediateHostForDynamicRuleScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        PortForwardingLabelForRuleScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
        // Host selector step. Like the other steps, its close action runs dismissDetailPane, which
        // clears focus and navigates back in the outer scaffold.
        PortForwardingHostSelectorScreen(
            navController,
            navigationSuiteType,
            dismissDetailPane,
        )
    }
}

/**
 * List pane layout: a Scaffold whose top bar carries search, sorting, the vault title and action
 * mode, with a FAB for new rules, the rule grid fragment as its body, and an optional empty-state
 * layer above it.
 */
@Composable
fun PortForwardingListPaneContent(
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    navigationSuiteType: NavigationSuiteType,
    isNavBarHidden: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: TopBarMode,
    isDetailPaneOpened: Boolean,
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
    onAddNewRuleClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Insets are converted to dp so they can be combined with the fixed dp heights in the bottom
    // padding below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // The bottom navigation bar is taken to be 80dp only in NavigationBar mode; in drawer or rail
    // modes it counts as zero.
    val bottomBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // Example of the bottom padding: with a 300dp keyboard, a 48dp system bar and the 80dp bottom
    // bar, it is 172dp. With the keyboard closed, 0 - 48 - 80 is negative and max clamps it to
    // 0dp.
    Scaffold(
        modifier = modifier
            .padding(
                top = if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp,
                // Lifts the content above the keyboard, minus the space already taken
                // by the system navigation bar and the bottom navigation bar.
                bottom = max(0.dp, imeBottom - navigationBarsBottom - bottomBarHeight),
            ),
        topBar = {
            val title = stringResource(R.string.vaults_navigation_port_forwarding_short)
            val searchPlaceholder = stringResource(R.string.search_pf_rules_items_placeholder)
            CommonListPaneScreenTopAppBar(
                title,
                isNavBarHidden,
                topBarMode,
                isDetailPaneOpened,
                searchPlaceholder,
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
                isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu,
            )
        },
        floatingActionButton = {
            if (!isDetailPaneOpened && isFabVisible) {
                // The FAB is hidden while the detail pane is open, even when isFabVisible is true,
                // and a click is forwarded unchanged to onAddNewRuleClick.
                ActionButton(
                    onClick = onAddNewRuleClick,
                )
            }
        },
    ) { innerPaddings ->
        AndroidFragment<PortForwardingGridFragment>(
            modifier = Modifier.padding(innerPaddings)
        )
        // The empty-state screens are drawn after the fragment inside the same content slot, so
        // they are layered over the grid. Invisible draws nothing and leaves the grid exposed.
        when (emptyScreenState) {
            is VaultAccessState.Invisible -> {
            }
            is VaultAccessState.Default -> {
                PortForwardingEmptyScreen(
                    emptyScreenState = emptyScreenState,
                    modifier = Modifier.padding(innerPaddings),
                )
            }
            is VaultAccessState.NoAccessToTeamVault -> {
                // Shown for a team vault the user cannot access; its button hands control back
                // through onBackToPersonalVaultClick.
                NoAccessToTeamVaultEmptyScreen(
                    onBackToPersonalVaultClick = onBackToPersonalVaultClick,
                    modifier = Modifier.padding(innerPaddings),
                )
            }
        }
    }
}

/**
 * Stateless scaffold wrapper: every value and callback comes from the caller, and the only state
 * used here is the navigator and the expansion state passed in.
 */
@Composable
fun PortForwardingScreenContent(
    onDataChanged: () -> Unit,
    onSaved: (Long?) -> Unit = {},
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    navigationSuiteType: NavigationSuiteType,
    isNavBarHidden: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: TopBarMode,
    isDetailPaneOpened: Boolean,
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
    onAddNewRuleClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit,
) {
    // Being navigable, the scaffold routes system back through the navigator, and the pane
    // expansion state is the one also passed to the directive.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            AnimatedPane(
                modifier = Modifier,
                enterTransition = fadeIn(tween(400)),
                exitTransition = fadeOut(tween(400)),
            ) {
                // AnimatedPaneContent returns a pane-scoped composable, which is invoked right
                // away with the AnimatedPane receiver through (this).
                AnimatedPaneContent(
                    canAddHost = isFabVisible,
                    hostKeyNavigation = navigationSuiteType,
                    isNewNavigationFragment = isNavBarHidden,
                    navBackCallback = onNavigateBack,
                    navigationMode = topBarMode,
                    fromParams = isDetailPaneOpened,
                    hasValidHosts = isSearchMode,
                    hostsUpdate = searchQuery,
                    openSettings = onSearchQueryChange,
                    openHelp = onSearchClicked,
                    openBilling = onSearchClose,
                    onSearchClick = onTitleClick,
                    openSwitchAccount = onActionModeClick,
                    onVaultUnlockClick = onActionModeClose,
                    onDismissSearchClick = onShowMoreContextActionsClick,
                    contextActionsState = showContextActions,
                    onEditContextActionClick = onDismissContextActionsMenu,
                    onResolveContextActionClick = onAddNewRuleClick,
                    onDeleteContextActionClick = onSortClicked,
                    onUpdateSearchQuery = onDismissSortTypeSelector,
                    showImportHosts = isSortTypeSelectorVisible,
                    onImportHostsClick = onSortingChanged,
                    hostsSort = currentSortType,
                    vaultsSelectorState = vaultsSelectorState,
                    vaultAccessState = emptyScreenState,
                    onVaultAccessClick = onBackToPersonalVaultClick,
                )(this)
            }
        },
        detailPane = {
            PortForwardingDetailPane(
                onDataChanged = onDataChanged,
                onSaved = onSaved,
                contentKey = navigator.currentDestination?.contentKey,
                navigationSuiteType = navigationSuiteType,
                dismissDetailPane = dismissDetailPane,
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        paneExpansionState = expansionState,
    )
}
