package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import keychain.registerEditSshKeyRoute
import keychain.registerGenerateSshKeyRoute
import keychain.registerPasteCertificateRoute
import keychain.registerPasteSshKeyRoute
import keychain.registerSelectKeyRoute

/**
 * The keychain's destinations in the Vaults tab: the keychain screen ([KeychainScreenContent]; its
 * back returns to the entry below, the Vaults screen that opened it), the key generator, which opens the generated key
 * in the key editor, the key and certificate paste forms and the key picker. The layout is compact on phones (navigation bar) and a rail otherwise.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.addKeychainDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    val navigationSuiteType =
        if (isCompact) NavigationSuiteType.NavigationBar else NavigationSuiteType.NavigationRail
    composable<KeychainNavGraphRoute.KeychainRoute>(
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        KeychainScreenContent(isRoot = isCompact, navController = navController, onAction = {})(PaneContentScope(this))
    }
    registerGenerateSshKeyRoute(navController, navigationSuiteType)
    // The generated key opens in the key editor.
    registerEditSshKeyRoute(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = {},
        dismissDetailPane = { navController.popBackStack() },
    )
    registerPasteSshKeyRoute(navController, navigationSuiteType)
    registerPasteCertificateRoute(navController, navigationSuiteType)
    registerSelectKeyRoute(navController, navigationSuiteType, dismissDetailPane = { navController.popBackStack() })
}
