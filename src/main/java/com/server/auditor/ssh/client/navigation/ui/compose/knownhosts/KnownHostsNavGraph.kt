/*
 * Adds the known host info route to the detail pane graph by passing the controller, the
 * navigation suite type and both callbacks on to registerViewKnownHostRoute.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The known hosts' detail pane routes: one known host's info. */
fun NavGraphBuilder.knownHostsNavGraph(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    KnownHostInfoViewScreenKt.registerViewKnownHostRoute(
        this, navController, bridges.unbox(navigationSuiteType), onDataChanged, dismissDetailPane
    )
}
