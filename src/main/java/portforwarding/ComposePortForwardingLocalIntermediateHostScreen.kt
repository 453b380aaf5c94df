/*
 * Shows the intermediate-host step of the local port-forwarding wizard and registers it as a
 * navigation destination. The registration reads the route's wizard data and a host id from the
 * back-stack entry's saved state, then builds back and forward callbacks around the nav
 * controller. The screen embeds a fragment in a Scaffold with the wizard top bar and passes it the
 * wizard data as a bundle. Host selections from the view model's fragment actions leave through
 * onAction. When a host id arrives, it is written into the wizard data before navigating to the
 * destination-host step.
 */
package portforwarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.helpers.collectAsEffect
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRuleArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalIntermediateHostScreenViewModel
import ui.compose.components.tabletPanelWrapper

/**
 * One onAction callback receives both the host picked through the view model and the next wizard
 * route; the model defaults to the one scoped by viewModel().
 */
@Composable
fun ComposePortForwardingLocalIntermediateHostScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    intermediateHostId: Long?,
    onBack: () -> Unit = {},
    onAction: (Any) -> Unit = {},
    model: PortForwardingLocalIntermediateHostScreenViewModel = viewModel(),
) {
    // Both lines run on every recomposition, before the model's events are collected.
    PortForwardingLocalIntermediateHostScreenViewModel.attach(model)
    model.inPanel = inPanel

    // remember keyed on onAction keeps the same handler block until the callback itself changes.
    collectAsEffect(
        flow = model.fragmentActions,
        block = remember(onAction) {
            { event ->
                when (event) {
                    is PortForwardingLocalIntermediateHostScreenViewModel.Event.HostSelected -> {
                        onAction(event.host)
                    }
                }
            }
        }
    )

    // Once an intermediate host is picked, continue to the destination host step
    LaunchedEffect(intermediateHostId) {
        // The effect restarts whenever the id changes; a null id means no host was picked yet, so
        // the screen stays on this step.
        if (intermediateHostId != null) {
            wizardData.intermediateHostId = intermediateHostId
            // The id is stored on wizardData before the next route is built from it, so the
            // destination-host step receives it.
            onAction(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute(wizardData))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            PortForwardingRuleWizardTopBar(
                inPanel = inPanel,
                title = stringResource(R.string.local_forwarding_title),
                onBack = onBack,
            )
        }
    ) { innerPaddings ->
        val localRuleWizardData = PortForwardingDataForLocalRuleArgs.Builder(wizardData).build()
        // The fragment gets the wizard data only through this bundle; the empty onUpdate means
        // later recompositions change nothing on it.
        AndroidFragment<PortForwardingLocalIntermediateHost>(
            modifier = modifier
                .padding(innerPaddings)
                .fillMaxSize(),
            arguments = localRuleWizardData.toBundle(),
            onUpdate = {}
        )
    }
}

/**
 * The type map lets navigation encode the PortForwardingWizardData argument of the route, and the
 * same transitions serve both push and pop.
 */
fun NavGraphBuilder.registerPortForwardingLocalIntermediateHost(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    composable<PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry()),
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        val route = it.toRoute<PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute>()
        // The id read here becomes intermediateHostId, whose non-null value makes the screen move
        // forward.
        val selectedHostId = SavedStateReader.read<Long>(it, "selected_host_id")

        tabletPanelWrapper(navigationSuiteType = navigationSuiteType) {
            // The top bar is told it sits in a panel only when the navigation suite is a rail.
            val inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail

            val onBack: () -> Unit = remember(navController, dismissDetailPane) {
                {
                    // With no earlier entry this screen is the root of the pane, so back closes
                    // the detail pane instead of popping.
                    if (navController.previousBackStackEntry == null) {
                        dismissDetailPane()
                    } else {
                        navController.popBackStack()
                    }
                }
            }

            val onNavigate = remember(navController) {
                { route: Any ->
                    // Cleared before moving on, so coming back to this step does not go forward again.
                    it.savedStateHandle.remove<Long>("selected_host_id")
                    navController.navigate(route)
                }
            }

            ComposePortForwardingLocalIntermediateHostScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = inPanel,
                wizardData = route.wizardData,
                intermediateHostId = selectedHostId,
                onBack = onBack,
                onAction = onNavigate,
            )
        }
    }
}
