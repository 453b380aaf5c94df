/*
 * Builds the snippets screen as an adaptive list-detail layout. SnippetsScreen collects the view
 * model flows into Compose state, and SnippetsScreenContent places a list pane and a detail pane
 * in a navigable list-detail scaffold. The list pane hosts SnippetsScreenFragment under a top bar,
 * a floating button and overlays. User actions go down as lambdas that call the view models, and
 * fragment events come back up through handleFragmentEvent, which updates the model or moves the
 * scaffold navigator. A list reload is requested by resending SetPackage with the current package
 * id after sort changes, vault changes and detail-pane edits.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package snippets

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
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.RunSnippetFab
import com.server.auditor.ssh.client.navigation.ui.compose.calculateSnippetsScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsScreenFABVisibility
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditingState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.ContextActionsState
import ui.compose.components.DynamicStartDestinationNavHost
import effects.CollectEvents as CollectFlowEffect
import app.ui.events.ObserveAsEvents
import app.helpers.ResourceFlags
import app.snippets.SnippetsScreenFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vaults2.NoAccessToTeamVaultEmptyScreen as BackToPersonalVaultScreen
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * Показывает селектор типа сортировки.
 */
private fun showSortTypeSelector(model: SnippetsScreenViewModel) {
    // Only raises a visibility flag in the model; the selector appears because SnippetsScreen
    // collects showSortTypeSelector and passes it down to the top bar.
    model.updateSortTypeSelectorVisibility(true)
}

/**
 * Обработчик сброса состояния выбора сортировки.
 */
private fun hideSortTypeSelector(
    model: SnippetsScreenViewModel
) {
    // Used as the dismiss handler; it clears the same flag and leaves the sort mode as it was.
    model.updateSortTypeSelectorVisibility(false)
}

/**
 * Обработчик выбора типа сортировки.
 */
private fun applySortType(
    model: SnippetsScreenViewModel, type: TermiusSortType
) {
    // The new mode is stored before the reload below is requested, so the refresh is asked for
    // only after the mode has changed.
    model.updateSnippetsScreenSortingMode(type)
    // Resending SetPackage with the current package id is how this screen asks for a refresh; the
    // vault-change effect and onDataChanged in SnippetsScreen use the same call.
    model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.SetPackage(model.getCurrentPackageId()))
}

/**
 * Кнопка для перехода к разделу с vault.
 */
private fun toVaultScreen(
    model: HomeScreenViewModel
) {
    // Title clicks go to the home model, not the snippets model, so this works the same in any
    // package or mode.
    model.onVaultsButtonClick()
}

/**
 * Hosts the detail pane's navigation graph in a nav host keyed by contentKey and registers the
 * routes for editing snippets and packages, picking a package, running a snippet, and its hosts
 * and variables. Every route gets the same onDataChanged and dismissDetailPane callbacks, so any
 * of them can refresh the list and close the pane. Only the two edit routes also get
 * onEditingIdChanged and onHasUnsavedChanges, which feed the editing state that the Back handling
 * reads before it decides whether to ask about discarding changes.
 */
@Suppress("LongParameterList")
@Composable
fun ThreePaneScaffoldPaneScope.SnippetsDetailPane(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit,
    onHasUnsavedChanges: (Boolean) -> Unit,
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // contentKey is navigator.currentDestination?.contentKey from SnippetsScreenContent, so it
    // changes each time the scaffold navigator moves to new content and is null when there is no
    // current destination.
    DynamicStartDestinationNavHost(contentKey) { navController ->
        registerEditSnippetRoute(
            navController,
            navigationSuiteType,
            onDataChanged,
            onEditingIdChanged,
            onHasUnsavedChanges,
            dismissDetailPane
        )
        // Like the snippet route, the package editor reports its editing id and unsaved-changes
        // flag upward, which makes it subject to the discard-changes dialog.
        registerEditPackageRoute(
            navController,
            navigationSuiteType,
            onDataChanged,
            onEditingIdChanged,
            onHasUnsavedChanges,
            dismissDetailPane
        )
        // This and the routes below get no unsaved-changes callback, so leaving them never
        // triggers the discard dialog.
        registerSelectPackageRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        runSnippetDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        snippetHostsDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        snippetVariablesDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
//        snippetHistoryDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)  // the command history is the terminal's snippets panel's; no screen of this graph opens a history route
//        snippetShareDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)  // waits for the share screen in the build
    }
}

/**
 * Wraps the list content in an AnimatedPane so that the list pane fades in and out when the
 * scaffold shows or hides it. Every argument goes unchanged to SnippetsListPaneContent.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun ThreePaneScaffoldPaneScope.SnippetsListPane(
    modifier: Modifier = Modifier,
    fabVisibilityState: SnippetsScreenFABVisibility,
    onRunSnippetClick: () -> Unit,
    currentPackageName: String,
    navigationSuiteType: NavigationSuiteType,
    isNavBarHidden: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: NavigationMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.ComposeAction) -> Unit,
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
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit
) {
    // Both transitions last 400 ms, so showing and hiding the list pane take the same time.
    AnimatedPane(
        modifier = Modifier,
        enterTransition = fadeIn(tween(400)),
        exitTransition = fadeOut(tween(400))
    ) {
        SnippetsListPaneContent(
            modifier = Modifier,
            fabVisibilityState = fabVisibilityState,
            onRunSnippetClick = onRunSnippetClick,
            currentPackageName = currentPackageName,
            navigationSuiteType = navigationSuiteType,
            isNavBarHidden = isNavBarHidden,
            onNavigateBack = onNavigateBack,
            topBarMode = topBarMode,
            isDetailPaneActive = isDetailPaneActive,
            onSendComposeAction = onSendComposeAction,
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
            onNewPackageClick = onNewPackageClick,
            onNewSnippetClick = onNewSnippetClick,
            onSortClicked = onSortClicked,
            onDismissSortTypeSelector = onDismissSortTypeSelector,
            showSortTypeSelector = showSortTypeSelector,
            onSortingChanged = onSortingChanged,
            currentSortType = currentSortType,
            vaultsSelectorState = vaultsSelectorState,
            emptyScreenState = emptyScreenState,
            onBackToPersonalVaultClick = onBackToPersonalVaultClick
        )
    }
}

/**
 * Lays out the list pane as a Scaffold with a top bar, a floating button picked by the visibility
 * state, and a body that stacks the fragment list, an optional empty or no-access overlay and the
 * add-entity selector. Later children in the body are drawn over earlier ones, so the overlays
 * cover the list. The bottom padding is computed from window insets so that the content rises
 * above the software keyboard without counting the system navigation bar or the app's bottom bar
 * twice. Top bar callbacks are passed straight through; this function holds no state of its own.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun SnippetsListPaneContent(
    modifier: Modifier = Modifier,
    fabVisibilityState: SnippetsScreenFABVisibility,
    onRunSnippetClick: () -> Unit,
    currentPackageName: String,
    navigationSuiteType: NavigationSuiteType,
    isNavBarHidden: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: NavigationMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.ComposeAction) -> Unit,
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
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit
) {
    // Insets are read in pixels, so the current density is needed to convert them to dp.
    val density = LocalDensity.current
    // Bottom inset of the software keyboard; it is 0 while the keyboard is closed.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    // Bottom inset of the system navigation bar; it is subtracted because the keyboard inset
    // already includes that area.
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // Высота нижней панели навигации, которую не нужно учитывать повторно при открытой клавиатуре
    val bottomBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // Example: with a 300dp keyboard inset, a 48dp navigation bar inset and the 80dp bottom bar,
    // the bottom padding is 300 - 48 - 80 = 172dp; with the keyboard closed the difference is
    // negative and max clamps it to 0dp. The 15dp top padding is added only when the navigation
    // rail is used.
    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationRail) 15.dp else 0.dp,
            bottom = max(0.dp, imeBottom - navigationBarsBottom - bottomBarHeight)
        ),
        topBar = {
            SnippetsTopBar(
                navigationSuiteType = navigationSuiteType,
                isNavBarHidden = isNavBarHidden,
                topBarMode = topBarMode,
                isDetailPaneActive = isDetailPaneActive,
                isSearchMode = isSearchMode,
                onSearchClicked = onSearchClicked,
                onSortClicked = onSortClicked,
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                currentPackageName = currentPackageName,
                onActionModeClose = onActionModeClose,
                onNavigateBack = onNavigateBack,
                onTitleClick = onTitleClick,
                onActionModeClick = onActionModeClick,
                currentSortType = currentSortType,
                vaultsSelectorState = vaultsSelectorState,
                onShowMoreContextActionsClick = onShowMoreContextActionsClick,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu
            )
        },
        floatingActionButton = {
            when (fabVisibilityState) {
                // VISIBLE_ADD opens the add flow through onShowAddEntityClick, which in
                // SnippetsScreen either shows the selector or creates a snippet directly.
                SnippetsScreenFABVisibility.VISIBLE_ADD -> AddEntityFab(onClick = onShowAddEntityClick)
                // VISIBLE_RUN runs a snippet through a RunSnippet compose action; any other
                // visibility value shows no button at all.
                SnippetsScreenFABVisibility.VISIBLE_RUN -> RunSnippetFab(onClick = onRunSnippetClick)
                else -> Unit
            }
        }
    ) { innerPaddings ->
        AndroidFragment<SnippetsScreenFragment>(modifier = Modifier.padding(innerPaddings))
        // The overlay is drawn after the fragment with the same inner padding, so it covers the
        // list; Invisible leaves the list uncovered.
        when (emptyScreenState) {
            is VaultAccessState.Invisible -> Unit
            is VaultAccessState.Default -> SnippetsEmptyState(emptyScreenState, Modifier.padding(innerPaddings))
            is VaultAccessState.NoAccessToTeamVault -> BackToPersonalVaultScreen(
                onBackToPersonalVaultClick,
                Modifier.padding(innerPaddings)
            )
        }
        // Drawn last, so the add-entity selector sits over the list and over any empty-state
        // overlay.
        if (showAddEntityActions) {
            // The inner paddings are passed so that the selector avoids the top bar and the
            // floating button area.
            AddEntitySelector(
                navigationSuiteType,
                onDismissAddEntityClick,
                onNewPackageClick,
                onNewSnippetClick,
                innerPaddings
            )
        }
    }
}

/**
 * Places the list pane and the detail pane in a NavigableListDetailPaneScaffold driven by the
 * navigator created in SnippetsScreen. With PopLatest, system back pops the latest navigator
 * destination. The expansion state passed here is the same object the scaffold directive was
 * computed from, so the pane sizing and the directive agree.
 */
@Suppress("LongParameterList")
@Composable
fun SnippetsScreenContent(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit,
    onHasUnsavedChanges: (Boolean) -> Unit,
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    fabVisibilityState: SnippetsScreenFABVisibility,
    onRunSnippetClick: () -> Unit,
    currentPackageName: String,
    navigationSuiteType: NavigationSuiteType,
    isNavBarHidden: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: NavigationMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.ComposeAction) -> Unit,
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
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    currentSortType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
    emptyScreenState: VaultAccessState,
    onBackToPersonalVaultClick: () -> Unit
) {
    // Whether one or both panes are visible depends on the navigator's directive; the list pane
    // and the detail pane are composed only when the scaffold shows them.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            SnippetsListPane(
                modifier = Modifier,
                fabVisibilityState = fabVisibilityState,
                onRunSnippetClick = onRunSnippetClick,
                currentPackageName = currentPackageName,
                navigationSuiteType = navigationSuiteType,
                isNavBarHidden = isNavBarHidden,
                onNavigateBack = onNavigateBack,
                topBarMode = topBarMode,
                isDetailPaneActive = isDetailPaneActive,
                onSendComposeAction = onSendComposeAction,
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
                onNewPackageClick = onNewPackageClick,
                onNewSnippetClick = onNewSnippetClick,
                onSortClicked = onSortClicked,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                currentSortType = currentSortType,
                vaultsSelectorState = vaultsSelectorState,
                emptyScreenState = emptyScreenState,
                onBackToPersonalVaultClick = onBackToPersonalVaultClick
            )
        },
        detailPane = {
            SnippetsDetailPane(
                onDataChanged,
                onEditingIdChanged,
                onHasUnsavedChanges,
                navigator.currentDestination?.contentKey,
                navigationSuiteType,
                dismissDetailPane
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        paneExpansionState = expansionState
    )
}

/**
 * Entry point of the screen. Both view models default to ones scoped to the hosting activity, so
 * any other caller using that owner gets the same instances. The function turns model flows into
 * Compose state, wires fragment events and dialogs, keeps the nav bar hidden while the detail pane
 * is active, and builds every callback that SnippetsScreenContent passes down.
 */
@Suppress("LongParameterList")
@Composable
fun SnippetsScreen(
    isNavBarHidden: Boolean,
    onNavigateBack: () -> Unit = {},
    sidePadding: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    model: SnippetsScreenViewModel = viewModel(LocalActivity.current as ViewModelStoreOwner),
    homeModel: HomeScreenViewModel = viewModel(LocalActivity.current as ViewModelStoreOwner),
) {
    // Registers the model through the companion on every composition of this function, not only on
    // the first.
    SnippetsScreenViewModel.setInstance(model)
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    // The navigation suite type (bar, rail, and so on) comes from the window's adaptive info and
    // drives the paddings and the bottom bar height used in the list pane.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo)
    // One remembered expansion state is shared by the scaffold directive below and by the scaffold
    // itself.
    val expansionState = rememberPaneExpansionState()
    // The directive is recomputed from the window info, side padding and density on each
    // composition, and the navigator is remembered with it.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculateSnippetsScaffoldDirective(
            adaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            sidePadding = sidePadding,
            density = density,
            paneExpansionState = expansionState
        )
    )
    // Kept as a State object rather than a delegated value, so handleFragmentEvent reads the value
    // current when an event arrives, not one captured when the handler was built.
    val editingState = model.editingState.collectAsStateWithLifecycle()
    // A new ResourceFlags is created on every composition; this screen only uses it to decide on
    // the discard dialog in Back handling.
    val resourceFlags = ResourceFlags()
    val scope = rememberCoroutineScope()
    val fragmentActions = model.fragmentActions
    // Each fragment event is handled once, in handleFragmentEvent, with the same scope, model,
    // editing state and navigator used by the rest of the screen.
    ObserveAsEvents(fragmentActions) { fragmentEvent ->
        handleFragmentEvent(resourceFlags, scope, model, editingState, navigator, fragmentEvent)
    }
    val discardChangesDialog by model.discardChangesDialog.collectAsStateWithLifecycle()
    val currentPackageName by model.currentPackageName.collectAsStateWithLifecycle()
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // An invite request from the home model is relayed as a compose action on the snippets model.
    CollectFlowEffect(homeModel.showInviteTeamMember) {
        model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.ShowInviteTeamMember)
    }

    // The effect restarts each time the vault selector state changes; the model learns the new
    // vault mode first, then the current package is reloaded so the list matches it.
    LaunchedEffect(vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
        model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.SetPackage(model.getCurrentPackageId()))
    }

    val actionMode by model.actionMode.collectAsStateWithLifecycle()
    val currentSortType by model.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showContextActions by model.showContextActions.collectAsStateWithLifecycle()
    val showAddEntityActions by model.showAddEntityActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    // In the list-detail scaffold the Primary role is the detail pane, so this is true only while
    // the current destination is a detail destination.
    val isDetailPaneActive = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary

    // Leaving the detail pane shows the nav bar again and drops the edit state; entering it hides
    // the nav bar. The model is told the new value last, after these changes.
    LaunchedEffect(isDetailPaneActive) {
        if (!isDetailPaneActive) {
            onUpdateNavBarMustBeHidden(false)
            model.resetEditing()
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
        model.updateIsDetailPaneActive(isDetailPaneActive)
    }

    // Passed to every detail route; after an edit it reloads the package currently shown in the
    // list.
    val onDataChanged = {
        model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.SetPackage(model.getCurrentPackageId()))
    }
    // Collected here because the floating button choice comes from the model, not from local
    // state.
    val fabVisibilityState by model.fabVisibilityState.collectAsStateWithLifecycle()
    // Внутри пакета «назад» возвращает к корню, иначе уходит с экрана
    val handleNavigateBack = {
        if (currentPackageName.isNotEmpty()) {
            // -1L is the package id this screen sends to leave a package and return to the root
            // list.
            model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.SetPackage(-1L))
        } else {
            onNavigateBack()
        }
    }
    // The dialog is composed only while the model's state is Visible; its value holds the
    // destination that was requested when Back was blocked.
    if (discardChangesDialog is DiscardUnsavedChangesDialogState.Visible) {
        // remember has no key, so the destination is captured when the dialog first appears and
        // kept while it stays visible; once the branch leaves composition the value is dropped and
        // the next dialog captures a fresh one.
        val pendingContentKey = remember {
            mutableStateOf((discardChangesDialog as DiscardUnsavedChangesDialogState.Visible).value)
        }
        // Dismiss only hides the dialog and stays on the current editor; confirming also drops the
        // edit state before navigating.
        DiscardChangesDialog(
            onDismiss = {
                model.dismissDiscardChangesDialog()
            },
            onDiscardConfirmed = {
                model.dismissDiscardChangesDialog()
                model.resetEditing()
                scope.launch {
                    // Navigation runs in the screen's coroutine scope, with the navigator and the
                    // destination captured above.
                    snippetSyncCoroutine(navigator, pendingContentKey)
                }
            }
        )
    }
    // Composition locals can only be read during composition, so the focus manager and keyboard
    // controller are taken here for use in the dismiss coroutine later.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // All callbacks are built here so that the panes below only call lambdas and never touch the
    // view models directly.
    SnippetsScreenContent(
        onDataChanged = onDataChanged,
        onEditingIdChanged = { editingId -> model.updateEditingId(editingId) },
        onHasUnsavedChanges = { hasUnsavedChanges -> model.updateHasUnsavedChanges(hasUnsavedChanges) },
        navigator = navigator,
        fabVisibilityState = fabVisibilityState,
        onRunSnippetClick = { model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.RunSnippet) },
        currentPackageName = currentPackageName,
        navigationSuiteType = navigationSuiteType,
        isNavBarHidden = isNavBarHidden,
        onNavigateBack = handleNavigateBack,
        topBarMode = actionMode,
        isDetailPaneActive = isDetailPaneActive,
        onSendComposeAction = { action -> model.sendComposeAction(action) },
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> model.updateSearchQuery(query) },
        onSearchClicked = { model.updateSearchMode(true) },
        onSearchClose = {
            model.updateSearchQuery(TextFieldValue(""))
            model.updateSearchMode(false)
        },
        onTitleClick = { toVaultScreen(homeModel) },
        onActionModeClick = { position ->
            model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.ActionModeClick(position))
        },
        onActionModeClose = { model.dismissActionMode() },
        onShowMoreContextActionsClick = { items -> model.updateShowContextActions(true, items) },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { model.updateShowContextActions(false) },
        onShowAddEntityClick = {
            if (currentPackageName.isEmpty()) {
                // At the root list the selector lets the user pick between a new package and a new
                // snippet.
                model.updateAddEntitySelectorVisibility(true)
            } else {
                // Inside a package the button skips the selector and creates a snippet straight
                // away.
                model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet)
            }
        },
        onDismissAddEntityClick = { model.updateAddEntitySelectorVisibility(false) },
        showAddEntityActions = showAddEntityActions,
        onNewPackageClick = { model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewPackage) },
        onNewSnippetClick = { model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.NewSnippet) },
        onSortClicked = { showSortTypeSelector(model) },
        onDismissSortTypeSelector = { hideSortTypeSelector(model) },
        showSortTypeSelector = showSortTypeSelector,
        onSortingChanged = { type -> applySortType(model, type) },
        currentSortType = currentSortType,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            scope.launch {
                // Closing the detail pane hands the focus manager, the keyboard controller and the
                // navigator to resetFocusCoroutine in the screen's scope.
                resetFocusCoroutine(focusManager, keyboardController, navigator)
            }
        },
        expansionState = expansionState,
        emptyScreenState = emptyScreenState,
        onBackToPersonalVaultClick = { model.onBackToPersonalVaultClick() }
    )
}

/**
 * Routes one fragment event: Action updates the action mode, Package updates the current package,
 * and Back either asks the model to show the discard dialog or moves the navigator in a coroutine.
 * Every other event type is ignored.
 */
private fun handleFragmentEvent(
    resources: ResourceFlags,
    scope: CoroutineScope,
    model: SnippetsScreenViewModel,
    editingState: State<SnippetEditingState>,
    navigator: ThreePaneScaffoldNavigator<Any>,
    fragmentEvent: SnippetsScreenViewModel.FragmentEvent,
) {
    when (fragmentEvent) {
        is SnippetsScreenViewModel.FragmentEvent.Action -> {
            // The action mode set here comes back to the top bar as topBarMode through the model's
            // actionMode flow.
            model.updateActionMode(fragmentEvent.value)
        }
        is SnippetsScreenViewModel.FragmentEvent.Package -> {
            // Updating the package changes currentPackageName, which decides both what back does
            // and what the add button does.
            model.updateCurrentPackage(fragmentEvent.value)
        }
        is SnippetsScreenViewModel.FragmentEvent.Back -> {
            // The dialog is needed only when both conditions hold: the editor reported unsaved
            // changes and the isPurchaseDismissedEnabled flag is on; if either is false,
            // navigation goes ahead at once.
            val needShowDiscardDialog = editingState.value.hasUnsavedChanges &&
                    resources.isPurchaseDismissedEnabled()
            if (needShowDiscardDialog) {
                // The event's value becomes the dialog state's value, which SnippetsScreen
                // captures as the pending content key.
                model.updateShowDiscardChangesDialog(fragmentEvent.value)
            } else {
                scope.launch {
                    // The scope comes from rememberCoroutineScope, so this navigation is cancelled
                    // if SnippetsScreen leaves composition before it finishes.
                    snippetLoadCoroutine(navigator, fragmentEvent)
                }
            }
        }
        else -> Unit
    }
}
