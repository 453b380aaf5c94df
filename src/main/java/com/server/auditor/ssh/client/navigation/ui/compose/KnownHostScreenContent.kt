/*
 * Places KnownHostsScreen in the supplied pane. It enables the drawer only for non-root content
 * and makes back pop one entry off the nav controller's stack. Each action is forwarded unchanged
 * to onAction.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreen

import com.server.auditor.ssh.client.navigation.ui.compose.PaneContentScope

internal class KnownHostScreenContent(
    private val isRoot: Boolean,
    private val navController: NavHostController,
    private val onAction: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(box: PaneContentScope) {
        KnownHostsScreen(
            isDrawerEnabled = !isRoot,
            onBackAction = { navController.popBackStack() },
            modifier = box.modifier(),
            onAction = onAction,
        )
    }
}
