/*
 * Shows the identity editor as a Compose screen that hosts IdentityEditorFragment inside a
 * Scaffold with its own top bar, and registers it as a typed navigation route.
 * registerEditIdentityRoute decodes the route and a saved-state value, then hands them to
 * EditIdentityRouteContent, which calls ComposableIdentityEditorScreen. The screen attaches the
 * view model, forwards each event from its fragmentActions flow to the caller's callbacks through
 * handleViewModelEvent, and pushes a chosen identity id back into the model. The fragment gets
 * different arguments for a new identity than for an existing one.
 */
package keychain

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import ui.compose.components.tabletPanelWrapper
import app.helpers.collectAsEffect
import app.di.RepositoryProvider
import app.keychain.IdentityEditorFragment
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * These four helpers take the transition scope but do not read it, so push and pop share the same
 * enter and exit transitions from ScreenTransitions.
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
 * Do-nothing defaults, so callers of the screen and route may leave these callbacks out.
 */
private fun ignoreIdChange(id: Long?) = Unit
private fun ignoreLongValue(id: Long) = Unit
private fun noOpAction() = Unit

/**
 * The model is told about the dismissal first, and only then is the caller's onDismissed run.
 */
private fun closeEditor(model: IdentityEditorScreenViewModel, onDismissed: () -> Unit) {
    model.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.DismissEditorAction)
    onDismissed()
}

/**
 * Routes each editor event to one callback path; Close runs onBackClick and then onDismissed, so
 * navigation goes back before the dismissal is reported.
 */
private fun handleViewModelEvent(
    onBackClick: () -> Unit,
    onDismissed: () -> Unit,
    onSelectedIdChanged: (Long) -> Unit,
    onNavigateToSelectSshKey: (VaultKeyId, SelectPurpose) -> Unit,
    event: IdentityEditorScreenViewModel.EditorEvent,
) {
    when (event) {
        IdentityEditorScreenViewModel.EditorEvent.Close -> {
            onBackClick.invoke()
            onDismissed.invoke()
        }

        is IdentityEditorScreenViewModel.EditorEvent.IdentityIdChanged -> {
            onSelectedIdChanged.invoke(event.identityId)
        }

        is IdentityEditorScreenViewModel.EditorEvent.SshKeySelected -> {
            onNavigateToSelectSshKey.invoke(event.vaultKeyId, event.purpose)
        }
    }
}

/**
 * A null editingId means a new identity is being created, and only then are shouldBeLocked and
 * vaultKeyId passed on to the fragment.
 */
@Composable
fun ComposableIdentityEditorScreen(
    editingId: Long? = null,
    onEditingIdChanged: (Long?) -> Unit = ::ignoreIdChange,
    vaultKeyId: VaultKeyId = VaultKeyId.empty(),
    inPanel: Boolean,
    selectedIdentityId: Long?,
    shouldBeLocked: Boolean = false,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit = ::noOpAction,
    onBackClick: () -> Unit,
    onSelectedIdChanged: (Long) -> Unit = ::ignoreLongValue,
    onNavigateToSelectSshKey: (VaultKeyId, SelectPurpose) -> Unit,
    model: IdentityEditorScreenViewModel = viewModel()
) {
    // These run on every recomposition, so the model always holds the current panel mode.
    IdentityEditorScreenViewModel.attach(model)
    model.setInPanel(inPanel)

    // Events from the fragment side arrive here and are turned into the caller's navigation and
    // data callbacks.
    model
        .fragmentActions
        .collectAsEffect(
            block = { event ->
                handleViewModelEvent(
                    onBackClick = onBackClick,
                    onDismissed = onDismissed,
                    onSelectedIdChanged = onSelectedIdChanged,
                    onNavigateToSelectSshKey = onNavigateToSelectSshKey,
                    event = event
                )
            }
        )

    // Re-runs whenever editingId changes and reports a derived value, not the raw id: editingId 7
    // reports the hash of "identity7" widened to Long, and null reports null.
    LaunchedEffect(editingId) {
        onEditingIdChanged(editingId?.let { ("identity$it").hashCode().toLong() })
    }

    // Keyed on the id, so the action is sent once per distinct non-null value, and a null id sends
    // nothing.
    LaunchedEffect(selectedIdentityId) {
        if (selectedIdentityId != null) {
            model.sendComposeAction(
                IdentityEditorScreenViewModel.ComposeAction.SelectedIdentityAction(
                    selectedIdentityId
                )
            )
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            IdentityEditorTopAppBar(
                onBackClick = onBackClick,
                onCloseClick = { closeEditor(model, onDismissed) },
                isLocked = shouldBeLocked,
                isNew = editingId == null,
                inPanel = inPanel
            )
        }
    ) { paddings ->
        if (editingId == null) {
            // New identity: the lock flag and target vault key come from the caller.
            val arguments = Bundle()
            arguments.putBoolean("bundle_vault_should_be_locked", shouldBeLocked)
            arguments.putParcelable("bundle_vault_key_id_to_be_locked", vaultKeyId)
            AndroidFragment<IdentityEditorFragment>(
                modifier = modifier.padding(paddings),
                arguments = arguments
            )
        } else {
            // The lookup runs in the composition body without remember, so it repeats on each
            // recomposition of this content.
            val identity = RepositoryProvider.getInstance().syncManager.findIdentity(editingId)
            val arguments = Bundle()
            // An existing identity is never locked and gets an empty vault key, whatever
            // shouldBeLocked says.
            arguments.putBoolean("bundle_vault_should_be_locked", false)
            arguments.putParcelable(
                "bundle_vault_key_id_to_be_locked",
                VaultKeyId.empty()
            )
            arguments.putParcelable("ARG_IDENTITY", identity)
            AndroidFragment<IdentityEditorFragment>(
                modifier = modifier.padding(paddings),
                arguments = arguments
            )
        }
    }
}

/**
 * The title picks the create or edit string from isNew, and the close action runs whatever
 * onCloseClick does, which here goes through closeEditor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IdentityEditorTopAppBar(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    isLocked: Boolean,
    isNew: Boolean,
    inPanel: Boolean,
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(
                    if (isNew) R.string.create_new_identity
                    else R.string.edit_ssh_identity
                ),
                style = AppTheme.typography.topAppBarTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The icon shown depends on the lock and panel flags, while the click always goes
                // to onBackClick.
                IdentityEditorBackButton(
                    isLocked = isLocked,
                    inPanel = inPanel
                ).drawBackButton()
            }
        },
        actions = {
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (inPanel) AppTheme.colors.surface else AppTheme.colors.background
        )
    )
}

/**
 * Registers the typed edit route with the shared transitions and draws its content inside the
 * tablet panel wrapper for the given navigation suite type.
 */
fun NavGraphBuilder.registerEditIdentityRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit = ::ignoreIdChange,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<KeychainNavGraphRoute.EditIdentityRoute>(
        typeMap = KeychainNavGraphRoute.EditIdentityRoute.typeMap,
        enterTransition = { enterTransition(this) },
        exitTransition = { exitTransition(this) },
        popEnterTransition = { popEnterTransition(this) },
        popExitTransition = { popExitTransition(this) }
    ) { entry ->
        val route = entry.toRoute<KeychainNavGraphRoute.EditIdentityRoute>()
        // Reads "selected_ssh_key_id" from this entry's saved state; when absent the value is null
        // and the screen sends no selection action.
        val selectedIdentityId = SavedStateReader.read<Long?>(entry, "selected_ssh_key_id")
        tabletPanelWrapper(navigationSuiteType) {
            EditIdentityRouteContent(
                route = route,
                navController = navController,
                onEditingIdChanged = onEditingIdChanged,
                selectedIdentityId = selectedIdentityId,
                onDataChanged = onDataChanged,
                dismissDetailPane = dismissDetailPane
            ).drawEditIdentityContent(navigationSuiteType)
        }
    }
}
