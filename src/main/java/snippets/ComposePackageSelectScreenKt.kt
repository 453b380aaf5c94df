/*
 * Shows a package picker that hosts the PackageSelector fragment inside a Compose Scaffold with a
 * back-arrow top bar, and registers it as a typed navigation destination. The view model's
 * fragmentActions flow reports a chosen package id, which the screen passes to onPackageSelected.
 * The route then stores that id in the previous back stack entry's saved state under
 * "selected_package_id" and pops back, or dismisses the detail pane when nothing lies below it.
 * The route also reads that key from its own saved state and, when it holds an id, does the same
 * hand-back.
 */
package snippets

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.helpers.collectAsEffect
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.PackageSelector
import com.server.auditor.ssh.client.navigation.PackageSelectorArgs
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import ui.compose.components.tabletPanelWrapper

@Composable
fun ComposePackageSelectScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    targetVaultKeyId: VaultKeyId,
    onBack: () -> Unit = {},
    onPackageSelected: (Long) -> Unit = {},
    model: PackageSelectScreenViewModel = viewModel(),
) {
    // Runs on every recomposition, like the inPanel assignment below, so the view model gets the
    // current inPanel value each time.
    PackageSelectScreenViewModel.attach(model)
    model.inPanel = inPanel
    // Each PackageSelected event is forwarded as its packageId. The when has a single branch, so
    // any new FragmentAction subtype needs a branch here.
    collectAsEffect(
        model.fragmentActions
    ) { event ->
        when (event) {
            is PackageSelectScreenViewModel.FragmentAction.PackageSelected ->
                onPackageSelected(event.packageId)
        }
    }
    // The fragment args are rebuilt on each recomposition of the content lambda from
    // targetVaultKeyId and a fixed false first argument.
    Scaffold(
        modifier = modifier,
        topBar = { PackageSelectTopAppBar(onBack, inPanel) }
    ) { innerPaddings ->
        val args = PackageSelectorArgs.Builder(
            false,
            targetVaultKeyId
        ).build()

        // The caller's modifier is applied both to the Scaffold and to the fragment, which also
        // gets the Scaffold's inner paddings so it sits below the top bar.
        AndroidFragment<PackageSelector>(
            modifier = modifier.padding(innerPaddings),
            arguments = args.toBundle(),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageSelectTopAppBar(
    onBack: () -> Unit,
    inPanel: Boolean
) {
    // Matches the bar to the panel background when shown in a panel, otherwise to the normal
    // screen background.
    val actionButtonColor = if (inPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    // Only the container color is overridden; the other bar colors keep their defaults.
    val actionButtonColors = TopAppBarDefaults.topAppBarColors(
        containerColor = actionButtonColor,
    )
    TopAppBar(
        title = { Text(text = stringResource(R.string.common_select_the_package)) },
        navigationIcon = {
            IconButton(
                onClick = { onBack() }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null
                )
            }
        },
        colors = actionButtonColors,
    )
}

/**
 * The scope parameter is unused. The pop variants return the same enter and exit transitions, so
 * going back animates like going forward.
 */
private fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    ScreenTransitions.instance.enterTransition

private fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    ScreenTransitions.instance.exitTransition

private fun popEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    ScreenTransitions.instance.enterTransition

private fun popExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    ScreenTransitions.instance.exitTransition

/**
 * Pops only when an entry exists below this one. If this screen is the root of its stack, the
 * detail pane is dismissed instead.
 */
private fun navigateBackOrDismiss(
    navController: NavHostController,
    dismissDetailPane: () -> Unit,
) {
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        dismissDetailPane()
    }
}

// Hands the selected package id back to the previous screen before leaving.
private fun selectPackageAndNavigateBack(
    navController: NavHostController,
    dismissDetailPane: () -> Unit,
    id: Long,
) {
    // If there is no previous entry, nothing is stored, and navigation still proceeds through the
    // dismiss path.
    navController.previousBackStackEntry?.savedStateHandle?.set("selected_package_id", id)

    navigateBackOrDismiss(navController, dismissDetailPane)
}


/**
 * The caller supplies the nav controller for popping and the pane-dismiss callback used when the
 * stack has nothing below.
 */
fun NavGraphBuilder.registerSelectPackageRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // typeMap is passed for decoding the route's arguments. There are no deep links, and
    // sizeTransform is null, so no size animation is applied between routes.
    composable<SnippetsNavGraphRoute.SelectPackageRoute>(
        typeMap = SnippetsNavGraphRoute.SelectPackageRoute.typeMap,
        deepLinks = emptyList(),
        popEnterTransition = ::popEnterTransition,
        popExitTransition = ::popExitTransition,
        enterTransition = ::enterTransition,
        exitTransition = ::exitTransition,
        sizeTransform = null,
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.SelectPackageRoute>()
        // Reads from this route's own entry, not the previous one. A null result means no id is
        // pending.
        val selectedPackageId: Long? = SavedStateReader.read(navBackStackEntry, "selected_package_id")

        // Keyed on the id, so it re-runs only when the read value changes. A null value does
        // nothing.
        LaunchedEffect(selectedPackageId) {
            selectedPackageId?.let { id ->
                selectPackageAndNavigateBack(navController, dismissDetailPane, id)
            }
        }

        // inPanel is true only with a navigation rail layout; other suite types render the screen
        // as a normal page.
        tabletPanelWrapper(navigationSuiteType) {
            ComposePackageSelectScreen(
                targetVaultKeyId = route.targetVaultKeyId,
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                modifier = Modifier.fillMaxSize(),
                onBack = { navigateBackOrDismiss(navController, dismissDetailPane) },
                onPackageSelected = {
                    selectPackageAndNavigateBack(navController, dismissDetailPane, it)
                }
            )
        }
    }
}
