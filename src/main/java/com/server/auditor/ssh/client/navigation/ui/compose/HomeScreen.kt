package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import ui.compose.components.NavIcons

/** The home screen's tabs, in the order the navigation suite shows them. */
private val homeTabs = listOf(HomeScreenBottomNavItem.Vaults, HomeScreenBottomNavItem.Connections)

/**
 * The home screen MainActivity shows: the adaptive navigation suite (bottom bar on phones, rail
 * on wider windows) with one item per [HomeScreenBottomNavItem], over a NavHost holding one
 * destination per tab. Selecting a tab replaces the back stack with that tab's destination.
 */
@Composable
fun HomeScreen() {
    val navController = rememberNavController()
    val currentEntry by navController.currentBackStackEntryAsState()

    NavigationSuiteScaffold(
        navigationSuiteItems = {
            homeTabs.forEach { tab ->
                val selected = currentEntry?.destination?.hasRoute(tab::class) == true
                item(
                    selected = selected,
                    onClick = {
                        if (!selected) {
                            navController.navigate(tab) {
                                popUpTo(0)
                                launchSingleTop = true
                            }
                        }
                    },
                    icon = { NavIcons.NavIcon(tab, currentComposer, 0) },
                    label = { NavIcons.RailsNavLabel(tab.titleResId, selected, currentComposer, 0) },
                )
            }
        },
    ) {
        NavHost(
            navController = navController,
            startDestination = HomeScreenBottomNavItem.Vaults,
            enterTransition = { ScreenTransitions.instance.enterTransition },
            exitTransition = { ScreenTransitions.instance.exitTransition },
        ) {
            // The tabs' own hosts (VaultsNavHost through HomeScreenComposable, the connections
            // host through SecondaryScreenComposable) take these destinations' content.
            composable<HomeScreenBottomNavItem.Vaults> { Box(Modifier.fillMaxSize()) }
            composable<HomeScreenBottomNavItem.Connections> { Box(Modifier.fillMaxSize()) }
        }
    }
}
