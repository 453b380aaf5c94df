package keychain

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The keychain routes whose registration stands in the Java screens, as the NavGraphBuilder
 * extensions the Kotlin graphs call (the Java side takes the navigation suite type as its string).
 */
fun NavGraphBuilder.registerGenerateSshKeyRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit = {},
    dismissDetailPane: () -> Unit = {},
) {
    ComposeSshKeyGeneratorScreenKt.registerGenerateSshKeyRoute(
        this,
        navController,
        bridges.unbox(navigationSuiteType),
        onDataChanged,
        dismissDetailPane,
    )
}

/** The pasted key goes back to the screen below (the key editor) as its result. */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.registerPasteSshKeyRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit = {},
    dismissDetailPane: () -> Unit = {},
) {
    ComposeSshKeyPasteScreenKt.registerPasteSshKeyRoute(
        this,
        navController,
        bridges.unbox(navigationSuiteType),
        dismissDetailPane,
    )
}

/** The pasted certificate goes back to the screen below (a key editor) as its result. */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.registerPasteCertificateRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit = {},
    dismissDetailPane: () -> Unit = {},
) {
    ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute(
        this,
        navController,
        bridges.unbox(navigationSuiteType),
        dismissDetailPane,
    )
}

/** Exports the key to the host picked before it; leaving the exporter refreshes the list below. */
fun NavGraphBuilder.registerKeyHostExporterRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    ComposeSshKeyExporterScreenKt.registerKeyHostExporterRoute(
        this,
        navController,
        bridges.unbox(navigationSuiteType),
        onDataChanged,
        dismissDetailPane,
    )
}
