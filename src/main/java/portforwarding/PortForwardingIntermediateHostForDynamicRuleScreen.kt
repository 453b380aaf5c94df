/*
 * Embeds the fragment for choosing an intermediate host in the dynamic forwarding wizard inside a
 * Compose screen, and registers the route that shows it. The route decodes the wizard data and
 * reads a host id saved under "selected_host_id" on its back stack entry, then passes both to the
 * screen. Once an id is present, the screen writes it into the wizard data and asks to move on to
 * the label step. Fragment results reach the screen through the view model and are forwarded as
 * navigation targets. The route's handler clears the saved id before each navigation.
 */
package portforwarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHostArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingIntermediateHostForDynamicRuleScreenViewModel
import ui.compose.components.tabletPanelWrapper

@Composable
fun ComposePortForwardingIntermediateHostForDynamicRuleScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    hostId: Long?,
    onBack: () -> Unit = {},
    onEvent: (Any) -> Unit = {},
    model: PortForwardingIntermediateHostForDynamicRuleScreenViewModel = viewModel(),
) {
    // Runs on every recomposition, as does the next assignment, so the model always sees the
    // current panel flag.
    PortForwardingIntermediateHostForDynamicRuleScreenViewModel.register(model)
    model.inPanel = inPanel
    model.fragmentActions.collectAsEffect { event ->
        when (event) {
            is PortForwardingIntermediateHostForDynamicRuleScreenViewModel.Event.Result -> {
                // The result value is passed on unchanged; in the registered route, onEvent
                // navigates to it.
                onEvent(event.value)
            }
        }
    }
    // Keyed on hostId, so it reruns only when a different id arrives; a null id means no host was
    // picked and nothing happens.
    LaunchedEffect(hostId) {
        hostId?.let {
            // This mutates the shared wizardData object, so the label route built next carries the
            // chosen host.
            wizardData.intermediateHostId = it
            onEvent(PortForwardingNavGraphRoute.LabelForRuleRoute(wizardData))
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            PortForwardingRuleWizardTopBar(
                inPanel = inPanel,
                title = stringResource(R.string.dynamic_forwarding_title),
                onBack = onBack
            )
        }
    ) { innerPaddings ->
        val arguments = PortForwardingDynamicRuleIntermediateHostArgs.Builder(wizardData).build().toBundle()
        // Chains the caller's modifier with the scaffold padding so the fragment sits below the
        // top bar and fills the rest.
        val contentModifier = modifier.padding(innerPaddings).fillMaxSize()
        // The fragment receives the wizard data only through this bundle, and onUpdate does
        // nothing.
        AndroidFragment<PortForwardingDynamicRuleIntermediateHost>(
            contentModifier,
            arguments = arguments,
            onUpdate = {}
        )
    }
}

fun NavGraphBuilder.registerIntermediateHostForDynamicRuleRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The type map lets the custom wizard data type be encoded into and decoded from the route.
    composable<PortForwardingNavGraphRoute.IntermediateHostForDynamicRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry()),
        deepLinks = emptyList(),
        enterTransition = { ScreenTransitions.instance.getEnterTransition() },
        exitTransition = { ScreenTransitions.instance.getExitTransition() },
        popEnterTransition = { ScreenTransitions.instance.getEnterTransition() },
        popExitTransition = { ScreenTransitions.instance.getExitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.IntermediateHostForDynamicRuleRoute>()
        // Yields null until a host id has been saved on this entry.
        val hostId = SavedStateReader.read<Long>(navBackStackEntry, "selected_host_id")
        tabletPanelWrapper(navigationSuiteType) {
            // The screen is drawn as a panel only for the navigation rail layout.
            val inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail
            val contentModifier = Modifier.fillMaxSize()
            // onEvent removes the saved host id before navigating, so the same selection is not
            // read again when this entry is shown again.
            ComposePortForwardingIntermediateHostForDynamicRuleScreen(
                contentModifier,
                inPanel,
                route.wizardData,
                hostId,
                onBack = {
                    navController.previousBackStackEntry?.let {
                        // With no earlier entry to pop back to, onBack dismisses the detail pane
                        // instead.
                        navController.popBackStack()
                    } ?: run { dismissDetailPane() }
                },
                onEvent = { event ->
                    navBackStackEntry.savedStateHandle.remove<Long>("selected_host_id")
                    navController.navigate(event)
                }
            )
        }
    }
}
