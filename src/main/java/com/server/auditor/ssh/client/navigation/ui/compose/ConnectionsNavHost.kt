/*
 * Hosts the Connections tab's own navigation: a NavHost with the connections screen as its start
 * and an SFTP page per session id. An effect watches the session helper's selected tab and pushes
 * the SFTP page when the selected connection is an open SFTP session. Leaving that page resets the
 * selection to the Vaults tab, so the same selection can push it again later. Adding a host goes
 * through the activity's HomeScreenViewModel and the caller's onNavigate.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.connections.ui.ConnectionsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.serialization.Serializable
import sftp.presentation.ComposeSftpContainerFragment

/** The Connections tab's destinations: the connections screen and an open SFTP session's page. */
@Serializable
sealed interface ConnectionsNavGraph {
    @Serializable
    data object Connections : ConnectionsNavGraph

    @Serializable
    data class Sftp(val sessionId: Int) : ConnectionsNavGraph
}

/**
 * The Connections tab: the connections screen; selecting an open SFTP session's tab shows its SFTP
 * page (ComposeSftpContainerFragment) until back. Adding a host goes to the hosts editor through
 * [onNavigate] with the Vaults tab's title id.
 */
@Composable
internal fun connectionsNavHost(onNavigate: (Int) -> Unit) {
    val navController = rememberNavController()
    // Taken from the activity's ViewModelStore, so this host shares one HomeScreenViewModel
    // instance with anything else in the activity that asks for it the same way.
    val homeModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
    val sessionHelper = SessionManager.getInstance().terminalSessionHelper
    // collectAsState recomposes this host whenever the helper's state flow gets a new tab value.
    val selectedTab by sessionHelper.selectedConnectionTab.collectAsState()

    LaunchedEffect(selectedTab) {
        // Copied to a local val so the is-check can smart-cast it; the delegated property itself
        // cannot be smart-cast.
        val tab = selectedTab
        // Connection tabs that are not open SFTP sessions, and every other tab kind, leave the
        // navigation unchanged.
        if (tab is SelectedConnectionTab.ConnectionTabSelected &&
            SessionManager.getInstance().sftpSessionHelper.sftpSessionIds.contains(tab.connectionId)
        ) {
            // launchSingleTop keeps a repeated navigation from stacking a second SFTP page on top.
            navController.navigate(ConnectionsNavGraph.Sftp(tab.connectionId)) { launchSingleTop = true }
        }
    }

    NavHost(navController = navController, startDestination = ConnectionsNavGraph.Connections) {
        composable<ConnectionsNavGraph.Connections> {
            // The host editor request with -1L is sent first, and then onNavigate switches to the
            // Vaults tab's title id.
            ConnectionsScreen(onNavigateToAddHost = {
                homeModel.sendOpenHostEditorRequest(-1L)
                onNavigate(HomeScreenBottomNavItem.Vaults.titleResId)
            })
        }
        composable<ConnectionsNavGraph.Sftp> { entry ->
            val sessionId = entry.toRoute<ConnectionsNavGraph.Sftp>().sessionId
            DisposableEffect(sessionId) {
                // Runs when the page leaves composition or sessionId changes. Resetting to
                // VaultsTabSelected changes the state flow's value, so selecting the same SFTP tab
                // again counts as a new value and re-triggers the effect above.
                onDispose { sessionHelper.updateSelectedConnectionTab(SelectedConnectionTab.VaultsTabSelected) }
            }
            // The session id reaches the fragment in its arguments under "session_id_key".
            AndroidFragment<ComposeSftpContainerFragment>(
                modifier = Modifier.fillMaxSize(),
                arguments = bundleOf("session_id_key" to sessionId),
            )
        }
    }
}
