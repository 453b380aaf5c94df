package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import bridges.unbox

/** A detail pane's route to the default snippet hosts screen, as the hosts graph registers it. */
fun NavGraphBuilder.registerSnippetHostsSelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    ComposeDefaultSnippetHostsSelectScreenKt.registerSelectDefaultSnippetHostsRoute(
        this, navController, unbox(navigationSuiteType), onDataChanged, dismissDetailPane,
    )
}
