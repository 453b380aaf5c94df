package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import e1.d_2

internal suspend fun navigateToRouteCoroutine(
    navigator: d_2,
    route: HostsNavGraphRoute
) {
    // Suspends only as part of a coroutine launch; the call itself does the navigation.
    HostsNavigationHelpers.navigateTo(navigator, route)
}
