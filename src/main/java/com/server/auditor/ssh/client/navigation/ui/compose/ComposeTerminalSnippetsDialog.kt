/*
 * Shows a terminal's snippet picker as a full-screen dialog with its own navigation graph of three
 * routes: the snippets list, command history and snippet variable setup. Each screen puts an
 * Android fragment inside a Compose Scaffold and talks to it through its view model's event flows.
 * Those flows either update Compose state or deliver a command string to onSnippetExecute and then
 * dismiss the dialog. Each screen hands its view model to a static call (register or setInstance)
 * before its fragment is composed. The nav host resets its back stack when its start destination
 * changes after the first one.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import components.EmptyScreen
import app.helpers.collectAsEffect
import app.ui.snippets.TerminalHistoryFragment
import app.ui.snippets.SnippetsFragment
import layout.ScreenLayout
import screen.rememberScreenInfo
import snippets.SnippetsEmptyScreen
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * Shows a NavHost only while startDestination is non-null. When a later, different destination
 * arrives, it navigates there instead of rebuilding the host.
 */
@Composable
fun TerminalDynamicStartDestinationNavHost(
    startDestination: Any?,
    builder: NavGraphBuilder.(NavHostController) -> Unit
) {
    // Remembered across recompositions. Null means no destination has been applied yet, or the
    // host was removed because startDestination went null.
    var previousStartDestination by remember { mutableStateOf<Any?>(null) }

    startDestination?.let { destination ->
        val navController = rememberNavController()
        LaunchedEffect(destination) {
            // On the first destination, previous is null, so nothing navigates because NavHost
            // already starts there. Going from Snippets to CommandHistory, previous is Snippets
            // and differs, so it navigates. Passing the same destination again does nothing.
            if (previousStartDestination != null && previousStartDestination != destination) {
                // a new start destination replaces the whole back stack
                navController.navigate(destination) { popUpTo(0) }
            }
            // Recorded only after the comparison, so the check above always sees the destination
            // applied before this one.
            previousStartDestination = destination
        }
        NavHost(
            navController = navController,
            startDestination = destination,
            modifier = Modifier,
            builder = { this.builder(navController) }
        )
    } ?: run {
        // Clearing it makes the next non-null destination count as a first one, with no navigate
        // call.
        previousStartDestination = null
    }
}

/**
 * Command history screen with a Save action and a back arrow. Executing a command from the
 * fragment also closes the dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeCommandsHistoryScreen(
    historyCommands: List<String>,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    onNavigateBack: () -> Unit,
    model: TerminalHistoryScreenViewModel = viewModel()
) {
    // Hands the model to the static register call before the fragment below is composed.
    TerminalHistoryScreenViewModel.register(model)
    // Runs on every recomposition. Clearing first keeps the list equal to historyCommands instead
    // of appending a second copy each time.
    model.commands.clear()
    model.commands.addAll(historyCommands)

    // Remembered so an Update event's state survives recomposition. It starts as Idle until the
    // fragment sends an Update.
    var state: TerminalHistoryScreenViewModel.State by remember {
        mutableStateOf<TerminalHistoryScreenViewModel.State>(TerminalHistoryScreenViewModel.State.Idle)
    }
    model.fragmentActions.collectAsEffect { event ->
        when (event) {
            is TerminalHistoryScreenViewModel.Event.Update -> state = event.state

            is TerminalHistoryScreenViewModel.Event.Execute -> {
                // The command goes out before the dismiss, so it is delivered while the dialog is
                // still open.
                onSnippetExecute(event.command)
                onDismissRequest()
            }
        }
    }

    // Save does not act directly. It sends a Save action carrying the R.id.save id through the
    // model's compose action channel.
    val onAction: () -> Unit = {
        model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.Save(R.id.save))
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.command_history))
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    HistoryActionButtonContent(onClick = onAction)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background)
            )
        },
        content = { innerPaddings ->
            Box(modifier = Modifier.padding(innerPaddings)) {
                // The fragment always fills the box. Later Box children draw above it, so the
                // empty-state screen covers it only when there is no history.
                AndroidFragment<TerminalHistoryFragment>(modifier = Modifier.fillMaxSize())
                if (historyCommands.isEmpty()) {
                    EmptyScreen(
                        icon = ImageVector.vectorResource(R.drawable.menu_history),
                        title = stringResource(R.string.empty_title_command_history),
                        hint = stringResource(R.string.empty_hint_command_history),
                    )
                }
            }
        },
    )
}

@Composable
private fun HistoryActionButtonContent(
    onClick: () -> Unit
) {
    // A text-only Save button for the top bar that forwards clicks unchanged.
    TextButton(
        onClick = onClick,
        content = {
            Text(text = stringResource(R.string.save))
        })
}

/**
 * Opens the snippet dialog when open is true. It always starts at the Snippets route, and history
 * and variable setup are reached from there.
 */
@Composable
fun ComposeTerminalSnippetDialog(
    open: Boolean,
    onDismissRequest: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    historyCommands: List<String>,
    model: HomeScreenViewModel = viewModel()
) {
    // Collected outside the dialog and passed as a State, so the snippets route reads current
    // vault selection values.
    val vaultsSelectorState = model.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // Turns the current screen info into a width class, which every route receives.
    val screenLayout = ScreenLayout.keyOf(rememberScreenInfo())

    val destination: Any by remember {
        mutableStateOf<Any>(TerminalSnippetsNavGraph.Snippets)
    }

    // When open is false the Dialog leaves composition, so its nav controller and back stack are
    // dropped. Reopening starts at Snippets again.
    if (open) {
        // usePlatformDefaultWidth = false lets the content span the full window instead of the
        // platform's dialog width. Back press and outside taps both call onDismissRequest.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            TerminalDynamicStartDestinationNavHost(destination) { navController ->
                composable<TerminalSnippetsNavGraph.CommandHistory> {
                    renderDialog(historyCommands, screenLayout, onDismissRequest, onSnippetExecute, navController)
                }
                composable<TerminalSnippetsNavGraph.Snippets> {
                    renderNavigation(screenLayout, onDismissRequest, onSnippetExecute, navController, model, vaultsSelectorState)
                }
                // Variable setup gets its arguments from the back stack entry. A finished snippet
                // is executed by passing its script string on.
                composable<TerminalSnippetsNavGraph.SnippetVariableSetup> { backStackEntry ->
                    renderEditor(screenLayout, navController, { snippet -> onSnippetExecute(snippet.script) }, onDismissRequest, backStackEntry)
                }
            }
        }
    }
}

/**
 * Snippets list screen. It joins the fragment's events to dialog callbacks and builds a top bar
 * that switches between package title, search and sort controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ComposeTerminalSnippetsScreen(
    modifier: Modifier = Modifier,
    screenLayout: WindowWidthSizeClass,
    onDismissRequest: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    onNavigateToVariableSetup: (Long) -> Unit,
    onCommandHistoryClick: () -> Unit,
    vaultsSelectorState: VaultsSelectorState,
    onVaultsClick: () -> Unit,
    model: SnippetsScreenViewModel = viewModel(),
) {
    // Stores the model in a static slot before the fragment composes.
    SnippetsScreenViewModel.setInstance(model)
    model.terminalEvents.collectAsEffect { event ->
        handleSnippetsEvent(model, onNavigateToVariableSetup, onSnippetExecute, onDismissRequest, event)
    }
    // The package the list opens is the panel's: its name titles the panel, and back leaves it.
    model.fragmentActions.collectAsEffect { event ->
        if (event is SnippetsScreenViewModel.FragmentEvent.Package) model.updateCurrentPackage(event.value)
    }

    // Kept as a State rather than a delegated value because the title and back button take the
    // State itself.
    val packageName = model.currentPackageName.collectAsStateWithLifecycle()
    val isSearchMode: Boolean by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue: TextFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val sortingMode: TermiusSortType by model.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showSortTypeSelector: Boolean by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val emptyScreenState: VaultAccessState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()

    // Re-runs whenever the vault selection changes. The mode update comes first, then the current
    // package id is applied again.
    LaunchedEffect(vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
        model.updateCurrentPackage(model.getCurrentPackageId())
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                // The open package's name, else the vaults' names (a tap opens the vaults
                // selector); back leaves an open package first, then closes the panel.
                title = { SnippetsPackageContent(vaultsSelectorState, onVaultsClick, packageName)() },
                navigationIcon = { NavigationBackContent(packageName, model, onDismissRequest)() },
                actions = {
                    if (!isSearchMode) {
                        // The history shortcut is shown only outside search mode.
                        IconButton(onClick = onCommandHistoryClick) {
                            (ComposeTerminalSnippetsDialogSingletons.INSTANCE.historyIconLambda as ComposableLambda).invoke(currentComposer, 0)
                        }
                    }
                    // The search field, the search and sort icons and Close.
                    TopBarContent(
                        model, onDismissRequest, model.isSearchMode.collectAsStateWithLifecycle(),
                        model.searchQueryFieldValue.collectAsStateWithLifecycle(),
                        model.snippetsScreenSortingMode.collectAsStateWithLifecycle(),
                        model.showSortTypeSelector.collectAsStateWithLifecycle(),
                    ).invoke(this)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background)
            )
        },
        content = { innerPaddings ->
            Box(modifier = Modifier.padding(innerPaddings)) {
                AndroidFragment<SnippetsFragment>()
                // The empty-state overlay appears only for the Default vault access state. In
                // every other state the fragment is left uncovered.
                if (emptyScreenState is VaultAccessState.Default) {
                    SnippetsEmptyScreen(
                        payload = emptyScreenState,
                        modifier = Modifier.Companion
                    )
                }
            }
        },
    )
}

/**
 * Maps snippets events to callbacks: execute and close, open variable setup, or change package.
 */
private fun handleSnippetsEvent(
    model: SnippetsScreenViewModel,
    onNavigateToVariableSetup: (Long) -> Unit,
    onSnippetExecute: (String) -> Unit,
    onDismissRequest: () -> Unit,
    event: SnippetsScreenViewModel.Event
) {
    when (event) {
        is SnippetsScreenViewModel.Event.Close -> {
            // Same order as history: the script is delivered first, then the dialog is dismissed.
            onSnippetExecute(event.value)
            onDismissRequest()
        }

        is SnippetsScreenViewModel.Event.OpenVariables -> {
            // Only a SnippetVariableSetup destination navigates. Any other destination is ignored,
            // and the smart cast supplies snippetId.
            if (event.destination is TerminalSnippetsNavGraph.SnippetVariableSetup) {
                onNavigateToVariableSetup(event.destination.snippetId)
            }
        }

        is SnippetsScreenViewModel.Event.UpdatePackage -> {
            // Package changes from the terminal event flow go through the same
            // updateCurrentPackage path as fragment Package events.
            model.updateCurrentPackage(event.packageId)
        }

        // the remaining events need no handling here
        else -> Unit
    }
}
