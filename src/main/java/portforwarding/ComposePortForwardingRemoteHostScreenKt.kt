/*
 * Builds the remote-host step of the remote port-forwarding wizard. A navigation destination reads
 * the wizard data from its typed route and an optional host id from its saved state. It then shows
 * a scaffold that hosts a fragment, with the wizard data passed as the fragment's arguments. A
 * chosen host can arrive two ways: as a view model event or as the saved id. Both reach
 * onHostSelected, which clears the saved id and navigates on.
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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteHostArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteHostScreenViewModel
import ui.compose.components.tabletPanelWrapper
import app.helpers.collectAsEffect

@Composable
fun ComposePortForwardingRemoteHostScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    intermediateHostId: Long?,
    dismissDetailPane: () -> Unit = {},
    onHostSelected: (Any) -> Unit = {},
    viewModel: PortForwardingRemoteHostScreenViewModel = viewModel()
) {
    // Runs on every recomposition, so the shared instance is set before the fragment inside the
    // scaffold is composed.
    PortForwardingRemoteHostScreenViewModel.setInstance(viewModel)
    viewModel.inPanel = inPanel
    // This is the same object the effect below writes intermediateHostId into, so that id is also
    // visible through the view model.
    viewModel.wizardData = wizardData
    // Each HostSelected event hands its host value unchanged to onHostSelected, and the registered
    // route navigates to that value.
    viewModel.fragmentActions.collectAsEffect { event ->
        when (event) {
            is PortForwardingRemoteHostScreenViewModel.Event.HostSelected -> {
                onHostSelected(event.host)
            }
        }
    }
    // A host picked on another screen moves the wizard on to the port and address step.
    LaunchedEffect(intermediateHostId) {
        // A null id means nothing was picked, so the effect does nothing. Because the id is the
        // effect key, the effect runs again only when the id changes.
        intermediateHostId?.let {
            // The id is stored before the next route is built, so PortAndAddressForRemoteRuleRoute
            // carries it inside the wizard data.
            wizardData.intermediateHostId = it
            onHostSelected(
                PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute(
                    wizardData
                )
            )
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            PortForwardingRuleWizardTopBar(
                inPanel = inPanel,
                title = stringResource(R.string.remote_forwarding_title),
                onBack = dismissDetailPane
            )
        }
    ) { innerPaddings ->
        val bundle = PortForwardingRemoteHostArgs.Builder(wizardData).build().toBundle()
        // The caller's modifier is applied here as well as on the Scaffold, and the bundle is
        // rebuilt from wizardData on each recomposition of this content.
        AndroidFragment<PortForwardingRemoteHost>(
            arguments = bundle,
            modifier = modifier
                .padding(innerPaddings)
                .fillMaxSize()
        )
    }
}

fun NavGraphBuilder.registerRemoteHostForRemoteRuleRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The type map lets navigation encode and decode the wizardData field of the typed route. The
    // pop transitions reuse the forward ones.
    composable<PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry()),
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute>()
        // Null until some screen stores a Long under this key in this entry's saved state.
        val selectedHostId = SavedStateReader.read<Long>(navBackStackEntry, "selected_host_id")
        tabletPanelWrapper(navigationSuiteType) {
            ComposePortForwardingRemoteHostScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                intermediateHostId = selectedHostId,
                dismissDetailPane = remember(navController, dismissDetailPane) {
                    {
                        // With an entry below this one, back pops the stack. Otherwise this is the
                        // first screen of the graph, so the detail pane is closed instead.
                        if (navController.previousBackStackEntry != null) {
                            navController.popBackStack()
                        } else {
                            dismissDetailPane()
                        }
                    }
                },
                onHostSelected = remember(navController) {
                    {
                        // Clearing the id first matters. When the user returns here, the effect
                        // starts fresh, and a leftover id would navigate forward again at once.
                        navBackStackEntry.savedStateHandle["selected_host_id"] = null
                        navController.navigate(it)
                    }
                },
            )
        }
    }
}
