package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostListItem
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * The hosts' destination of the Vaults tab: the hosts screen (list and detail pane), which also
 * takes the one-time request to open the host editor ([hostListItem]). Leaving the top level goes
 * back to the Vaults screen, as the tab's back handling does. Beside a navigation rail (not
 * compact) the panes get the window less the rail's width.
 */
fun NavGraphBuilder.addHostsDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    hostListItem: HostListItem?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit,
) {
    composable<HostsNavGraphRoute.HostsRoute>(
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        // HostsScreenContent(isRoot = isCompact, selectedHost, onBack, LocalFocusManager.current,
        //     LocalSoftwareKeyboardController.current, navController, onAction = {})(PaneContentScope(this))
        // waits for hosts.HostSelection and HostsScreen(isDrawerEnabled, selectedHost, onBack, onNavigateToVaults, modifier, onAction)
        HostsScreen(
            isTopBarVisible = true,
            openHostEditorSignal = hostListItem,
            onOpenHostEditorOneTimeSignalHandled = onOpenHostEditorOneTimeSignalHandled,
            onNavigateBack = {
                navController.navigate(HomeScreenBottomNavItem.Vaults) {
                    popUpTo(0)
                }
            },
            navigationSuiteWidth = if (isCompact) 0.dp else NAVIGATION_RAIL_WIDTH.dp,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden,
        )
    }
}

/** The width of material3's navigation rail, in dp. */
private const val NAVIGATION_RAIL_WIDTH = 80
