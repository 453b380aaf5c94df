/*
 * Registers a navigation destination for editing a proxy, which shows a fragment-based editor
 * inside a Compose scaffold with a back and save top bar. The route's arguments and two
 * saved-state values (a selected identity id and purpose) are passed to ComposeProxyEditorScreen,
 * which copies them onto a shared ProxyEditorScreenViewModel. Identity requests emitted by the
 * model become navigation to the identity picker, and a picked identity is loaded and sent back to
 * the model. The fragment reports a finished proxy through a callback, which stores it in the
 * previous back-stack entry and leaves the screen.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader.read as readSavedState
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.di.RepositoryProvider
import app.helpers.collectAsEffect
import ui.compose.components.tabletPanelWrapper
import app.proxy.editor.ProxyEditorFragment
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Push and pop use the same enter and exit transitions, so going back animates like going forward.
 */
fun NavGraphBuilder.registerEditProxyRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap supplies the NavTypes that toRoute needs to read the route's non-primitive
    // fields, such as vaultKeyId and proxy.
    composable<HostsNavGraphRoute.ProxyEditRoute>(
        typeMap = HostsNavGraphRoute.ProxyEditRoute.typeMap,
        enterTransition = {
            ScreenTransitions.instance.enterTransition
        },
        exitTransition = {
            ScreenTransitions.instance.exitTransition
        },
        popEnterTransition = {
            ScreenTransitions.instance.enterTransition
        },
        popExitTransition = {
            ScreenTransitions.instance.exitTransition
        }
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<HostsNavGraphRoute.ProxyEditRoute>()

        // Both values stay null until something writes them into this entry's saved state under
        // these exact keys, and the screen applies a selection only when both are present.
        val selectedIdentityId: Long? = readSavedState(
            backStackEntry,
            "selected_identity_id"
        )

        val identityResultPurpose: SelectPurpose? = readSavedState(
            backStackEntry,
            "selected_identity_purpose"
        )

        tabletPanelWrapper(navigationSuiteType) {
            // inPanel is true only for the NavigationRail navigation suite type; all other types
            // render full-screen colours.
            ComposeProxyEditorScreen(
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                onBackClick = {
                    navController.navigateBackOrDismiss(dismissDetailPane = dismissDetailPane)
                },
                onProxyResult = { mediator ->
                    navController.setResultAndNavigateBack(
                        mediator = mediator,
                        dismissDetailPane = dismissDetailPane
                    )
                },
                onNavigationRequest = { navController.navigate(it) },
                modifier = Modifier.fillMaxWidth(),
                vaultKeyId = route.vaultKeyId,
                mediator = route.proxy,
                selectedIdentityId = selectedIdentityId,
                selectPurpose = identityResultPurpose
            )
        }
    }
}

/**
 * With no previous entry there is nothing in this graph to pop back to, so the host's
 * dismissDetailPane is called instead.
 */
private inline fun NavHostController.navigateBackOrDismiss(
    dismissDetailPane: () -> Unit,
) {
    if (previousBackStackEntry != null) {
        popBackStack()
    } else {
        dismissDetailPane()
    }
}

private inline fun NavHostController.setResultAndNavigateBack(
    mediator: ProxyDataMediator,
    dismissDetailPane: () -> Unit,
) {
    // The result is stored before navigating, so the previous destination can read it under this
    // key once it is back on top. If there is no previous entry, the result is dropped and only
    // the pane is dismissed.
    previousBackStackEntry?.savedStateHandle?.set(
        "UPDATED_PROXY_RESULT_KEY",
        mediator
    )

    navigateBackOrDismiss(dismissDetailPane = dismissDetailPane)
}

@Composable
fun ComposeProxyEditorScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    mediator: ProxyDataMediator?,
    vaultKeyId: VaultKeyId,
    selectedIdentityId: Long? = null,
    selectPurpose: SelectPurpose? = null,
    onBackClick: () -> Unit,
    onProxyResult: (ProxyDataMediator) -> Unit,
    onNavigationRequest: (Any) -> Unit,
    model: ProxyEditorScreenViewModel = viewModel(),
) {
    // Registration and the assignments below sit in the composable body, so they run again on
    // every recomposition.
    ProxyEditorScreenViewModel.register(model)

    // Each recomposition overwrites these fields, so the model holds the latest route arguments
    // and panel mode.
    model.inPanel = inPanel
    model.proxy = mediator
    model.vaultKeyId = vaultKeyId

    // Each IdentityResult becomes a request for the identity picker, tagged with the PROXY purpose
    // and carrying the identity from the result.
    model.fragmentActions.collectAsEffect {
        when (it) {
            is ProxyEditorScreenViewModel.SelectionResult.IdentityResult -> {
                onNavigationRequest.invoke(
                    HostsNavGraphRoute.IdentitySelectRoute(
                        it.identity,
                        SelectPurpose.PROXY
                    )
                )
            }
        }
    }

    // The effect is keyed on both values, so it runs again only when one of them changes.
    // Recomposing with the same id and purpose does not resend the selection.
    LaunchedEffect(
        selectedIdentityId,
        selectPurpose
    ) {
        if (selectedIdentityId != null && selectPurpose != null) {
            // The id is resolved to a full identity model before it reaches the view model, which
            // receives the object and not the raw id.
            val identity = RepositoryProvider.getRepositoryProvider().identityDBAdapter.getApplicationModel(
                selectedIdentityId
            )

            model.sendComposeAction(
                ProxyEditorScreenViewModel.ComposeAction.ValueSelected(identity)
            )
        }
    }

    // A proxy counts as new when there is no mediator or the mediator has no id. For example, a
    // null mediator gives isNew = true, and the title becomes proxy_new.
    val isNew = mediator?.id == null

    ProxyEditorContent(
        modifier = modifier,
        isNew = isNew,
        inPanel = inPanel,
        onProxyUpdated = { onProxyResult.invoke(it) },
        onBackClick = onBackClick,
        onSaveClick = {
            model.sendComposeAction(ProxyEditorScreenViewModel.ComposeAction.Save)
        }
    )
}

@Composable
fun ProxyEditorContent(
    modifier: Modifier,
    isNew: Boolean,
    inPanel: Boolean,
    onProxyUpdated: (ProxyDataMediator) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // The top bar sits in the Scaffold slot, and the fragment is padded by the Scaffold's inner
    // paddings so it is laid out below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            ProxyEditorTopBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isNew = isNew,
                inPanel = inPanel
            )
        }
    ) { innerPaddings ->
        AndroidFragment<ProxyEditorFragment>(
            modifier = modifier.padding(innerPaddings),
            arguments = Bundle.EMPTY,
            onUpdate = { fragment ->
                fragment.setCallback(object : ProxyEditorFragment.EditProxyCallback {
                    // onUpdate sets this callback again whenever the composable updates, so the
                    // fragment always calls the current onProxyUpdated lambda.
                    override fun onProxyDataSelected(proxyDataMediator: ProxyDataMediator?) {
                        // A null mediator from the fragment is ignored, so onProxyUpdated only
                        // ever receives a real proxy.
                        proxyDataMediator?.let { onProxyUpdated.invoke(it) }
                    }
                })
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProxyEditorTopBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isNew: Boolean,
    inPanel: Boolean,
) {
    // The panel colour matches the tablet panel background, and full-screen layouts use the normal
    // background.
    val containerColor = if (inPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }

    // The title depends only on isNew: proxy_new for a new proxy, proxy_edit otherwise.
    TopAppBar(
        title = {
            Text(
                text = stringResource(if (isNew) R.string.proxy_new else R.string.proxy_edit),
                style = AppTheme.typography.toolbarTitle
            )
        },
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(
                onClick = { onSaveClick() }
            ) {
                // The check button only forwards onSaveClick. In this screen that sends a Save
                // action to the view model rather than returning a result directly.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor
        )
    )
}
