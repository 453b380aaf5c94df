/*
 * Lays out the keychain as a list-detail pane scaffold. The list pane hosts KeychainFragment under
 * a top bar, an add button and an empty-state overlay. The detail pane is a nav host whose start
 * destination is the scaffold navigator's current content key, with every keychain editor,
 * generator and form route registered on it. The fragment asks to navigate through
 * KeychainScreenViewModel's fragmentActions. The screen routes those requests through the
 * unsaved-changes check, which can raise the discard dialog through discardChangesRoute.
 * Compose-side choices, such as add-menu items, action-mode items and list refreshes, go back to
 * the fragment through sendComposeAction. Closing the detail pane resets editing, focus and the
 * keyboard, and refreshes the list.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package keychain

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.biometric.BiometricManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import app.keychain.KeychainFragment
import app.ui.events.ObserveAsEvents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsUnlockInfo
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.ViewModelStoreOwner
import snippets.DiscardUnsavedChangesDialog
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.compose.components.CommonListPaneScreenTopAppBar
import ui.compose.components.ContextActionsState
import ui.compose.components.DynamicStartDestinationNavHost
import vault.VaultAccessState

/**
 * The keychain screen of the Vaults tab: the grid of identities, keys and multi-keys (the
 * [KeychainFragment]) beside a detail pane where the generators, paste forms and editors the grid
 * asks for open. The add button offers the ways to make a key or certificate; in action mode the
 * top bar offers what can be done with the selection ([onAction] hears each item chosen).
 */
@Composable
fun KeychainScreen(
    isDrawerEnabled: Boolean,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: (Int) -> Unit = {},
    viewModel: KeychainScreenViewModel = viewModel(),
    homeViewModel: HomeScreenViewModel = viewModel(),
) {
    // The grid fragment sends its requests through the model registered here.
    KeychainScreenViewModel.register(viewModel)
    // Recomputed from the window size on every composition. The model's rail flag follows it each
    // time.
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowAdaptiveInfo)
    viewModel.isNavigationTypeRail = navigationSuiteType == NavigationSuiteType.NavigationRail
    // Content keys are typed Any; the detail pane casts them to KeychainNavGraphRoute. Any other
    // type gives its nav host a null start destination.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>()
    val scope = rememberCoroutineScope()
    // The open editors' unsaved-changes checks (activity-wide: the editors register them there).
    val dirtyModel: DirtyCheckViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
    // Collected from the activity-scoped model, so it reflects the checks that open editors
    // registered.
    val dirtyCheckHolder by dirtyModel.dirtyCheckHolder.collectAsStateWithLifecycle()
    // The State object is created once, but its value is replaced on every composition with a
    // wrapper around the current holder's check. discardChangesLaunch receives the State, so it
    // reads the latest holder when it runs, not the one current when the action was emitted.
    val vaultsState = remember { mutableStateOf<VaultsUnlockInfo?>(null) }
    vaultsState.value = VaultsUnlockInfo(dirtyCheckHolder::hasUnsavedChanges)

    // Only Navigate actions whose route is one of the listed detail routes are handled here; every
    // other route and action type is ignored. Main.immediate starts the check without
    // re-dispatching when the event already arrives on the main thread.
    ObserveAsEvents(viewModel.fragmentActions) { action ->
        when (action) {
            is KeychainScreenViewModel.FragmentAction.Navigate -> when (action.route) {
                is KeychainNavGraphRoute.GenerateSshKeyRoute,
                is KeychainNavGraphRoute.PasteSshKeyRoute,
                is KeychainNavGraphRoute.PasteSshCertificateRoute,
                is KeychainNavGraphRoute.EditIdentityRoute,
                is KeychainNavGraphRoute.EditMultiKeyRoute,
                is KeychainNavGraphRoute.KeyHostSelectorRoute,
                is KeychainNavGraphRoute.EditSshKeyRoute,
                is KeychainNavGraphRoute.EditBiometricKeyRoute,
                is KeychainNavGraphRoute.GenerateBiometricKeyRoute,
                is KeychainNavGraphRoute.GenerateFidoKeyRoute,
                -> scope.launch(Dispatchers.Main.immediate) {
                    // An editor open beside the grid with unsaved changes asks first.
                    discardChangesLaunch(viewModel, action, navigator, vaultsState)
                }
                else -> Unit
            }
            is KeychainScreenViewModel.FragmentAction.ActionMode -> Unit
            is KeychainScreenViewModel.FragmentAction.IdentitySelected,
            KeychainScreenViewModel.FragmentAction.Refresh,
            KeychainScreenViewModel.FragmentAction.Close,
            -> Unit
        }
    }
    // All of these flows are collected with the lifecycle, so collection stops while the screen is
    // below the started state.
    val actionMode by viewModel.actionMode.collectAsStateWithLifecycle()
    val isFabSend by viewModel.isFabSend.collectAsStateWithLifecycle()
    val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle()
    val keychainSortingMode by viewModel.keychainSortingMode.collectAsStateWithLifecycle()
    val isSortTypeSelectorVisible by viewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // Search, menu and sheet state is local to this composition and resets when the keychain
    // leaves it.
    var isSearchMode by remember { mutableStateOf(false) }
    // Held as a TextFieldValue so cursor and selection survive typing; the model only receives the
    // plain text.
    var searchQuery by remember { mutableStateOf(TextFieldValue("")) }
    var isAddMenuShown by remember { mutableStateOf(false) }
    var addSheet by remember { mutableStateOf(AddSheet.None) }
    var showContextActions by remember { mutableStateOf<ContextActionsState>(ContextActionsState.Hidden) }
    val context = LocalContext.current
    // Biometric keys live in the device's key store behind a strong biometric sensor.
    val isBiometricKeyAvailable = remember {
        // The same availability rule as the key picker: only "no hardware" and "unsupported" hide
        // biometric keys. It is computed once.
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) !in
            setOf(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED)
    }

    // The dialog shows only while the model holds a route; clearing it to null removes the dialog.
    val discardChangesRoute by viewModel.discardChangesRoute.collectAsStateWithLifecycle()
    discardChangesRoute?.let { route ->
        // The route asked for when the prompt appeared; discarding opens it without asking again.
        val pendingRoute = remember(route) { mutableStateOf<Any>(route) }
        // Dismissing only clears the prompt. Confirming clears it, resets editing, and then opens
        // the pending route, which the confirm lambda still holds after the prompt is gone.
        DiscardUnsavedChangesDialog(
            onDismiss = { viewModel.dismissDiscardChangesDialog() },
            onConfirm = {
                viewModel.dismissDiscardChangesDialog()
                viewModel.resetEditing()
                scope.launch { navigateToResultCoroutine(navigator, pendingRoute) }
            },
        )
    }

    // In a list-detail scaffold the Primary role is the detail pane, so this is true while the
    // navigator's latest destination is the detail.
    val isDetailPaneOpened = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary
    // Also runs once on first composition, when the value is false, so editing state starts out
    // reset.
    LaunchedEffect(isDetailPaneOpened) {
        // Whenever the detail pane closes, including by system back, the editing state is cleared;
        // a later navigation then starts from a reset editing state.
        if (!isDetailPaneOpened) viewModel.resetEditing()
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Asks the fragment to reload its grid; the detail routes receive it to call after saving.
    val onDataChanged: () -> Unit = {
        viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.RefreshList)
    }
    // Closing the detail pane drops the focus and the keyboard of the form it showed.
    val dismissDetailPane: () -> Unit = {
        scope.launch { resetStateCoroutine(focusManager, keyboardController, navigator) }
        onDataChanged()
    }

    // With PopLatest, back removes the latest scaffold destination, so back from the detail
    // returns to the list.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            AnimatedPane(modifier = Modifier) {
                Scaffold(
                    topBar = {
                        CommonListPaneScreenTopAppBar(
                            title = stringResource(R.string.vaults_navigation_keychain),
                            showBackButton = isDrawerEnabled,
                            topBarMode = actionMode,
                            isDetailPaneShown = isDetailPaneOpened,
                            searchPlaceholder = stringResource(R.string.search_keychain_items_placeholder),
                            isSearchMode = isSearchMode,
                            onSearchClicked = {
                                isSearchMode = true
                                viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.RefreshList)
                            },
                            onSortClicked = { viewModel.updateSortTypeSelectorVisibility(true) },
                            searchQuery = searchQuery,
                            onSearchQueryChange = { query ->
                                searchQuery = query
                                viewModel.updateSearchQuery(query.text)
                            },
                            onSearchClose = {
                                isSearchMode = false
                                searchQuery = TextFieldValue("")
                                viewModel.updateSearchQuery("")
                            },
                            onActionModeClose = { viewModel.dismissActionMode() },
                            onNavigateBack = onBackAction,
                            onTitleClick = { homeViewModel.onVaultsButtonClick() },
                            onActionModeClick = { id ->
                                onAction(id)
                                viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.ActionModeItemClick(id))
                            },
                            currentSortType = keychainSortingMode,
                            vaultsSelectorState = vaultsSelectorState,
                            onShowMoreContextActionsClick = {
                                val options = (actionMode as? NavigationMode.ActionMode)?.options.orEmpty()
                                showContextActions = ContextActionsState.ContextActionsMenuItem(
                                    options.filterIsInstance<com.server.auditor.ssh.client.navigation.ui.compose.ContextAction>()
                                )
                            },
                            isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                            onSortingChanged = { type -> viewModel.updateKeychainSortingMode(type) },
                            onDismissSortTypeSelector = { viewModel.updateSortTypeSelectorVisibility(false) },
                            showContextActions = showContextActions,
                            onDismissContextActionsMenu = { showContextActions = ContextActionsState.Hidden },
                        )
                    },
                    floatingActionButton = {
                        if (!isDetailPaneOpened) {
                            // The add button and its menu and sheets exist only while the detail
                            // pane is closed.
                            Box {
                                // While items are selected for sending, the same button sends them
                                // instead of opening the menu.
                                AddEntityFab(onClick = {
                                    if (isFabSend) {
                                        viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.SendSelected)
                                    } else {
                                        isAddMenuShown = true
                                    }
                                })
                                // Shown until an item or dismissal clears the flag.
                                if (isAddMenuShown) {
                                    // Items passed through onAdd close the menu before the
                                    // fragment receives the action. The identity item and the two
                                    // sheet items are wired directly and don't go through it.
                                    val onAdd: (KeychainScreenViewModel.ComposeAction) -> Unit = { action ->
                                        isAddMenuShown = false
                                        viewModel.sendComposeAction(action)
                                    }
                                    // Premium status is read each time the menu composes, so a
                                    // completed upgrade shows the next time it opens. The identity
                                    // item skips the fragment and opens the identity editor
                                    // through the scaffold navigator.
                                    KeychainAddEntityActionsKt.KeychainAddEntityActions(
                                        false, isBiometricKeyAvailable, true, TermiusStorage.getInstance().isPremium(),
                                        bridges.unbox(navigationSuiteType),
                                        { isAddMenuShown = false },
                                        { scope.launch { editIdentityLaunch(navigator) } },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.GenerateBiometricKey) },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.GenerateFidoKey) },
                                        { addSheet = AddSheet.SshKey },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.PasteKey) },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.PasteCertificate) },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.GenerateSshKey) },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.ImportKey) },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.ImportCertificate) },
                                        { addSheet = AddSheet.Certificate },
                                        { onAdd(KeychainScreenViewModel.ComposeAction.Upgrade) },
                                        PaddingValues(),
                                        currentComposer, 0, 0, 0,
                                    )
                                }
                                // The add sheet's "new key" and "new certificate" items open
                                // these sheets (phones).
                                when (addSheet) {
                                    // The sheet items send the same ComposeActions as the menu's
                                    // direct items, so the fragment handles paste, generate and
                                    // import alike from either place. The first callback closes
                                    // the sheet by setting None.
                                    AddSheet.SshKey -> KeychainAddSshKeyBottomSheetKt.KeychainAddSshKeyBottomSheet(
                                        { addSheet = AddSheet.None }, null,
                                        { viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.PasteKey) },
                                        { viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.GenerateSshKey) },
                                        { viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.ImportKey) },
                                        currentComposer, 0, 2,
                                    )
                                    // The certificate sheet follows the same pattern, with paste
                                    // and import only.
                                    AddSheet.Certificate -> KeychainAddSshCertificateBottomSheetKt.keychainAddSshCertificateBottomSheet(
                                        { addSheet = AddSheet.None }, null,
                                        { viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.PasteCertificate) },
                                        { viewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.ImportCertificate) },
                                        currentComposer, 0, 2,
                                    )
                                    // No sheet is shown.
                                    AddSheet.None -> Unit
                                }
                            }
                        }
                    },
                ) { innerPaddings ->
                    AndroidFragment<KeychainFragment>(modifier = Modifier.padding(innerPaddings))
                    // The empty state is drawn over the fragment in the same content slot and
                    // receives the current search text.
                    if (isEmpty) {
                        KeychainEmptyScreenKt.KeychainEmptyScreen(
                            VaultAccessState.Default(false, true, searchQuery.text),
                            Modifier.padding(innerPaddings),
                            currentComposer, 0, 0,
                        )
                    }
                }
            }
        },
        detailPane = {
            DynamicStartDestinationNavHost(navigator.currentDestination?.contentKey as? KeychainNavGraphRoute) { navController ->
                registerGenerateSshKeyRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // This wrapper accepts onDataChanged but doesn't forward it. Only
                // dismissDetailPane, which itself calls onDataChanged, refreshes the list after a
                // paste.
                registerPasteSshKeyRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // Like the key paste above, onDataChanged isn't forwarded; the list refreshes only
                // when the pane is dismissed.
                registerPasteCertificateRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // The key it picks comes back through the saved-state entries written by the key
                // picker registered next.
                registerEditIdentityRoute(
                    navController,
                    navigationSuiteType = navigationSuiteType,
                    onDataChanged = onDataChanged,
                    dismissDetailPane = dismissDetailPane,
                )
                // The identity editor picks its key here.
                registerSelectKeyRoute(navController, navigationSuiteType, dismissDetailPane)
                // A multi-key tapped in the grid opens its editor.
                registerEditMultiKeyRoute(navController, {}, navigationSuiteType, onDataChanged, dismissDetailPane)
                // A key's "export to host" picks the host here, then the exporter sends the key.
                registerKeyHostSelectorRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // Registered in the same host as the host selector, so the exporter opens on top
                // of it and returns there with back.
                registerKeyHostExporterRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // A key tapped in the grid (on a rail) or made by the generator opens in the editor.
                registerEditSshKeyRoute(
                    navController,
                    navigationSuiteType = navigationSuiteType,
                    onDataChanged = onDataChanged,
                    dismissDetailPane = dismissDetailPane,
                )
                // The add menu's biometric key opens its generator, which then opens the key's editor.
                registerGenerateBiometricKeyRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // The add menu's FIDO2 key opens its generator, which then opens the key's editor.
                registerGenerateWebAuthnKeyRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
                // A biometric key tapped in the grid opens in its own editor.
                registerEditBiometricKeyRoute(
                    navController,
                    navigationSuiteType = navigationSuiteType,
                    onDataChanged = onDataChanged,
                    dismissDetailPane = dismissDetailPane,
                )
            }
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
    )
}

/** The sheet of add items the keychain shows after its add menu's "new key" or "new certificate". */
private enum class AddSheet { None, SshKey, Certificate }
