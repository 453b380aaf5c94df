package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * The hosts routes whose registration stands in the Java screens, as the NavGraphBuilder
 * extensions the Kotlin graphs call (the Java side takes the navigation suite type as its string).
 */
fun NavGraphBuilder.registerCharsetManagerRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit = {},
) {
    ComposeCharsetManagerScreenKt.registerCharsetManagerRoute(
        this,
        navController,
        bridges.unbox(navigationSuiteType),
        dismissDetailPane,
    )
}

fun NavGraphBuilder.registerColorSchemeManagerRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit = {},
) {
    ColorSchemeManagerScreenKt.registerColorSchemeManagerRoute(
        this,
        navController,
        bridges.unbox(navigationSuiteType),
        dismissDetailPane,
    )
}
