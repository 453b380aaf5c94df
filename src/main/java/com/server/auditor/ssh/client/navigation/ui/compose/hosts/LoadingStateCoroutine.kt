package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import e1.d_2

internal suspend fun loadingStateCoroutine(
    loadingHolder: a2.h_2,
    keyboardController: androidx.compose.ui.platform.i3_2?,
    navigator: d_2
) {
    // The loading flag is set before navigating so it is visible during the transition.
    loadingHolder.w(true)
    keyboardController?.a()
    navigator.g(e1.b_2.b.a())
}
