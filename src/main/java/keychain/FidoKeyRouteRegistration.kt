package keychain

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The FIDO2 key generator's route, as the Kotlin graphs call it (the Java side takes the suite type as its string). */
fun NavGraphBuilder.registerGenerateWebAuthnKeyRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeWebAuthnKeyGeneratorScreenKt.registerGenerateFidoKeyRoute(
    this,
    navController,
    bridges.unbox(navigationSuiteType),
    onDataChanged,
    dismissDetailPane,
)
