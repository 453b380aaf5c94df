package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import portforwarding.ComposePortForwardingScreen

/**
 * The port forwarding destinations of the Vaults tab: the rules screen (grid of rules with its
 * detail pane for the rule editor and the new rule wizard). Leaving it goes back to the Vaults
 * screen, as the tab's back handling does.
 */
fun NavGraphBuilder.addPortForwardingDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    composable<PortForwardingNavGraphRoute.PortForwardingRoute>(
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        // PortForwardingsScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
        // waits for portforwarding.PortForwardingScreen(isDrawerEnabled, onBackAction, modifier, onAction)
        ComposePortForwardingScreen(
            isNavBarHidden = !isCompact,
            onNavigateBack = {
                navController.navigate(HomeScreenBottomNavItem.Vaults) {
                    popUpTo(0)
                }
            },
            listPaneWidth = LIST_PANE_WIDTH,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden,
        )
    }
}

/** The width of the rules grid beside the detail pane, in dp. */
private const val LIST_PANE_WIDTH = 360f
