/*
 * Draws the hosts screen as an adaptive list-detail layout. The list pane wraps a
 * HostsRecyclerFragment with a top bar, floating buttons and bottom sheets. The detail pane runs a
 * navigation host whose graph holds the host, group, key and snippet editors. HostsScreen (the
 * second overload) collects flows from three activity-scoped view models and passes plain values
 * and lambdas down through HostsScreenContent and the pane composables. Editor requests from model
 * events, list buttons and the one-time host signal all end in navigateToDetailPane on one shared
 * navigator. Whether the detail pane shows drives the outer navigation bar, the floating buttons
 * and the list's focusability.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.content.Intent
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode as CommonTopBarState
import com.server.auditor.ssh.client.navigation.ui.compose.ConnectFab
import com.server.auditor.ssh.client.navigation.ui.compose.LocalNavBarMustBeHidden
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction as TopBarAction
import com.server.auditor.ssh.client.navigation.ui.compose.calculateAdaptivePaneScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSnippetHostsSelectRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenEvent
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.ContextActionsState
import ui.compose.components.DynamicStartDestinationNavHost
import discover.DiscoverLocalDevicesBottomSheet
import effects.CollectEvents
import app.ui.events.ObserveAsEvents
//import keychain.registerCredentialsSelectorRoute
import keychain.registerEditBiometricKeyRoute
import keychain.registerEditIdentityRoute
import keychain.registerEditSshKeyRoute
import keychain.registerGenerateSshKeyRoute
import keychain.registerGenerateWebAuthnKeyRoute
import keychain.registerGenerateBiometricKeyRoute
//import keychain.registerGenerateWebAuthnKeyRoute
import keychain.registerKeyHostExporterRoute
import keychain.registerKeyHostSelectorRoute
import keychain.registerPasteCertificateRoute
import keychain.registerPasteSshKeyRoute
import keychain.registerSelectKeyRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
//import portforwarding.registerEditPortForwardingRuleRoute
import snippets.DiscardUnsavedChangesDialog
import snippets.DiscardUnsavedChangesDialogState
import snippets.registerEditPackageRoute
import snippets.registerEditSnippetRoute
import snippets.registerSelectPackageRoute
import snippets.registerSelectSnippetRoute
import keychain.registerIdentitySelectRoute
import vault.VaultAccessState
import vault.VaultsSelectorState
import vaults2.NoAccessToTeamVaultEmptyScreen

/**
 * The hosts screen as its Vaults destination draws it (through HostsScreenContent): [selectedHost]
 * asks once for the host editor and [onBack] hears the request handled; [onNavigateToVaults] leaves
 * the list's top level. Beside the drawer (the navigation rail) the panes get the window less the
 * rail's width. The action items go to the screen's own model, so [onAction] is not called.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HostsScreen(
    isDrawerEnabled: Boolean,
    selectedHost: HostListItem?,
    onBack: () -> Unit,
    onNavigateToVaults: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: (Int) -> Unit = {},
) = HostsScreen(
    isTopBarVisible = true,
    openHostEditorSignal = selectedHost,
    onOpenHostEditorOneTimeSignalHandled = onBack,
    onNavigateBack = onNavigateToVaults,
    navigationSuiteWidth = if (isDrawerEnabled) NAVIGATION_RAIL_WIDTH.dp else 0.dp,
    onUpdateNavBarMustBeHidden = LocalNavBarMustBeHidden.current,
    modifier = modifier,
)

/** The width of material3's navigation rail, in dp. */
private const val NAVIGATION_RAIL_WIDTH = 80

/**
 * Full form of the hosts screen. With the default arguments the three view models are scoped to
 * the hosting activity, so every HostsScreen in that activity shares them. The cast fails at
 * composition when there is no activity or when it is not a ViewModelStoreOwner.
 * onUpdateNavBarMustBeHidden hears true while the detail pane is open and false otherwise.
 * openHostEditorSignal is a one-time request: once it has been acted on,
 * onOpenHostEditorOneTimeSignalHandled is called so the caller can clear it.
 */
@Composable
fun HostsScreen(
    isTopBarVisible: Boolean,
    openHostEditorSignal: HostListItem?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit,
    onNavigateBack: () -> Unit = {},
    navigationSuiteWidth: Dp,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    model: HostsScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    homeModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    dirtyModel: DirtyCheckViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    modifier: Modifier = Modifier,
) {
    // Runs on every recomposition, so the class-level property always holds the model this screen
    // is composed with. Anything that reads composeViewModel outside composition sees that
    // instance.
    HostsScreenViewModel.composeViewModel = model

    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    val activity = LocalActivity.current
    // Material3 picks the suite type (bar, rail or drawer) from the window's size classes. It
    // decides the list's bottom and top padding and feeds the directive below.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowAdaptiveInfo)
    // The directive and the scaffold share one expansion state, so the pane split computed for the
    // navigator matches the one the scaffold draws and drags.
    val paneExpansionState = rememberPaneExpansionState()
    // The directive is rebuilt from the current window info on each composition. Destinations
    // carry Any as content key. Every navigateToDetailPane call in this file passes a
    // HostsNavGraphRoute, which HostsDetailPane later reads back as the current contentKey.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculateAdaptivePaneScaffoldDirective(
            windowAdaptiveInfo = windowAdaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            navigationSuiteWidth = navigationSuiteWidth,
            density = density,
            paneExpansionState = paneExpansionState
        )
    )
    // This is a delegated local, so the lambdas below read the holder's latest value when they
    // run, not the value from when they were created. collectAsState keeps collecting while the
    // screen is composed, even when the lifecycle is stopped.
    val dirtyCheckHolder by dirtyModel.dirtyCheckHolder.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Handles events from the model's fragmentActions flow. A Navigate event opens the editor
    // directly, or shows the discard dialog first when there are unsaved edits. An
    // UpdateActionMode event is written back into the model, where it drives the top bar and the
    // connect button.
    ObserveAsEvents(model.fragmentActions) { event ->
        when (event) {
            is HostsScreenEvent.Navigate -> {
                // navigateToDetailPane suspends, so it needs a coroutine. Main.immediate starts it
                // on the spot when the event already arrives on the main thread, instead of
                // dispatching it again; the dirty check therefore runs in the same pass.
                coroutineScope.launch(Dispatchers.Main.immediate) {
                    // Unsaved changes in the open editor must be confirmed before leaving it
                    if (dirtyCheckHolder.hasUnsavedChanges()) {
                        // Only the route is stored here. The dialog's confirm action reads it back
                        // and navigates after resetting the editing state.
                        model.showDiscardChangesDialog(event.route)
                    } else {
                        navigator.navigateToDetailPane(event.route)
                    }
                }
            }
            is HostsScreenEvent.UpdateActionMode -> {
                model.updateActionMode(event.actionMode)
            }
        }
    }

    // Each emission of the home model's invite signal becomes one InviteTeamMember compose action
    // on the hosts model.
    CollectEvents(homeModel.showInviteTeamMember) {
        model.sendComposeAction(HostsScreenViewModel.ComposeAction.InviteTeamMember)
    }

    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val isFabVisible by model.isFabVisible.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    // The home model owns the vault selection. The hosts model only hears about it through the
    // effect below.
    val vaultsSelectorState by homeModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // Keyed on the selector state, so the hosts model is told once on first composition and again
    // each time the state changes by equality, not on every recomposition.
    LaunchedEffect(vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
    }

    val actionMode by model.actionMode.collectAsStateWithLifecycle()
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val hostsSortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()

    // remember has no keys because derivedStateOf tracks the actionMode state it reads and
    // recomputes when that state changes. The result is true only in action mode whose options
    // include a context action item with id R.id.connect. For options [delete, connect] it is
    // true; in normal mode it is false. When true, the connect button replaces the add button.
    val isConnectActionVisible by remember {
        derivedStateOf {
            // The second cast is needed because a delegated property cannot be smart-cast after
            // the is check.
            actionMode is CommonTopBarState.ActionMode &&
                (actionMode as CommonTopBarState.ActionMode).options.any { action ->
                    action is TopBarAction.ContextActionItem && action.id == R.id.connect
                }
        }
    }

    // The model holds the visibility of the menu and the bottom sheets. Every show and dismiss
    // lambda below only writes back into it.
    val showContextActions by model.showContextActions.collectAsStateWithLifecycle()
    val showAddEntityActions by model.showAddEntityActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val needShowAddLocalHostButton by model.needShowAddLocalHostButton.collectAsStateWithLifecycle()
    val showDiscoverLocalDevices by model.showDiscoverLocalDevices.collectAsStateWithLifecycle()

    // Takes the id of the second entry of groupItems, or null when there are fewer than two
    // entries. With entries [a, b] it is b's id; with just [a] it is null, so backing out from
    // there reloads the list with a null group id.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    // Any group entry at all means the list is inside a group, so back goes through updateList
    // instead of leaving the screen.
    val isInsideGroup by remember { derivedStateOf { groupItems.isNotEmpty() } }

    // In a list-detail scaffold the detail pane has the Primary role. The value is not remembered:
    // it is recomputed on each composition from the navigator's current destination, and a null
    // destination counts as closed.
    val isDetailPaneOpened = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary

    // Runs on first composition and whenever the flag flips. Closing the detail pane shows the
    // outer navigation bar again and resets the model's editing state; opening it hides the bar.
    // When the pane is closed on first composition, resetEditing also runs once at start.
    LaunchedEffect(isDetailPaneOpened) {
        if (!isDetailPaneOpened) {
            onUpdateNavBarMustBeHidden(false)
            model.resetEditing()
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }

    // Inside a group the back action goes up one level instead of leaving the screen
    val onListNavigateBack: () -> Unit = {
        if (isInsideGroup) {
            // updateList gets parentGroupId, which is null when groupItems has only one entry.
            model.updateList(parentGroupId)
        } else {
            onNavigateBack()
        }
    }

    // Keyed on the signal, so the same value does not open the editor twice. Reporting it handled
    // lets the caller reset it and send the same host again later. A hostId wins over a hostPort:
    // hostId 5 opens EditHostRoute(5), while a null hostId with a hostPort opens EditHostRoute
    // with initialHostPort set. With both null nothing opens, but the signal is still reported
    // handled.
    LaunchedEffect(openHostEditorSignal) {
        if (openHostEditorSignal != null) {
            if (openHostEditorSignal.hostId != null) {
                navigator.navigateToDetailPane(HostsNavGraphRoute.EditHostRoute(openHostEditorSignal.hostId))
            } else if (openHostEditorSignal.hostPort != null) {
                navigator.navigateToDetailPane(
                    HostsNavGraphRoute.EditHostRoute(initialHostPort = openHostEditorSignal.hostPort)
                )
            }
            // Called for every non-null signal, after the navigation call has returned.
            onOpenHostEditorOneTimeSignalHandled()
        }
    }

    val discardChangesDialog by model.discardChangesDialog.collectAsStateWithLifecycle()
    // The dialog is composed only while the model's state is Visible. Both buttons first call
    // dismissDiscardChangesDialog, which removes the dialog on the next composition.
    if (discardChangesDialog is DiscardUnsavedChangesDialogState.Visible) {
        // remember without keys keeps the route from the moment the dialog first appears. It is
        // forgotten when the dialog leaves composition, so the next Visible state starts with its
        // own route.
        val pendingRoute = remember {
            mutableStateOf((discardChangesDialog as DiscardUnsavedChangesDialogState.Visible).route)
        }
        // The first lambda only closes the dialog and keeps the open editor. The second closes it,
        // drops the editing state and then opens the stored route.
        DiscardUnsavedChangesDialog(
            {
                model.dismissDiscardChangesDialog()
            },
            {
                model.dismissDiscardChangesDialog()
                model.resetEditing()
                // The model calls above run synchronously before this launch, so the editing state
                // is already reset when the pending route opens.
                coroutineScope.launch {
                    navigator.navigateToDetailPane(pendingRoute.value)
                }
            }
        )
    }

    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Both are captured here because dismissDetailPane runs outside composition, where composition
    // locals cannot be read.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The content below holds no state of its own. Every value comes from the flows collected
    // above, and every user action is a lambda that writes back into one of the models or the
    // navigator.
    HostsScreenContent(
        navigator = navigator,
        onEditingIdChanged = { editingId -> model.updateEditingId(editingId) },
        modifier = modifier,
        navigationSuiteType = navigationSuiteType,
        isTopBarVisible = isTopBarVisible,
        onDataChanged = { model.updateList(model.currentGroupId) },
        onNavigateBack = onListNavigateBack,
        topBarMode = actionMode,
        isDetailPaneOpened = isDetailPaneOpened,
        isConnectActionVisible = isConnectActionVisible,
        isFabVisible = isFabVisible,
        onSendComposeAction = { action -> model.sendComposeAction(action) },
        onUpdateList = { groupId -> model.updateList(groupId) },
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> model.updateSearchQuery(query) },
        onSearchClicked = { model.updateSearchMode(true) },
        onSearchClose = {
            model.updateSearchQuery(TextFieldValue(""))
            model.updateSearchMode(false)
        },
        onTitleClick = { homeModel.onVaultsButtonClick() },
        onActionModeClick = { index ->
            model.sendComposeAction(HostsScreenViewModel.ComposeAction.ActionItemClick(index))
        },
        onActionModeClose = { model.dismissActionMode() },
        onShowMoreContextActionsClick = { actions -> model.updateShowContextActions(true, actions) },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { model.updateShowContextActions(false) },
        onShowAddEntityClick = { model.updateAddEntityBottomSheetVisibility(true) },
        onDismissAddEntityClick = { model.updateAddEntityBottomSheetVisibility(false) },
        showAddEntityActions = showAddEntityActions,
        needShowAddLocalHostButton = needShowAddLocalHostButton,
        onQuickImportClick = {
            if (activity != null) {
                // Both analytics events are sent before the activity starts, and only when an
                // activity is available; with a null activity the click does nothing.
                Analytics.getInstance().sendImportScreenOpenedEvent(Avo.From.IMPORT_HOSTS, false)
                Analytics.getInstance().sendQuickImportStartedEvent()
                // This is an explicit intent to NavigationRouterActivity. The action string set
                // next is the only data it carries.
                val intent = Intent(activity, NavigationRouterActivity::class.java)
                intent.action = "quickImportFlow"
                activity.startActivity(intent)
            }
        },
        onNavigateDetailPaneTo = { route ->
            coroutineScope.launch {
                // Unlike Navigate events, this path opens the route without checking for unsaved
                // changes.
                navigator.navigateToDetailPane(route)
            }
        },
        onSortClicked = { model.updateSortBottomSheetVisibility(true) },
        onDismissSortTypeSelector = { model.updateSortBottomSheetVisibility(false) },
        showSortTypeSelector = showSortTypeSelector,
        onSortingChanged = { type -> model.updateHostsSortingMode(type) },
        currentSortType = hostsSortingMode,
        onGroupTitleClick = { model.updateGroupBreadcrumbBottomSheetVisibility(true) },
        onDismissGroupBreadcrumb = { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
        showGroupBreadcrumbsSelector = showGroupBreadcrumbsSelector,
        groupItems = groupItems,
        vaultsSelectorState = vaultsSelectorState,
        onSelectedGroup = { groupId -> model.onGroupSelected(true, groupId) },
        dismissDetailPane = {
            coroutineScope.launch {
                // Focus is cleared and the keyboard hidden before the pane goes back, so neither
                // stays attached to the editor that is closing. keyboardController is null when no
                // controller is available, and then the hide is skipped.
                focusManager.clearFocus()
                keyboardController?.hide()
                navigator.navigateBack()
            }
        },
        expansionState = paneExpansionState,
        emptyScreenState = emptyScreenState,
        onBackToPersonalVaultClick = { model.onBackToPersonalVaultClick() },
        onHostCreateClick = { hostPort ->
            model.sendFragmentAction(
                HostsScreenEvent.Navigate(
                    HostsNavGraphRoute.EditHostRoute(
                        null,
                        null,
                        hostPort,
                        NsdSearchResultWrapper(null),
                        true,
                        HostCreationOriginVariant.HOSTS_SCREEN
                    )
                )
            )
        },
        onDiscoverLocalDevicesClick = { model.showDiscoverLocalDevices() },
        showDiscoverLocalDevices = showDiscoverLocalDevices,
        onSelectDiscoveredLocalDevice = { result ->
            model.sendFragmentAction(
                HostsScreenEvent.Navigate(
                    HostsNavGraphRoute.EditHostRoute(
                        null,
                        null,
                        null,
                        NsdSearchResultWrapper(result),
                        true
                    )
                )
            )
            model.dismissDiscoverLocalDevices()
        },
        onDismissDiscoverLocalDevices = { model.dismissDiscoverLocalDevices() }
    )
}

/**
 * Stateless wiring: the navigator's list pane gets the list parameters and the detail pane gets
 * the editor callbacks. The scaffold handles system back through the navigator with PopLatest,
 * which removes just the most recent destination. emptyScreenState defaults to Invisible, so no
 * empty-state view is drawn when the caller passes none.
 */
@Composable
fun HostsScreenContent(
    navigator: ThreePaneScaffoldNavigator<Any>,
    onEditingIdChanged: (Long?) -> Unit,
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    isTopBarVisible: Boolean,
    onDataChanged: () -> Unit,
    onNavigateBack: () -> Unit,
    topBarMode: CommonTopBarState,
    isDetailPaneOpened: Boolean,
    isConnectActionVisible: Boolean,
    isFabVisible: Boolean,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    onUpdateList: (Long?) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<TopBarAction>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    groupItems: List<GroupListItem>,
    vaultsSelectorState: VaultsSelectorState,
    onSelectedGroup: (Long?) -> Unit,
    dismissDetailPane: () -> Unit = {},
    expansionState: PaneExpansionState,
    emptyScreenState: VaultAccessState = VaultAccessState.Invisible.INSTANCE,
    onBackToPersonalVaultClick: () -> Unit,
    onHostCreateClick: (String) -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    showDiscoverLocalDevices: Boolean,
    onSelectDiscoveredLocalDevice: (NsdSearchResult) -> Unit,
    onDismissDiscoverLocalDevices: () -> Unit
) {
    // Only list and detail panes are given. contentKey is read from the navigator at each
    // composition, so the detail pane follows the current destination.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            HostsListPane(
                modifier = Modifier,
                navigationSuiteType = navigationSuiteType,
                isTopBarVisible = isTopBarVisible,
                onNavigateBack = onNavigateBack,
                topBarMode = topBarMode,
                isDetailPaneOpened = isDetailPaneOpened,
                isConnectActionVisible = isConnectActionVisible,
                isFabVisible = isFabVisible,
                onSendComposeAction = onSendComposeAction,
                onUpdateList = onUpdateList,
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
                onShowAddEntityClick = onShowAddEntityClick,
                onDismissAddEntityClick = onDismissAddEntityClick,
                showAddEntityActions = showAddEntityActions,
                needShowAddLocalHostButton = needShowAddLocalHostButton,
                onQuickImportClick = onQuickImportClick,
                onNavigateDetailPaneTo = onNavigateDetailPaneTo,
                onSortClicked = onSortClicked,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                currentSortType = currentSortType,
                onGroupTitleClick = onGroupTitleClick,
                onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
                showGroupBreadcrumbsSelector = showGroupBreadcrumbsSelector,
                groupItems = groupItems,
                vaultsSelectorState = vaultsSelectorState,
                emptyScreenState = emptyScreenState,
                onBackToPersonalVaultClick = onBackToPersonalVaultClick,
                onHostCreateClick = onHostCreateClick,
                onDiscoverLocalDevicesClick = onDiscoverLocalDevicesClick,
                showDiscoverLocalDevices = showDiscoverLocalDevices,
                onSelectDiscoveredLocalDevice = onSelectDiscoveredLocalDevice,
                onDismissDiscoverLocalDevices = onDismissDiscoverLocalDevices
            )
        },
        detailPane = {
            HostsDetailPane(
                onEditingIdChanged = onEditingIdChanged,
                contentKey = navigator.currentDestination?.contentKey,
                navigationSuiteType = navigationSuiteType,
                onDataChanged = onDataChanged,
                onSelectedGroup = onSelectedGroup,
                dismissDetailPane = dismissDetailPane
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        paneExpansionState = expansionState
    )
}

/**
 * Declared on the pane scope because AnimatedPane needs it. The list content is otherwise passed
 * through unchanged.
 */
@Composable
fun ThreePaneScaffoldPaneScope.HostsListPane(
    modifier: Modifier,
    navigationSuiteType: NavigationSuiteType,
    isTopBarVisible: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: CommonTopBarState,
    isDetailPaneOpened: Boolean,
    isConnectActionVisible: Boolean,
    isFabVisible: Boolean,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    onUpdateList: (Long?) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<TopBarAction>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    groupItems: List<GroupListItem>,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccessState = VaultAccessState.Invisible.INSTANCE,
    onBackToPersonalVaultClick: () -> Unit,
    onHostCreateClick: (String) -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    showDiscoverLocalDevices: Boolean,
    onSelectDiscoveredLocalDevice: (NsdSearchResult) -> Unit,
    onDismissDiscoverLocalDevices: () -> Unit
) {
    // Both enter and exit fade over 400 ms when the scaffold shows or hides the list pane, for
    // example when a narrow window switches to the detail pane.
    AnimatedPane(
        modifier = Modifier,
        enterTransition = fadeIn(tween(400)),
        exitTransition = fadeOut(tween(400))
    ) {
        HostListPaneContent(
            modifier = Modifier,
            navigationSuiteType = navigationSuiteType,
            isTopBarVisible = isTopBarVisible,
            onNavigateBack = onNavigateBack,
            topBarMode = topBarMode,
            isDetailPaneOpened = isDetailPaneOpened,
            isConnectActionVisible = isConnectActionVisible,
            isFabVisible = isFabVisible,
            onSendComposeAction = onSendComposeAction,
            onUpdateList = onUpdateList,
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
            onShowAddEntityClick = onShowAddEntityClick,
            onDismissAddEntityClick = onDismissAddEntityClick,
            showAddEntityActions = showAddEntityActions,
            needShowAddLocalHostButton = needShowAddLocalHostButton,
            onQuickImportClick = onQuickImportClick,
            onNavigateDetailPaneTo = onNavigateDetailPaneTo,
            onSortClicked = onSortClicked,
            onDismissSortTypeSelector = onDismissSortTypeSelector,
            showSortTypeSelector = showSortTypeSelector,
            onSortingChanged = onSortingChanged,
            currentSortType = currentSortType,
            onGroupTitleClick = onGroupTitleClick,
            onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
            showGroupBreadcrumbsSelector = showGroupBreadcrumbsSelector,
            groupItems = groupItems,
            vaultsSelectorState = vaultsSelectorState,
            emptyScreenState = emptyScreenState,
            onBackToPersonalVaultClick = onBackToPersonalVaultClick,
            onHostCreateClick = onHostCreateClick,
            onDiscoverLocalDevicesClick = onDiscoverLocalDevicesClick,
            showDiscoverLocalDevices = showDiscoverLocalDevices,
            onSelectDiscoveredLocalDevice = onSelectDiscoveredLocalDevice,
            onDismissDiscoverLocalDevices = onDismissDiscoverLocalDevices
        )
    }
}

/**
 * Lays out the list pane: top bar, floating button, the fragment-based list with its empty states,
 * and the add and discover bottom sheets. The bottom padding follows the keyboard so the list
 * stays visible while typing.
 */
@Composable
fun HostListPaneContent(
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    isTopBarVisible: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: CommonTopBarState,
    isDetailPaneOpened: Boolean,
    isConnectActionVisible: Boolean,
    isFabVisible: Boolean,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    onUpdateList: (Long?) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<TopBarAction>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    groupItems: List<GroupListItem>,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccessState = VaultAccessState.Invisible.INSTANCE,
    onBackToPersonalVaultClick: () -> Unit,
    onHostCreateClick: (String) -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    showDiscoverLocalDevices: Boolean,
    onSelectDiscoveredLocalDevice: (NsdSearchResult) -> Unit,
    onDismissDiscoverLocalDevices: () -> Unit
) {
    val density = LocalDensity.current
    // Insets are converted from pixels to dp with the current density, so they can be compared
    // with the bar height in dp.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(this).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // Only a bottom navigation bar takes space under the list; a rail or drawer sits beside it.
    // Example: a 300 dp keyboard, a 48 dp system navigation bar and an 80 dp bottom bar give 300 −
    // 48 − 80 = 172 dp of padding. With the keyboard closed, 0 − 48 − 80 = −128, which max clamps
    // to 0.
    val bottomBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp

    // The drawer layout gets 15 dp of top padding. HostsTopAppBar takes its arguments by position,
    // and many of them share the type () -> Unit. Any change to its parameter order must be
    // mirrored here, or clicks reach the wrong handler. Its last argument turns an action index
    // into an ActionItemClick compose action.
    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp
        ),
        topBar = {
            HostsTopAppBar(
                navigationSuiteType,
                Modifier,
                isTopBarVisible,
                topBarMode,
                groupItems,
                isDetailPaneOpened,
                stringResource(R.string.search_hosts_and_groups_placeholder),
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
                onGroupTitleClick,
                vaultsSelectorState,
                onShowMoreContextActionsClick,
                showGroupBreadcrumbsSelector,
                onDismissGroupBreadcrumb,
                onUpdateList,
                showSortTypeSelector,
                onSortingChanged,
                onDismissSortTypeSelector,
                showContextActions,
                onDismissContextActionsMenu,
                { index -> onSendComposeAction(HostsScreenViewModel.ComposeAction.ActionItemClick(index)) }
            )
        },
        floatingActionButton = {
            if (!isDetailPaneOpened) {
                // No floating button shows while the detail pane is open. The connect button wins
                // over the add button when both could show, and it sends ConnectClick instead of
                // opening the add sheet.
                if (isConnectActionVisible) {
                    ConnectFab({ onSendComposeAction(HostsScreenViewModel.ComposeAction.ConnectClick) })
                } else if (isFabVisible) {
                    AddEntityFab(onClick = onShowAddEntityClick)
                }
            }
        }
    ) { innerPaddings ->
        HostsListContent(
            isDetailPaneOpened,
            emptyScreenState,
            onBackToPersonalVaultClick,
            onHostCreateClick,
            onDiscoverLocalDevicesClick,
            Modifier
                .padding(innerPaddings)
                // Keeps the list above the keyboard without double-counting the bottom bars
                .padding(bottom = max(0.dp, (imeBottom - navigationBarsBottom) - bottomBarHeight))
        )
        // The sheet is composed only while the model says so. It gets the scaffold's inner
        // padding, the current group entries and the detail-pane navigation lambda.
        if (showAddEntityActions) {
            AddEntityBottomSheet(
                navigationSuiteType,
                onDismissAddEntityClick,
                onNavigateDetailPaneTo,
                needShowAddLocalHostButton,
                onQuickImportClick,
                groupItems,
                innerPaddings
            )
        }
        // A selected device goes to onSelectDiscoveredLocalDevice. In HostsScreen that lambda
        // passes a Navigate event for a new host to sendFragmentAction and then dismisses the
        // sheet.
        if (showDiscoverLocalDevices) {
            DiscoverLocalDevicesBottomSheet(
                onSelectDiscoveredLocalDevice,
                { onDismissDiscoverLocalDevices() }
            )
        }
    }
}

/**
 * Draws the list fragment and, over it, whichever empty state the vault access state asks for.
 * Both receive the same padded modifier.
 */
@Composable
private fun HostsListContent(
    isDetailPaneOpened: Boolean,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit,
    onHostCreateClick: (String) -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The list must not take focus while the detail pane is open
    val fragmentModifier = if (isDetailPaneOpened) {
        // Focus is blocked on top of the padding already in the modifier, so the list keeps its
        // insets either way.
        modifier.focusProperties { canFocus = false }
    } else {
        modifier
    }
    // AndroidFragment creates the fragment and keeps it attached while this call stays in
    // composition. The recycler list itself comes from the fragment, not from Compose.
    AndroidFragment<HostsRecyclerFragment>(modifier = fragmentModifier)

    // The views this adds are composed after the fragment in the same scaffold content, so they
    // are drawn on top of the list. Invisible adds nothing.
    when (emptyScreenState) {
        is VaultAccessState.Invisible -> {}
        is VaultAccessState.Default -> {
            // The empty state gets the whole Default state plus the create and discover callbacks.
            HostsEmptyState(
                isDetailPaneOpened,
                emptyScreenState,
                onHostCreateClick,
                onDiscoverLocalDevicesClick,
                modifier
            )
        }
        is VaultAccessState.NoAccessToTeamVault -> {
            // For NoAccessToTeamVault, the only action offered is onBackToPersonalVaultClick.
            NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, modifier)
        }
    }
}

/**
 * Unlike the list pane, this pane is not wrapped in AnimatedPane. contentKey is the route passed
 * to the latest navigateToDetailPane call, or null. DynamicStartDestinationNavHost gets it
 * together with a builder that registers the whole hosts graph on its nav controller.
 */
@Composable
fun ThreePaneScaffoldPaneScope.HostsDetailPane(
    onEditingIdChanged: (Long?) -> Unit,
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onSelectedGroup: (Long?) -> Unit,
    dismissDetailPane: () -> Unit = {}
) {
    DynamicStartDestinationNavHost(contentKey) { navController ->
        registerHostsNavGraph(
            navController = navController,
            onEditingIdChanged = onEditingIdChanged,
            navigationSuiteType = navigationSuiteType,
            onDataChanged = onDataChanged,
            onSelectedGroup = onSelectedGroup,
            dismissDetailPane = dismissDetailPane
        )
    }
}

/**
 * Registers every detail-pane route on one graph. Only the host, group and local-host editors and
 * the key host selector and exporter receive onDataChanged, which HostsScreen turns into a reload
 * of the current group. The other routes get empty lambdas, so nothing they report reaches the
 * list through this graph. onEditingIdChanged reaches only the three host and group editors.
 */
fun NavGraphBuilder.registerHostsNavGraph(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onSelectedGroup: (Long?) -> Unit = {},
    dismissDetailPane: () -> Unit = {}
) {
    // The host editor gets onEditingIdChanged, which HostsScreen forwards to the model's
    // updateEditingId.
    registerEditHostRoute(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerEditGroupRoute(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    // The local host editor reports its editing id as an Int.
    registerEditLocalHostRoute(navController, { onEditingIdChanged(it?.toLong()) }, navigationSuiteType, onDataChanged, dismissDetailPane)
    // Registered with only the controller and the suite type: no data, dismiss or editing
    // callback.
    registerGenerateSshKeyRoute(navController, navigationSuiteType)
    // A picked group id goes to onSelectedGroup, which HostsScreen sends to the model as
    // onGroupSelected(true, id).
    registerGroupSelectRoute(navController, navigationSuiteType, onSelectedGroup, dismissDetailPane)
    // The host and group editors open the identity picker on this graph.
    registerIdentitySelectRoute(navController, navigationSuiteType)
    registerSelectTagRoute(navController, navigationSuiteType)
//    registerCredentialsSelectorRoute(navController, navigationSuiteType)  // the credentials selector is built as the key picker, registerSelectKeyRoute below
    // The navigate-back callbacks are empty here. Leaving these screens relies on the nav
    // controller and dismissDetailPane.
    registerEditSshKeyRoute(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = dismissDetailPane
    )
    // The proxy, chain-host, color-scheme and charset screens get only dismissDetailPane besides
    // the controller and the suite type.
    registerEditProxyRoute(navController, navigationSuiteType, dismissDetailPane)
    registerEditChainHostRoute(navController, navigationSuiteType, dismissDetailPane)
    registerSelectChainHostRoute(navController, navigationSuiteType, dismissDetailPane)
    registerColorSchemeManagerRoute(navController, navigationSuiteType, dismissDetailPane)
    registerCharsetManagerRoute(navController, navigationSuiteType, dismissDetailPane)
//    registerEditPortForwardingRuleRoute(navController, navigationSuiteType, dismissDetailPane)  // no screen of this graph opens the rule editor; the rules screen's graph registers it
    registerEditIdentityRoute(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = dismissDetailPane
    )
    // These two keep onDataChanged, so their results reload the current group's list.
    registerKeyHostSelectorRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerKeyHostExporterRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerEditBiometricKeyRoute(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = dismissDetailPane
    )
    // Each of these four routes gets an empty callback as its third positional argument.
    registerPasteSshKeyRoute(navController, navigationSuiteType, {}, dismissDetailPane)
    registerPasteCertificateRoute(navController, navigationSuiteType, {}, dismissDetailPane)
    registerGenerateWebAuthnKeyRoute(navController, navigationSuiteType, {}, dismissDetailPane)
    registerGenerateBiometricKeyRoute(navController, navigationSuiteType, {}, dismissDetailPane)
    // The key picker takes no data callback.
    registerSelectKeyRoute(navController, navigationSuiteType, dismissDetailPane)
    // The snippet and package routes each get an empty third-argument callback, so their changes
    // do not reload the host list.
    registerSelectSnippetRoute(navController, navigationSuiteType, {}, dismissDetailPane)
    registerEditSnippetRoute(
        navController,
        navigationSuiteType,
        {},
        dismissDetailPane = dismissDetailPane
    )
    registerEditPackageRoute(
        navController,
        navigationSuiteType,
        {},
        dismissDetailPane = dismissDetailPane
    )
    registerSelectPackageRoute(navController, navigationSuiteType, {}, dismissDetailPane)
    // Unlike the other snippet routes, which come from the snippets package, this one comes from
    // the navigation.ui.compose.snippets package; it takes the same shape of arguments.
    registerSnippetHostsSelectRoute(navController, navigationSuiteType, {}, dismissDetailPane)
}
