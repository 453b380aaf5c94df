package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import snippets.SnippetsScreen
import snippets.registerEditPackageRoute
import snippets.registerSelectPackageRoute
import snippets.registerSelectSnippetRoute

/**
 * The snippets' destinations in the Vaults tab: the snippets screen (packages and snippets with
 * its detail pane for the editors), the package and snippet pickers, which hand the
 * chosen package or snippet back to the screen below, and the package editor, which hands the
 * saved package back the same way. The layout is compact on phones (navigation bar) and a rail
 * otherwise.
 */
fun NavGraphBuilder.addSnippetsDestinations(
    navController: NavHostController,
    isCompact: Boolean,
) {
    val navigationSuiteType =
        if (isCompact) NavigationSuiteType.NavigationBar else NavigationSuiteType.NavigationRail
    composable<SnippetsNavGraphRoute.SnippetsRoute>(
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        // SnippetsScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
        // waits for snippets.snippetsScreen(isDrawerEnabled, onBackAction, modifier, onAction)
        SnippetsScreen(
            isNavBarHidden = !isCompact,
            onNavigateBack = {
                navController.navigate(HomeScreenBottomNavItem.Vaults) {
                    popUpTo(0)
                }
            },
            sidePadding = LIST_PANE_WIDTH,
            onUpdateNavBarMustBeHidden = {},
        )
    }
    registerSelectPackageRoute(
        navController,
        navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    registerSelectSnippetRoute(
        navController,
        navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    registerEditPackageRoute(
        navController,
        navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
}

/** The width of the snippets list beside the detail pane, in dp. */
private const val LIST_PANE_WIDTH = 360f
