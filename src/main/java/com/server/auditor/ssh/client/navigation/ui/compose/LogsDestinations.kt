package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.LogsNavGraphRoute
import sessionlogs.presentation.SessionLogsScreen

/**
 * The session logs' destinations in the Vaults tab: the logs table, which the Vaults screen's Logs
 * item opens. Back returns to the previous entry. The table has no detail pane, so the navigation
 * bar stays as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.addLogsDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    composable<LogsNavGraphRoute.LogsRoute> {
        SessionLogsScreen(
            isTablet = !isCompact,
            onBackClick = { navController.popBackStack() },
        )
    }
}
