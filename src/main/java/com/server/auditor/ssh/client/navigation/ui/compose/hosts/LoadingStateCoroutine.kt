package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun loadingStateCoroutine(
    loadingHolder: a2.h_2,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    navigator: ThreePaneScaffoldNavigator
) {
    // The loading flag is set before navigating so it is visible during the transition.
    loadingHolder.w(true)
    keyboardController?.a()
    navigator.g(e1.b_2.b.a())
}
