/*
 * Hosts a multi-key editor as a navigation destination. registerEditMultiKeyRoute decodes an
 * EditMultiKeyRoute from the back stack entry and renders ComposeMultiKeyEditorScreen. That screen
 * seeds the shared view model with an SshMultiKeyItem built from the route and shows
 * PublicKeysFragment as its body. The top bar's save button sends Save to the model, and a Close
 * emitted on the model's fragmentActions flow navigates back and reports a data change. The panel
 * flag picks the back icon and bar color, and is also passed to the fragment.
 */
package keychain

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import app.publickeys.PublicKeysFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import ui.compose.components.tabletPanelWrapper
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

@Composable
fun ComposeMultiKeyEditorScreen(
    route: KeychainNavGraphRoute.EditMultiKeyRoute,
    onEditingIdChanged: (Long) -> Unit = {},
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    model: ComposeMultiKeyEditorScreenViewModel = viewModel(),
) {
    // Runs on each recomposition and registers the model before the Scaffold content below creates
    // the fragment.
    ComposeMultiKeyEditorScreenViewModel.setInstance(model)
    // Rebuilt from the route's id, name, username, type and vault key id on every composition, so
    // the model's item always mirrors the route arguments.
    model.multiKey = SshMultiKeyItem(
        route.id,
        route.name,
        route.username,
        route.type,
        route.vaultKeyId,
    )

    // Read once per composition; the top bar shows the save button only while this is true.
    val isSaveEnabled = model.isSaveEnabled

    // Close is the only action handled: it navigates back first, then calls onDataChanged so
    // listeners refresh after leaving the editor.
    fun handleResult(result: ComposeMultiKeyEditorScreenViewModel.FragmentAction) {
        when (result) {
            ComposeMultiKeyEditorScreenViewModel.FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }
        }
    }

    // Routes each FragmentAction emitted by the model to handleResult.
    model.fragmentActions.collectAsEffect { fragmentAction ->
        handleResult(fragmentAction)
    }

    // Keyed on Unit, so this runs once when the screen enters composition and does not rerun for a
    // new route on the same entry.
    LaunchedEffect(Unit) {
        // The route id is prefixed before hashing, so an id of 5 hashes the string "multikey5";
        // the Int hash is widened to Long for the callback.
        val multiKeyCompositeRuntimeId = "multikey${route.id}".hashCode().toLong()
        onEditingIdChanged(multiKeyCompositeRuntimeId)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MultiKeyEditorTopAppBar(
                onBackClick = onBackClick,
                isSaveEnabled = isSaveEnabled,
                onSaveClick = {
                    model.sendComposeAction(ComposeMultiKeyEditorScreenViewModel.ComposeAction.Save)
                    onDataChanged()
                },
                isInPanel = isInPanel
            )
        },
        content = { innerPaddings ->
            val fragmentArguments = Bundle().apply {
                // The fragment reads panel mode from this argument key.
                putBoolean("isInPanel", isInPanel)
            }

            val fragmentModifier = modifier
                .padding(innerPaddings)
                .fillMaxHeight()

            AndroidFragment<PublicKeysFragment>(
                modifier = fragmentModifier,
                arguments = fragmentArguments,
                onUpdate = { },
            )
        }
    )
}

/**
 * Top bar whose icon, save action and background depend on whether the editor sits in a panel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MultiKeyEditorTopAppBar(onBackClick: () -> Unit, isSaveEnabled: Boolean, onSaveClick: () -> Unit, isInPanel: Boolean) {
    // Title content comes from MultiKeyEditorSingletons and is cast to a composable lambda.
    TopAppBar(
        title = MultiKeyEditorSingletons.INSTANCE.titleContent as @Composable () -> Unit,
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // A back arrow is shown full screen and a close icon in a panel; both use the same
                // back content description.
                Icon(
                    if (!isInPanel) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close,
                    stringResource(id = R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // Rendered only when saving is enabled; the button's content also comes from the
                // singleton.
                IconButton(onClick = onSaveClick, content = MultiKeyEditorSingletons.INSTANCE.saveButtonContent as @Composable () -> Unit)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isInPanel) AppTheme.colors.panelBackground else AppTheme.colors.background
        )
    )
}

/**
 * Registers the editor destination with the shared ScreenTransitions for both push and pop.
 */
fun NavGraphBuilder.registerEditMultiKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<KeychainNavGraphRoute.EditMultiKeyRoute>(
        typeMap = KeychainNavGraphRoute.EditMultiKeyRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition},
        popEnterTransition = {ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition}
    ) { entry ->
        val route = entry.toRoute<KeychainNavGraphRoute.EditMultiKeyRoute>()
        tabletPanelWrapper(navigationSuiteType) {
            // Panel mode applies only when the navigation suite is a rail.
            val isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail
            ComposeMultiKeyEditorScreen(
                route = route,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = isInPanel,
                modifier = Modifier.fillMaxWidth(),
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // Pops only when an earlier entry exists to return to.
                        navController.popBackStack()
                    } else {
                        // With no previous entry, such as when the editor is the first screen in
                        // the detail pane, the pane is dismissed instead.
                        dismissDetailPane()
                    }
                },
                onDataChanged = onDataChanged,
            )
        }
    }
}
