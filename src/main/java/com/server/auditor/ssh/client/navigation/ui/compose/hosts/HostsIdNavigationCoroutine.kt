/*
 * Reads the state's current value once and hands it, possibly null, to
 * HostsNavigationHelpers.navigateTo on the three-pane navigator.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun hostsIdNavigationCoroutine(
    navigator: ThreePaneScaffoldNavigator<Any>,
    state: MutableState<Any?>
) {
    val target = state.value
    HostsNavigationHelpers.navigateTo(navigator, target)
}
