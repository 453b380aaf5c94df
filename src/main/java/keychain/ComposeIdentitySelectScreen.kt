/*
 * Builds a navigation destination where the user picks an identity. A Compose scaffold hosts
 * `IdentitySelectFragment`, which draws the list, and adds a top bar for search and sorting plus a
 * button that opens identity editing. Bar state comes from `KeychainScreenViewModel` flows, and
 * user input is sent back through its update methods. The fragment reports a pick through
 * `model.fragmentActions`. The route then writes the id and purpose into the previous back stack
 * entry's `savedStateHandle` and pops this screen. The route also forwards an id found in this
 * entry's own saved state in the same way.
 */
package keychain

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.EditIdentityAction
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SlideTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.NoResultsDefaultEmptyScreen
import ui.compose.components.TermiusSearchField
import ui.compose.components.tabletPanelWrapper
import fragments.IdentitySelectFragment
import app.helpers.collectAsEffect
import app.norvatra.SortingActionIconWithSelector
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultAccessState

@Composable
fun ComposeIdentitySelectScreen(
    modifier: Modifier = Modifier,
    isInPanel: Boolean,
    navigationSuiteType: NavigationSuiteType,
    targetVaultKeyId: VaultKeyId,
    purpose: SelectPurpose,
    onBack: () -> Unit = {},
    onEditIdentity: (Any) -> Unit = {},
    onSelectedIdentity: (Long, SelectPurpose) -> Unit,
    model: KeychainScreenViewModel = viewModel(),
) {
    KeychainScreenViewModel.register(model)

    // Only `IdentitySelected` does anything here; `Refresh`, `Close` and every other fragment
    // action are ignored on this screen.
    model.fragmentActions.collectAsEffect { event ->
        when (event) {
            is KeychainScreenViewModel.FragmentAction.IdentitySelected -> {
                // The result must be written before `onBack` runs, because the route's callback
                // writes to `previousBackStackEntry`; after the pop, that property would point at
                // a different entry.
                onSelectedIdentity(event.identityId, purpose)
                onBack()
            }

            is KeychainScreenViewModel.FragmentAction.Refresh,
            is KeychainScreenViewModel.FragmentAction.Close -> Unit
            else -> Unit
        }
    }

    // Each flow is collected with lifecycle awareness, so any change in the view model recomposes
    // the bar and the empty overlay.
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val identitySortingMode by model.selectIdentitySortingMode.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()

    // Choosing a sort type first stores the new mode and then sends `SortTypeChanged`, so the sort
    // type is already stored when that action is handled. The floating button hands the caller an
    // `EditIdentityRoute` for the same vault key with `isFromPicker` set, leaving navigation to
    // the caller.
    Scaffold(
        modifier = modifier,
        topBar = {
            IdentitySelectBaseTopAppBar(
                onBack = onBack,
                isInPanel = isInPanel,
                isSearchMode = isSearchMode,
                onSearchClick = { model.updateSearchMode(true) },
                onSortOpen = { model.updateSortTypeSelectorVisibility(true) },
                sortType = identitySortingMode,
                searchQuery = searchQuery,
                onSearchQueryChange = { query -> model.updateSearchQuery(query) },
                onSearchClose = { model.updateSearchMode(false) },
                showSortTypeSelector = showSortTypeSelector,
                onSortTypeSelected = { sortType ->
                    model.updateSelectIdentitySortingMode(sortType)
                    model.sendComposeAction(KeychainScreenViewModel.ComposeAction.SortTypeChanged)
                },
                onSortDismiss = { model.updateSortTypeSelectorVisibility(false) },
            )
        },
        floatingActionButton = {
            EditIdentityAction(
                onClick = {
                    onEditIdentity(
                        KeychainNavGraphRoute.EditIdentityRoute(
                            targetVaultKeyId = targetVaultKeyId,
                            isFromPicker = true,
                        )
                    )
                }
            )
        }
    ) { innerPadding ->
        AndroidFragment<IdentitySelectFragment>(
            modifier = Modifier.padding(innerPadding),
            arguments = Bundle().apply {
                // The panel flag and the vault key for the list are passed as fragment arguments
                // under literal string keys.
                putBoolean("isInPanel", isInPanel)
                putParcelable("current_vault_key_id", targetVaultKeyId)
            },
        )
        // The overlay is drawn after the fragment with the same padding, so it sits over the list.
        // The type check also narrows `emptyScreenState` to `Default`, so no overlay appears in
        // any other vault access state.
        if (emptyScreenState is VaultAccessState.Default) {
            IdentitySelectEmptyScreen(
                emptyScreenState = emptyScreenState,
                modifier = Modifier.padding(innerPadding),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IdentitySelectBaseTopAppBar(
    onBack: () -> Unit,
    isInPanel: Boolean,
    isSearchMode: Boolean = false,
    onSearchClick: () -> Unit = {},
    onSortOpen: () -> Unit = {},
    sortType: TermiusSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortTypeSelected: (TermiusSortType) -> Unit,
    onSortDismiss: () -> Unit,
) {
    // There are two bars. Search mode shows only the search field, with no title or back arrow.
    // Otherwise the bar shows a title, a back arrow, a search button and the sort selector.
    if (isSearchMode) {
        TopAppBar(
            title = {},
            modifier = Modifier,
            navigationIcon = {},
            actions = {
                val focusManager = LocalFocusManager.current
                var hasFocusState by remember { mutableStateOf(false) }
                LaunchedEffect(hasFocusState) {
                    // This effect is keyed on the focus flag, so it reruns each time focus changes
                    // but calls `onSearchClick` only when the field gains focus, which sets search
                    // mode to true again.
                    if (hasFocusState) onSearchClick()
                }
                val focusRequester = remember { FocusRequester() }
                var showClearIconState by remember { mutableStateOf(true) }
                val searchFieldModifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 4.dp)
                    .onFocusChanged { hasFocusState = it.isFocused }
                    .onGloballyPositioned {
                        // Focus the field once, after its first layout.
                        if (showClearIconState) {
                            // `showClearIconState` works as a one-shot flag. It is remembered
                            // inside the search bar, so it resets whenever that bar leaves
                            // composition, and each new entry into search mode focuses the field
                            // again.
                            focusRequester.requestFocus()
                            // Without clearing the flag, every relayout of the field would request
                            // focus again.
                            showClearIconState = false
                        }
                    }
                val placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder)
                TermiusSearchField(
                    searchQuery,
                    true,
                    onSearchQueryChange,
                    {
                        // Closing runs in three steps: leave search mode, drop focus, then send an
                        // empty `TextFieldValue`. The query lives in the view model, so skipping
                        // the last step would bring the old text back the next time search opens.
                        onSearchClose()
                        focusManager.clearFocus()
                        onSearchQueryChange(TextFieldValue())
                    },
                    { focusRequester.requestFocus() },
                    searchFieldModifier,
                    placeholder = placeholder,
                    singleLine = true,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isInPanel) AppTheme.colors.panelBackground else AppTheme.colors.background,
                scrolledContainerColor = MaterialTheme.colorScheme.primaryContainer,
            ),
        )
    } else {
        // In the default bar, the panel flag picks the container color just as in the search bar;
        // a panel bar uses the panel background.
        TopAppBar(
            title = {
                Text(text = stringResource(id = R.string.search_hosts_and_groups_placeholder))
            },
            navigationIcon = {
                IconButton(onClick = { onBack() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { onSearchClick() }) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                }
                SortingActionIconWithSelector(
                    sortingType = sortType,
                    onSortClicked = onSortOpen,
                    isSortTypeSelectorVisible = showSortTypeSelector,
                    onSortingChanged = onSortTypeSelected,
                    onDismissSortTypeSelector = onSortDismiss,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isInPanel) AppTheme.colors.panelBackground else AppTheme.colors.background
            ),
        )
    }
}

/**
 * Shows the no-results screen while a search query is entered, otherwise the
 * empty identity list screen.
 */
@Composable
fun IdentitySelectEmptyScreen(
    emptyScreenState: VaultAccessState,
    modifier: Modifier = Modifier,
) {
    // The box fills the space it is given and centers whichever empty screen is chosen below.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A query of "ab" gives true, so the no-results screen shows. A null or "" query gives
        // false, so the identity empty screen shows. Any non-`Default` state casts to null and
        // also gives false.
        val isFiltered =
            (emptyScreenState as? VaultAccessState.Default)?.searchQuery
                ?.isNotEmpty() == true
        if (isFiltered) {
            NoResultsDefaultEmptyScreen()
        } else {
            DefaultEmptyScreen(
                icon = ImageVector.vectorResource(id = R.drawable.ic_identity_card),
                title = stringResource(id = R.string.nes_select_identity_empty_title),
                subtitle = stringResource(id = R.string.nes_select_identity_empty_message),
            )
        }
    }
}

/**
 * Registers the IdentitySelect route in a [NavGraphBuilder].
 *
 * The selection result is written to the `savedStateHandle` of [navController]'s
 * `previousBackStackEntry` under `selected_identity_id` and `selected_identity_purpose`.
 */
fun NavGraphBuilder.registerIdentitySelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
) {
    // `typeMap` supplies the navigation types for the route's custom arguments. Forward navigation
    // slides in, and popping slides this screen out while the screen below uses the shared
    // transitions.
    composable<HostsNavGraphRoute.IdentitySelectRoute>(
        typeMap = HostsNavGraphRoute.IdentitySelectRoute.typeMap,
        enterTransition = { SlideTransitions.enter() },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { SlideTransitions.exit() },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<HostsNavGraphRoute.IdentitySelectRoute>()
        // The id is read from this destination's own back stack entry, not from the entry it
        // reports to. It stays null until some value is stored there under `selected_identity_id`.
        val selectedId = SavedStateReader.read<Long>(backStackEntry, "selected_identity_id")

        // The effect is keyed on the id, so it runs once for each new value. A stored id is
        // forwarded with the purpose taken from the route, not from the caller, and the screen
        // then closes. For example, if 42 is stored here, the previous entry receives 42 and
        // `route.purpose`, and this screen pops.
        LaunchedEffect(selectedId) {
            if (selectedId == null) return@LaunchedEffect

            navController.previousBackStackEntry?.savedStateHandle?.apply {
                this["selected_identity_id"] = selectedId
                this["selected_identity_purpose"] = route.purpose
            }

            // The screen pops only when an entry lies beneath it, so a destination alone on the
            // stack stays on screen.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            }
        }

        // `isInPanel` is true only for `NavigationRail`, which gives the bars the panel
        // background. Every other suite type uses the normal background.
        tabletPanelWrapper(navigationSuiteType) {
            ComposeIdentitySelectScreen(
                modifier = Modifier.fillMaxSize(),
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                navigationSuiteType = navigationSuiteType,
                targetVaultKeyId = route.targetVaultKeyId,
                purpose = route.purpose,
                onBack = {
                    if (navController.previousBackStackEntry != null) {
                        // This uses the same guard as the effect above: with no previous entry,
                        // back does nothing.
                        navController.popBackStack()
                    }
                },
                onEditIdentity = { route -> navController.navigate(route) },
                onSelectedIdentity = { identityId, purpose ->
                    navController
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.apply {
                            // This only writes the result and does not pop. The screen calls
                            // `onBack` right after this callback, and that call closes the screen.
                            // Here `purpose` is the value the screen received from
                            // `route.purpose`.
                            this["selected_identity_id"] = identityId
                            this["selected_identity_purpose"] = purpose
                        }
                },
            )
        }
    }
}
