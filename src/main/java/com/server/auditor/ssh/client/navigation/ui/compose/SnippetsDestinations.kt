package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import snippets.registerEditPackageRoute
import snippets.registerSelectPackageRoute
import snippets.registerSelectSnippetRoute

/**
 * The snippets' destinations in the Vaults tab: the snippets screen ([SnippetsScreenContent]:
 * packages and snippets with its detail pane for the editors; its back returns to the entry below,
 * the Vaults screen that opened it), the package and snippet pickers, which hand the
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
        SnippetsScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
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
