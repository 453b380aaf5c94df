/*
 * Provides the chain-host editor's host picker and the nav route that shows it. The screen loads
 * the chain's vault hosts off the main thread and drops any whose ids the route already carries. A
 * tapped host's id is written into the previous back stack entry's saved state as
 * "selected_host_id" before the route leaves. It leaves by popping back, or by dismissing the
 * detail pane when nothing lies below it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.SlideTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.compose.components.TabletPanelWrapper

/**
 * The host picker of the chain-host editor: the hosts of the chain's vault that the chain may
 * still take (those named in [filteredHostIds] are left out); a tapped host is handed back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeChainTorleLioScreen(
    modifier: Modifier,
    vaultKeyId: VaultKeyId,
    filteredHostIds: List<Long>?,
    onBackClick: () -> Unit,
    onHostSelected: (Long) -> Unit,
) {
    // The state starts as an empty list and reloads whenever vaultKeyId or filteredHostIds change,
    // so a new exclusion list refilters the picker.
    val hosts by produceState(emptyList<HostDBModel>(), vaultKeyId, filteredHostIds) {
        // The database read runs on the IO dispatcher, and the result is assigned back to the
        // state once the filtered list is built.
        value = withContext(Dispatchers.IO) {
            // A null filteredHostIds becomes an empty list, so no host is excluded. A host stays
            // only if it is not deleted, its vaultKeyId equals the route's, and its id is not in
            // the list. For example, with ids [4, 7] excluded, hosts 4 and 7 of the same vault are
            // left out.
            RepositoryProvider.getInstance().getHostsDBAdapter().getItemListWhichNotDeleted()
                .filter { it.vaultKeyId == vaultKeyId && it.idInDatabase !in filteredHostIds.orEmpty() }
        }
    }
    // The title and back icon are read from this singletons object rather than built here.
    val singletons = ComposeChainTorleLioSingletons.INSTANCE
    // Casts the stored title to the no-argument composable type that TopAppBar's title takes.
    @Suppress("UNCHECKED_CAST")
    val title = singletons.chooseHostTitle as @Composable () -> Unit
    // Cast the same way so it can be passed directly as IconButton's content.
    @Suppress("UNCHECKED_CAST")
    val backIcon = singletons.backButtonIcon as @Composable () -> Unit
    // The host list fills the Scaffold's content slot below the top bar, offset by innerPaddings.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = { IconButton(onClick = onBackClick, content = backIcon) },
            )
        },
    ) { innerPaddings ->
        if (hosts.isEmpty()) {
            // Shown whenever the list is empty, which includes the moment before the first load
            // has finished.
            Text(
                text = stringResource(R.string.chain_host_picker_empty),
                modifier = Modifier.padding(innerPaddings).padding(16.dp),
                color = AppTheme.colors.textPrimary,
            )
        }
        // Composed even when the list is empty; it then has no rows and only the message above is
        // visible.
        LazyColumn(modifier = Modifier.padding(innerPaddings).fillMaxWidth()) {
            // Rows are keyed by database id so they keep their identity when the list reloads;
            // LazyColumn needs these keys to be unique. Each row shows the host's title, or its
            // address when the title is null or empty.
            items(hosts, key = { it.idInDatabase }) { host ->
                Text(
                    text = host.title?.takeIf { it.isNotEmpty() } ?: host.address.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onHostSelected(host.idInDatabase) }
                        .padding(16.dp),
                    color = AppTheme.colors.textPrimary,
                )
            }
        }
    }
}

/** The chain-host editor's host picker; the picked host goes back as "selected_host_id". */
fun NavGraphBuilder.registerSelectChainHostRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap lets the type-safe route decode its custom argument types (the vault key and the
    // id list) from the back stack entry.
    composable<HostsNavGraphRoute.ChainTorleLioRoute>(
        typeMap = HostsNavGraphRoute.ChainTorleLioRoute.typeMap,
        enterTransition = { SlideTransitions.enter() },
        exitTransition = { SlideTransitions.exit() },
        popEnterTransition = { SlideTransitions.enter() },
        popExitTransition = { SlideTransitions.exit() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ChainTorleLioRoute>()
        // Shared by the back button and by a host pick, so both leave the picker the same way.
        val onBack = {
            if (navController.previousBackStackEntry != null) {
                // Returns to the editor that opened the picker, whose entry holds the result.
                navController.popBackStack()
            } else {
                // With no entry below this one in the controller's stack, closing the whole detail
                // pane is the only way out.
                dismissDetailPane()
            }
        }
        // The screen is placed inside a wrapper chosen by the navigation suite type.
        TabletPanelWrapper(navigationSuiteType) {
            // The id must be set before onBack runs, because popping changes which entry is
            // previous. When there is no previous entry, nothing is stored and the pane is simply
            // dismissed.
            ComposeChainTorleLioScreen(
                modifier = Modifier.fillMaxWidth(),
                vaultKeyId = route.vaultKeyId,
                filteredHostIds = route.hostIds,
                onBackClick = { onBack() },
                onHostSelected = { hostId ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_host_id", hostId)
                    onBack()
                },
            )
        }
    }
}
