/*
 * Wraps the fragment-based rule form in a Compose screen and registers it as a typed navigation
 * destination. The view model is the channel between them. The screen sends requests (Save,
 * HostSelected) into it, and the form's actions come back out as ShowRoute or Finish. The
 * destination turns those actions into navigation, or into a data-changed notice, the onSaved
 * report and closing the pane, in that order. The save button's enabled state follows the model's
 * saveButtonState.
 */
package portforwarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.helpers.collectAsEffect
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreen
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreenArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRuleEditorScreenViewModel
import ui.compose.components.tabletPanelWrapper

/**
 * The rule editor: a top bar with back and save around the editor's form (a fragment). Save goes
 * to the form's presenter; the form's routes (the host picker) open in this graph, and the host
 * picked there comes back to the form. When the form is done, [onSaved] gets the rule's id and
 * the editor closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposePortForwardingRuleEditorScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    selectedHostId: Long?,
    onBack: () -> Unit,
    onRoute: (Any) -> Unit,
    onFinished: () -> Unit,
    model: PortForwardingRuleEditorScreenViewModel = viewModel(),
) {
    // Both lines run on every recomposition, so the model always holds the latest inPanel value
    // before the Scaffold hosting the fragment is composed.
    PortForwardingRuleEditorScreenViewModel.attach(model)
    model.isInPanel = inPanel
    // collectAsStateWithLifecycle stops collecting below STARTED, so the button keeps its last
    // state while the screen is in the background.
    val isSaveEnabled by model.saveButtonState.collectAsStateWithLifecycle()

    // ShowRoute goes to onRoute, which the destination hands to navController.navigate. Finish
    // goes to onFinished.
    model.fragmentActions.collectAsEffect { action ->
        when (action) {
            is PortForwardingRuleEditorScreenViewModel.FragmentAction.ShowRoute -> onRoute(action.route)
            PortForwardingRuleEditorScreenViewModel.FragmentAction.Finish -> onFinished()
        }
    }

    // A host picked in the host picker comes back once per distinct id.
    LaunchedEffect(selectedHostId) {
        // A null id sends nothing. The effect also starts again when the screen re-enters
        // composition with an id still saved, for example id 42 after returning from another
        // route, which sends HostSelected(42) again.
        selectedHostId?.let {
            model.sendEditorRequest(PortForwardingRuleEditorScreenViewModel.EditorRequest.HostSelected(it))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.pfrules_edit_rule_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = { model.sendEditorRequest(PortForwardingRuleEditorScreenViewModel.EditorRequest.Save) },
                        enabled = isSaveEnabled,
                    ) {
                        // saveIcon is cast to a function of Composer and Int and called with
                        // currentComposer and 0. The cast is unchecked, so a value of another
                        // shape fails only when this line runs.
                        @Suppress("UNCHECKED_CAST")
                        (ComposableSingletonsRuleEditorScreen.INSTANCE.saveIcon as (androidx.compose.runtime.Composer, Int) -> Unit)(currentComposer, 0)
                    }
                },
            )
        },
    ) { paddings ->
        AndroidFragment<PortForwardingRuleEditorScreen>(
            modifier = Modifier.padding(paddings).fillMaxSize(),
            arguments = PortForwardingRuleEditorScreenArgs.Builder(wizardData).build().toBundle(),
        )
    }
}

/** The rule editor's route in the rules screen's detail pane. */
fun NavGraphBuilder.PortForwardingRuleEditorScreen(
    navController: NavHostController,
    onSaved: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap entry lets navigation write and read PortForwardingWizardData inside the route.
    // Entering and popping use the same pair of transitions.
    composable<PortForwardingNavGraphRoute.EditRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry()),
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { entry ->
        val route = entry.toRoute<PortForwardingNavGraphRoute.EditRuleRoute>()
        // This is read on every recomposition of the entry, so an id the host picker leaves under
        // this key reaches the screen.
        val selectedHostId = SavedStateReader.read<Long>(entry, "selected_host_id")
        tabletPanelWrapper(navigationSuiteType) {
            // Back pops while an earlier entry exists, and otherwise closes the pane. onFinished
            // reports the data change before passing idOfExistRule, which may be null, and closes
            // the pane last.
            ComposePortForwardingRuleEditorScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                selectedHostId = selectedHostId,
                onBack = {
                    if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
                },
                onRoute = { navController.navigate(it) },
                onFinished = {
                    onDataChanged()
                    onSaved(route.wizardData.idOfExistRule)
                    dismissDetailPane()
                },
            )
        }
    }
}
