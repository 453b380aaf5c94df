/*
 * Renders HostsScreen inside a pane and decides where its go-to-vaults action leads. The
 * constructor captures the focus manager, keyboard controller and nav controller. invoke wraps
 * them in a lambda that calls openVaultsOrNavigate. That method first drops focus and the
 * keyboard. It then pops back to the previous entry, or, when nothing lies below this screen,
 * navigates to the Vaults tab.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavHostController

import androidx.compose.ui.focus.FocusManager
import com.server.auditor.ssh.client.navigation.ui.compose.PaneContentScope

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostListItem
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem

internal class HostsScreenContent(
    private val isRoot: Boolean,
    private val selectedHost: HostListItem?,
    private val onBack: () -> Unit,
    private val focus: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val navController: NavHostController,
    private val onAction: (Int) -> Unit,
) {

    /**
     * Receives the builder of the Vaults navigate call, so popUpTo(0) applies only to that one
     * navigation and never to the plain pop branch.
     */
    private val navigateClearingBackStack: (NavOptionsBuilder) -> Unit = { navOptions ->
        navOptions.popUpTo(0)
    }

    // Clears focus and hides the keyboard before leaving the screen.
    private fun openVaultsOrNavigate(focus: FocusManager, keyboard: SoftwareKeyboardController?, navController: NavHostController) {
        focus.clearFocus(true)
        keyboard?.hide()

        // A previous entry means this screen was pushed on top of another, so popping returns
        // there; otherwise Vaults is opened directly rather than popping.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            navController.navigate(HomeScreenBottomNavItem.Vaults) {
                navigateClearingBackStack(this)
            }
        }
    }

    @Composable
    operator fun invoke(box: PaneContentScope) {
        val isDrawerEnabled = !isRoot
        val selectedHost = selectedHost
        val onBack = onBack
        // Built on every composition; the captured focus, keyboard and controller are the
        // constructor's, not the method parameters of the same names.
        val onNavigateToVaults = { openVaultsOrNavigate(focus, keyboard, navController) }

        HostsScreen(
            isDrawerEnabled = isDrawerEnabled,
            selectedHost = selectedHost,
            onBack = onBack,
            onNavigateToVaults = onNavigateToVaults,
            modifier = box.modifier(),
            onAction = onAction,
        )
    }
}
