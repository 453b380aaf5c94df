package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** Opens [route] in the detail pane of a list-detail screen ([navigateToDetailPane]). */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
suspend fun openInDetailPane(navigator: ThreePaneScaffoldNavigator<Any>, route: Any) {
    navigator.navigateToDetailPane(route)
}
