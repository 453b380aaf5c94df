package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** Navigation steps the hosts screen's coroutines share. */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal object HostsNavigationHelpers {

    /** Opens [target] (a route, or null for the bare detail pane) in the hosts screen's detail pane. */
    suspend fun navigateTo(navigator: ThreePaneScaffoldNavigator<Any>, target: Any?) {
        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, target)
    }
}
