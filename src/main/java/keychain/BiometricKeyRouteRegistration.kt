package keychain

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The biometric key generator's route, as the Kotlin graphs call it (the Java side takes the suite type as its string). */
fun NavGraphBuilder.registerGenerateBiometricKeyRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = BiometricKeyGeneratorScreenKt.registerGenerateBiometricKeyRoute(
    this,
    navController,
    bridges.unbox(navigationSuiteType),
    onDataChanged,
    dismissDetailPane,
)
