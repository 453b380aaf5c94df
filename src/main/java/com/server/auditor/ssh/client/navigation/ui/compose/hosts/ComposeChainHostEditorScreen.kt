/*
 * Hosts a Fragment-based chained-host editor inside a Compose scaffold and registers it as a
 * navigation destination. The route handler reads the route and a saved-state selected host id. It
 * loads host details for each chaining host id and passes everything into the screen composable.
 * The screen maps view model effects onto callbacks for going back, navigating to another route,
 * or delivering a result. The route handler stores that result in the previous back stack entry's
 * saved state before popping. On every composition the view model is registered and told whether
 * it sits in a panel, before its effects are observed.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.chainhosts.ChainHostEditor
import com.server.auditor.ssh.client.navigation.chainhosts.ChainHostEditorArgs
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.SlideTransitions as NavTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.di.RepositoryProvider
import app.ui.events.ObserveAsEvents
import ui.compose.components.TabletPanelWrapper as NavigationSuiteContainer
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * The top bar's back button calls onNavigateBack directly, while the close button goes through the
 * view model, so what close does depends on the effect the view model emits in reply. chainingType
 * defaults to "host", the only value for which editedHostId is forwarded to the fragment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeChainHostEditorScreen(
    modifier: Modifier,
    inPanel: Boolean,
    targetVaultKeyId: VaultKeyId,
    chainingType: String = "host",
    editedHostId: Long?,
    finalHostForChain: String,
    chainingHost: ChainingHost?,
    selectedHostId: Long?,
    onNavigateBack: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    onResult: (ChainingHostResult) -> Unit,
    composeViewModel: ChainHostEditorScreenViewModel = viewModel(),
) {
    // The effect handler is remembered and keyed on the three callbacks, so the same lambda
    // instance is reused across recompositions until one of the callbacks changes.
    val action =
        remember(onNavigateBack, onNavigationRequest, onResult) {
            { action: ChainHostEditorScreenViewModel.Effect ->
                when (action) {
                    ChainHostEditorScreenViewModel.Effect.NavigateBack -> {
                        onNavigateBack()
                    }

                    is ChainHostEditorScreenViewModel.Effect.NavigateToChainTorleLio -> {
                        // Builds a ChainTorleLioRoute from the effect's vault key id and host ids
                        // and hands it to the caller, which performs the navigation.
                        onNavigationRequest.invoke(
                            HostsNavGraphRoute.ChainTorleLioRoute(
                                action.vaultKeyId,
                                action.hostIds,
                            ),
                        )
                    }

                    is ChainHostEditorScreenViewModel.Effect.Result -> {
                        onResult.invoke(action.result)
                    }
                }
            }
        }

    // Called on every recomposition, before effects are collected below, along with the current
    // inPanel value.
    ChainHostEditorScreenViewModel.register(composeViewModel)
    composeViewModel.setInPanel(inPanel)

    // Each effect emitted on fragmentActions is passed to the remembered handler above.
    composeViewModel.fragmentActions.ObserveAsEvents(action = action)

    // Close is sent as an action to the view model instead of calling a callback, so its outcome
    // comes back later as an effect handled by action.
    val onClose = remember(composeViewModel) { { composeViewModel.sendComposeAction(ChainHostEditorScreenViewModel.ComposeAction.Close) } }

    // Keyed on selectedHostId, so this only re-runs when the id changes, and a null id sends
    // nothing. For example, when the saved-state value becomes 5, SelectHost(5) is sent once;
    // recomposing with the same 5 does not send it again.
    LaunchedEffect(selectedHostId) {
        if (selectedHostId != null) {
            composeViewModel.sendComposeAction(ChainHostEditorScreenViewModel.ComposeAction.SelectHost(selectedHostId))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            val containerColor =
                if (inPanel) {
                    AppTheme.colors.panelBackground
                } else {
                    AppTheme.colors.background
                }
            TopAppBar(
                title = { Text(text = stringResource(R.string.chaining_host_editor_title)) },
                navigationIcon = {
                    IconButton(onClick = { onNavigateBack() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { onClose() }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
            )
        },
    ) { innerPaddings ->
        val arguments = ChainHostEditorArgs.Builder(targetVaultKeyId)
        // The edited host id is only passed on for the "host" chaining type
        editedHostId?.let { hostId ->
            if ("host" == chainingType) {
                arguments.setEditedHostId(hostId)
            }
        }
        arguments.setFinalHostForChain(finalHostForChain)
        // finalHostForChain is always set, while chainingHost is set only when it is non-null.
        chainingHost?.let { arguments.setChainingHost(it) }
        arguments.setChainingType(chainingType)

        // The argument builder is rebuilt on each recomposition of the content. The inner paddings
        // keep the fragment below the top bar.
        AndroidFragment<ChainHostEditor>(
            modifier = modifier.padding(innerPaddings),
            arguments = arguments.build().toBundle(),
        )
    }
}

/**
 * Registers the chain host edit destination with the same slide transitions for forward and pop.
 * Both back and result pop the stack when a previous entry exists, and otherwise dismiss the
 * detail pane, so the screen also works as the first entry of a pane.
 */
fun NavGraphBuilder.registerEditChainHostRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    composable<HostsNavGraphRoute.ChainHostEditRoute>(
        typeMap = HostsNavGraphRoute.ChainHostEditRoute.typeMap,
        enterTransition = { NavTransitions.enter() },
        exitTransition = { NavTransitions.exit() },
        popEnterTransition = { NavTransitions.enter() },
        popExitTransition = { NavTransitions.exit() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ChainHostEditRoute>()
        // Reads the value stored under "selected_host_id" in this entry's saved state; it stays
        // null until something stores a value there.
        val selectedHostId = getSavedStateValue(navBackStackEntry, "selected_host_id") as Long?
        val hosts =
            route.chainingHostIds?.map { hostId ->
                RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId)
            }
        val host = ChainingHost(route.sshConfigId, hosts)

        NavigationSuiteContainer(navigationSuiteType) {
            ComposeChainHostEditorScreen(
                modifier = Modifier.fillMaxWidth(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                targetVaultKeyId = route.vaultKeyId,
                chainingType = route.chainingType,
                editedHostId = route.editedHostId,
                finalHostForChain = route.finalHostForChain,
                chainingHost = host,
                selectedHostId = selectedHostId,
                onNavigateBack = {
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigationRequest = { destination: Any -> navController.navigate(destination) },
                onResult = { result: ChainingHostResult ->
                    // Hand the result back to the previous destination before leaving
                    navController.previousBackStackEntry?.savedStateHandle?.set("edit_chain_host_result", result)

                    if (navController.previousBackStackEntry != null) {
                        // With no previous entry, the result write above does nothing, so the
                        // result is not delivered and the pane is only dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
            )
        }
    }
}
