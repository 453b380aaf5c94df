package portforwarding

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import bridges.unbox

/** The rule wizard's first step in the rules screen's detail pane: the choice of the rule's type. */
fun NavGraphBuilder.PortForwardingTypeSelectorScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    PortForwardingTypeSelectorScreenKt.registerTypeSelectionScreenRoute(
        this,
        navController,
        unbox(navigationSuiteType),
        dismissDetailPane,
    )
}
