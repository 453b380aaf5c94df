/*
 * Clears focus with force, hides the soft keyboard when a controller exists, then pops the latest
 * destination from the three-pane navigator.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun loadingStateCoroutine(
    loadingHolder: androidx.compose.ui.focus.FocusManager,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    navigator: ThreePaneScaffoldNavigator<Any>
) {
    loadingHolder.clearFocus(true)
    keyboardController?.hide()
    navigator.navigateBack(androidx.compose.material3.adaptive.navigation.BackNavigationBehavior.PopLatest)
}
