/*
 * Hosts snippetsScreen in the pane it is given. The drawer is enabled for any non-root content,
 * and back pops the nav controller's stack. Actions flow directly to onAction.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import snippets.snippetsScreen

import com.server.auditor.ssh.client.navigation.ui.compose.PaneContentScope

internal class SnippetsScreenContent(
    private val isRoot: Boolean,
    private val navController: NavHostController,
    private val onAction: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(box: PaneContentScope) {
        snippetsScreen(
            isDrawerEnabled = !isRoot,
            onBackAction = { navController.popBackStack() },
            modifier = box.modifier(),
            onAction = onAction,
        )
    }
}
