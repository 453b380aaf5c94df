/*
 * Shows the vault dashboard: a list of six entries (hosts, keychain, port forwarding, snippets,
 * known hosts and logs), each with a title, an icon and a count, that opens its section when
 * tapped. The counts come from VaultsScreenViewModel, and the selected vault and the top bar come
 * from HomeScreenViewModel, which is shared with the host activity. A change of the selected vault
 * makes the vault model reload, and the new counts recompose the list. An invite-team-member event
 * from the home model starts the team vault setup flow through openSetupTeamVault.
 */
@file:JvmName("VaultsScreen")

package vaults

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.VaultsTopAppBar
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.LogsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import effects.EventEffect
import java.util.UUID

/**
 * The home model is taken from the activity's ViewModel store, so it is shared with other screens
 * of that activity. The default arguments need the context to be a FragmentActivity, or the cast
 * throws ClassCastException.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("showVaultsScreen")
fun VaultsScreen(
    navController: NavHostController,
    vaultsViewModel: VaultsScreenViewModel = viewModel(),
    context: Context = LocalContext.current,
    homeViewModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = context as FragmentActivity)
) {
    // Collected with lifecycle awareness, so the flow is only collected while the lifecycle is at
    // least STARTED; the count flows below use plain collectAsState.
    val vaultsSelectorState = homeViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // A pinned behaviour keeps the top bar in place while the list scrolls; its nested scroll
    // connection is attached to the Scaffold so the bar receives the list's scroll events.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // Reload the vault data whenever the selected vault changes
    LaunchedEffect(vaultsSelectorState.value) {
        // Runs on first composition and again each time the key changes; a reload still running
        // for the previous key is cancelled.
        vaultsViewModel.loadData()
    }

    // Each count is read as Compose state, so any new value recomposes the Scaffold content and
    // rebuilds the item list with it.
    val hostsCount = vaultsViewModel.hostsCount.collectAsState()
    val snippetCount = vaultsViewModel.snippetCount.collectAsState()
    val portForwardingCount =
        vaultsViewModel.portForwardingCount.collectAsState()
    val keychainCount = vaultsViewModel.keychainCount.collectAsState()
    val knownHostsCount = vaultsViewModel.knownHostsCount.collectAsState()
    val logsCount = vaultsViewModel.logsCount.collectAsState()

    // The block passed to EventEffect opens the setup flow using the screen's context.
    homeViewModel.showInviteTeamMember.EventEffect {
        context.openSetupTeamVault()
    }

    // The top bar shows the current selector state, and its vaults button is forwarded to the home
    // model.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            VaultsTopAppBar(
                selectorState = vaultsSelectorState.value,
                onVaultsClick = homeViewModel::onVaultsButtonClick
            )
        }
    ) { paddingValues ->
        val items = listOf(
            DashboardItem(
                stringResource(R.string.vaults_navigation_hosts),
                R.drawable.ic_nav_hosts,
                hostsCount.value
            ) {
                // Each entry navigates to a fixed route object of its own nav graph; the list
                // order set here is the order shown.
                navController.navigate(HostsNavGraphRoute.HostsRoute)
            },
            DashboardItem(
                stringResource(R.string.vaults_navigation_keychain),
                R.drawable.ic_nav_keychain,
                keychainCount.value
            ) {
                navController.navigate(KeychainNavGraphRoute.KeychainRoute)
            },
            DashboardItem(
                stringResource(R.string.vaults_navigation_port_forwarding),
                R.drawable.ic_nav_port_forwarding,
                portForwardingCount.value
            ) {
                navController.navigate(PortForwardingNavGraphRoute.PortForwardingRoute)
            },
            DashboardItem(
                stringResource(R.string.vaults_navigation_snippets),
                R.drawable.ic_nav_snippets,
                snippetCount.value
            ) {
                navController.navigate(SnippetsNavGraphRoute.SnippetsRoute)
            },
            DashboardItem(
                stringResource(R.string.vaults_navigation_known_hosts),
                R.drawable.ic_nav_known_hosts,
                knownHostsCount.value
            ) {
                navController.navigate(KnownHostsNavGraphRoute.KnownHostsRoute)
            },
            DashboardItem(
                stringResource(R.string.vaults_navigation_logs),
                R.drawable.ic_nav_history,
                logsCount.value
            ) {
                navController.navigate(LogsNavGraphRoute.LogsRoute)
            }
        )

        // The Scaffold's padding keeps the list below the top bar, and the inner 15 dp padding and
        // 2 dp spacing apply between and around entries.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(
                    color = colorResource(id = R.color.primaryScreenBackgroundColor)
                ),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Lazy list keys must be unique, so the six items must have distinct hash codes.
            itemsIndexed(
                items = items,
                key = { _, item -> item.hashCode() }
            ) { index, item ->
                DashboardItemView.DashboardItem(index == 0, index == items.size - 1, item, {
                    item.onClick()
                }, currentComposer, 0)
            }
        }
    }
}

/**
 * Tracks that the team vault setup was opened from the vault picker, then starts it in
 * NavigationPopUpWhenLargeActivity with this context.
 */
private fun Context.openSetupTeamVault(){
    // A new random id is made on every call: the analytics event below and the flow share it.
    val requestId = UUID.randomUUID().toString()
    // The event is always tagged as opened from the vault picker, because this screen's selector
    // is the only caller shown.
    Analytics.getInstance().trackSetupTeamVaultOpened(Avo.OpenedFrom.VAULT_PICKER, requestId)
    // The flow starts at onboarding with an empty list, under the same analytics funnel id.
    NavigationPopUpWhenLargeActivity.startActivity(
        this,
        NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
            NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                emptyList(),
                requestId
            )
        )
    )
}
