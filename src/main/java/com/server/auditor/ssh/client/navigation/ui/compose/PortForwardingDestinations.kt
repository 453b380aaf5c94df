package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute

/**
 * The port forwarding destinations of the Vaults tab: the rules screen ([PortForwardingsScreenContent]:
 * grid of rules with its detail pane for the rule editor and the new rule wizard). Its back returns
 * to the entry below, the Vaults screen that opened it.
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
        CompositionLocalProvider(LocalNavBarMustBeHidden provides onUpdateNavBarMustBeHidden) {
            PortForwardingsScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
        }
    }
}
