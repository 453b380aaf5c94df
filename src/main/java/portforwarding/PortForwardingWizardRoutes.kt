package portforwarding

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import bridges.unbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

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

/** The local rule's port-and-address step. */
fun NavGraphBuilder.PortForwardingDataForLocalRuleScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    ComposablePortForwardingDataForLocalRuleScreenKt.registerPortAndAddressForLocalRuleRoute(
        this,
        navController,
        unbox(navigationSuiteType),
        dismissDetailPane,
    )
}

/** The local rule's intermediate host step. */
fun NavGraphBuilder.PortForwardingLocalIntermediateHostScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerPortForwardingLocalIntermediateHost(navController, navigationSuiteType, dismissDetailPane)

/** The top bar of a wizard step after the first: title and a back button. */
@Composable
fun PortForwardingRuleWizardTopBar(inPanel: Boolean, title: String, onBack: () -> Unit) {
    PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, inPanel, title, onBack, currentComposer, 0, 0)
}

/** The local rule's destination step. */
fun NavGraphBuilder.PortForwardingLocalDestinationHostScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = ComposePortForwardingLocalDestinationHostScreenKt.registerPortForwardingLocalDestinationHost(
    this, navController, unbox(navigationSuiteType), dismissDetailPane,
)

/** The wizard's label step, which saves the rule. */
fun NavGraphBuilder.PortForwardingLabelForRuleScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = ComposePortForwardingLabelForRuleScreenKt.registerPortForwardingLabelForRuleRoute(
    this, navController, unbox(navigationSuiteType), dismissDetailPane,
)

/** The host picker of the wizard's host steps; the picked host goes back to the step that opened it. */
fun NavGraphBuilder.PortForwardingHostSelectorScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerIntermediateHostSelectorRoute(navController, navigationSuiteType, dismissDetailPane)

/** The dynamic rule's local port step. */
fun NavGraphBuilder.PortForwardingLocalPortForDynamicScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = ComposePortForwardingLocalPortForDynamicScreenKt.registerLocalPortForDynamicRuleRoute(
    this, navController, unbox(navigationSuiteType), dismissDetailPane,
)

/** The dynamic rule's intermediate host step. */
fun NavGraphBuilder.PortForwardingIntermediateHostForDynamicRuleScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerIntermediateHostForDynamicRuleRoute(navController, navigationSuiteType, dismissDetailPane)

/** The remote rule's host step. */
fun NavGraphBuilder.PortForwardingRemoteHostScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = registerRemoteHostForRemoteRuleRoute(navController, navigationSuiteType, dismissDetailPane)

/** The remote rule's port-and-address step. */
fun NavGraphBuilder.PortForwardingPortAndAddressScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = ComposePortForwardingPortAndAddressScreenKt.registerPortAndAddressForRemoteRuleRoute(
    this, navController, unbox(navigationSuiteType), dismissDetailPane,
)

/** The remote rule's destination step. */
fun NavGraphBuilder.PortForwardingRemoteDestinationHostScreen(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) = ComposePortForwardingRemoteDestinationHostScreenKt.registerDestinationHostForRemoteRuleRoute(
    this, navController, unbox(navigationSuiteType), dismissDetailPane,
)
