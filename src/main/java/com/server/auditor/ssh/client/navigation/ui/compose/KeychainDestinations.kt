package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import keychain.registerGenerateSshKeyRoute
import keychain.registerPasteCertificateRoute
import keychain.registerPasteSshKeyRoute
import keychain.registerSelectKeyRoute

/**
 * The keychain's destinations in the Vaults tab: the key generator, which opens the generated key
 * in the editor, the key and certificate paste forms and the key picker. The layout is compact on phones (navigation bar) and a rail otherwise.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.addKeychainDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    val navigationSuiteType =
        if (isCompact) NavigationSuiteType.NavigationBar else NavigationSuiteType.NavigationRail
    registerGenerateSshKeyRoute(navController, navigationSuiteType)
    registerPasteSshKeyRoute(navController, navigationSuiteType)
    registerPasteCertificateRoute(navController, navigationSuiteType)
    registerSelectKeyRoute(navController, navigationSuiteType, dismissDetailPane = { navController.popBackStack() })
}
