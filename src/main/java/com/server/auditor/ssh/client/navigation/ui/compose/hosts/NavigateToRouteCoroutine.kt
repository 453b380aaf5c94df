/*
 * Forwards the given hosts route unchanged to HostsNavigationHelpers.navigateTo on the three-pane
 * navigator, adding no checks of its own.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun navigateToRouteCoroutine(
    navigator: ThreePaneScaffoldNavigator<Any>,
    route: HostsNavGraphRoute
) {
    HostsNavigationHelpers.navigateTo(navigator, route)
}
