package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute

/**
 * The known hosts' destinations of the Vaults tab: the known hosts list (with its detail pane),
 * which the Vaults screen's Known Hosts item opens. Back returns to the previous entry.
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
        // KnownHostScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
        // waits for KnownHostsScreen(isDrawerEnabled, onBackAction, modifier, onAction): the built one takes no modifier and
        // needs onUpdateNavBarMustBeHidden, which the content class does not carry.
        KnownHostsScreen(
            showBackButton = true,
            onNavigateBack = { navController.popBackStack() },
            bottomPadding = 0.dp,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden,
        )
    }
}
