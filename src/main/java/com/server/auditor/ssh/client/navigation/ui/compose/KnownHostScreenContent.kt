package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreen

import z.k_2

internal class KnownHostScreenContent(
    private val isRoot: Boolean,
    private val navController: NavHostController,
    private val onAction: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(box: k_2) {
        // The drawer is shown only when this is not the root screen, and back pops the nav stack.
        KnownHostsScreen(
            isDrawerEnabled = !isRoot,
            onBackAction = { navController.T() },
            modifier = box.a(),
            onAction = onAction,
        )
    }
}
