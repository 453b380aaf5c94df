package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * The hosts' destination of the Vaults tab: the hosts screen (list and detail pane, drawn by
 * [HostsScreenContent]), which also takes the one-time request to open the host editor
 * ([hostListItem]). Leaving the top level returns to the entry below, or to the Vaults screen
 * when there is none. Beside a navigation rail (not compact) the panes get the window less the
 * rail's width.
 */
fun NavGraphBuilder.addHostsDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    hostListItem: HostListItem?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit,
) {
    composable<HostsNavGraphRoute.HostsRoute>(
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        CompositionLocalProvider(LocalNavBarMustBeHidden provides onUpdateNavBarMustBeHidden) {
            HostsScreenContent(
                isRoot = isCompact, selectedHost = hostListItem, onBack = onOpenHostEditorOneTimeSignalHandled,
                focus = LocalFocusManager.current, keyboard = LocalSoftwareKeyboardController.current,
                navController = navController, onAction = {},
            )(PaneContentScope(this))
        }
    }
}
