package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute

/**
 * The known hosts' destinations of the Vaults tab: the known hosts list (with its detail pane,
 * drawn by [KnownHostScreenContent]), which the Vaults screen's Known Hosts item opens. Back
 * returns to the previous entry.
 */
fun NavGraphBuilder.addKnownHostsDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    composable<KnownHostsNavGraphRoute.KnownHostsRoute>(
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        CompositionLocalProvider(LocalNavBarMustBeHidden provides onUpdateNavBarMustBeHidden) {
            KnownHostScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
        }
    }
}
