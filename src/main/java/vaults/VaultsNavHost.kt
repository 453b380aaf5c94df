/*
 * Hosts the vaults section's navigation graph, which opens on the hosts route and registers the
 * Vaults screen plus the hosts, keychain, port forwarding, known hosts, logs and snippets
 * destinations in non-compact mode. The current back stack entry is observed as state, so the back
 * handler and the route check follow every navigation. Vaults can be reached in two ways: a back
 * press from any other destination, or the forceVaultsScreen flag. Both use popUpTo(0).
 */
package vaults

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.addHostsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.addKeychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.addKnownHostsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.addLogsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.addPortForwardingDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

@Composable
fun VaultsNavHost(
    modifier: Modifier = Modifier,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    forceVaultsScreen: Boolean,
    onForceVaultsScreenHandled: () -> Unit,
    hostListItem: HostListItem?,
    onOpenHostEditorOneTimeSignalHandled: () -> Unit,
) {
    val navController = rememberNavController()
    // Observed as state, so each navigation recomposes this function and re-evaluates the back
    // handler's enabled flag.
    val currentEntry by navController.currentBackStackEntryAsState()
    // With a null entry or any non-Vaults route, back goes to Vaults. On Vaults the handler is
    // disabled, so the press falls through to outer back handling.
    currentEntry.isVaultsSelected().let { isVaultsSelected ->
        BackHandler(
            enabled = !isVaultsSelected,
            onBack = {
                navController.navigate(HomeScreenBottomNavItem.Vaults)
                {
                    popUpTo(0)
                }
            }
        )
    }
    // Keyed on the flag, so this only reruns when the value changes; a flag that stays true does
    // not navigate twice.
    LaunchedEffect(forceVaultsScreen) {
        if (forceVaultsScreen) {
            navController.navigate(HomeScreenBottomNavItem.Vaults) {
                popUpTo(0)
            }
            onForceVaultsScreenHandled()
        }
    }

    // The start route is not Vaults, so the back handler is active from the first frame: the first
    // back press from hosts opens Vaults.
    NavHost(
        navController = navController,
        startDestination = HostsNavGraphRoute.HostsRoute,
        modifier = modifier
    ) {
        // Leaving Vaults by navigating forward and by popping both play the same exit transition.
        composable<HomeScreenBottomNavItem.Vaults>(
            exitTransition = {
                ScreenTransitions.instance.exitTransition
            },
            popExitTransition = {
                ScreenTransitions.instance.exitTransition
            },
        ) {
            VaultsScreen(navController)
        }
        // Only the hosts destinations get the host item and its one-time-signal callback.
        addHostsDestinations(
            navController = navController,
            isCompact = false,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden,
            hostListItem = hostListItem,
            onOpenHostEditorOneTimeSignalHandled = onOpenHostEditorOneTimeSignalHandled,
        )
        addKeychainDestinations(
            navController = navController,
            isCompact = false,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden
        )
        addPortForwardingDestinations(
            navController = navController,
            isCompact = false,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden
        )
        addKnownHostsDestinations(
            navController = navController,
            isCompact = false,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden
        )
        addLogsDestinations(
            navController = navController,
            isCompact = false,
            onUpdateNavBarMustBeHidden = onUpdateNavBarMustBeHidden
        )
        // Snippets get no nav bar visibility callback, unlike the other groups.
        addSnippetsDestinations(
            navController = navController,
            isCompact = false,
        )
    }
}

/**
 * Returns false for a null entry as well as for a different route, because null compared with true
 * is false.
 */
private fun NavBackStackEntry?.isVaultsSelected() =
    this?.destination?.hasRoute(HomeScreenBottomNavItem.Vaults::class) ==
            true
