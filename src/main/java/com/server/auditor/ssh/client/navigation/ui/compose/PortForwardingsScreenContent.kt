/*
 * Puts PortForwardingScreen into the pane's modifier slot. The drawer is shown unless this is the
 * root content. Back pops the nav controller's stack, and every action passes through to onAction
 * as is.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import portforwarding.PortForwardingScreen

import com.server.auditor.ssh.client.navigation.ui.compose.PaneContentScope

internal class PortForwardingsScreenContent(
    private val isRoot: Boolean,
    private val navController: NavHostController,
    private val onAction: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(box: PaneContentScope) {
        PortForwardingScreen(
            isDrawerEnabled = !isRoot,
            onBackAction = { navController.popBackStack() },
            modifier = box.modifier(),
            onAction = onAction,
        )
    }
}
