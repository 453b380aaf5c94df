package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/**
 * Opens [route] (a HostsNavGraphRoute) in the hosts screen's detail pane; the detail pane's nav host starts from the
 * route the scaffold destination carries as its content key.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
suspend fun ThreePaneScaffoldNavigator<Any>.navigateToDetailPane(route: Any) {
    navigateTo(ListDetailPaneScaffoldRole.Detail, route)
}
