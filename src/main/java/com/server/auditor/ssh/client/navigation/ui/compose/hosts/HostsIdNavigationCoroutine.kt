package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState
import e1.d_2

internal suspend fun hostsIdNavigationCoroutine(
    navigator: d_2,
    state: MutableState<Any?>
) {
    // Reads the state once, so a later change does not alter this navigation.
    val target = state.value
    HostsNavigationHelpers.navigateTo(navigator, target)
}
