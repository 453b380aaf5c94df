/*
 * Hosts a fragment-based snippet package editor inside a Compose Scaffold with a top app bar, and
 * registers that screen as a typed navigation destination. The view model is the channel between
 * the two worlds: the bar's check button sends a Save action into it, and the fragment actions it
 * emits are collected and mapped onto back, save and package-id callbacks. Save-enabled and
 * unsaved-changes state flows from the model into the bar and out to the caller. The route
 * registration decides whether leaving pops the back stack or dismisses the detail pane, and hands
 * a saved package id to the previous entry.
 */
package snippets

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreenArgs
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import effects.CollectEvents
import ui.compose.components.TabletPanelWrapper as NavigationSuiteContainer
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * A null editingId means creating a package, so the creation title is shown and the fragment gets
 * an empty Bundle. Any non-null id selects the edition title and is passed to the fragment as its
 * packageId argument.
 */
@Composable
fun ComposePackageEditorScreen(
    editingId: Long? = null,
    isInPanel: Boolean,
    isFromPicker: Boolean,
    modifier: Modifier = Modifier,
    onSaveClick: () -> Unit = {},
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    onBackClick: () -> Unit,
    onPackageId: (Long) -> Unit = {},
    model: PackageEditorScreenViewModel = viewModel(),
) {
    // Both calls run on every recomposition, so the model is given the current isInPanel value
    // whenever the caller's value changes.
    PackageEditorScreenViewModel.attach(model)
    model.setInPanel(isInPanel)

    // The editing id is reported as the hash of a "package"-prefixed key
    LaunchedEffect(editingId) {
        // Reruns only when editingId changes. A null id is reported as null; for id 5 the reported
        // value is the hash of "package5" widened to Long.
        onEditingIdChanged(editingId?.let { "package$it".hashCode().toLong() })
    }

    // Keyed on the three callbacks, so the handler given to CollectEvents is rebuilt only when one
    // of them changes.
    val onAction = remember(onBackClick, onSaveClick, onPackageId) {
        { action: PackageEditorScreenViewModel.FragmentAction ->
            handleEditorEvent(onBackClick, onSaveClick, onPackageId, action)
        }
    }
    CollectEvents(model.fragmentActions, onEvent = onAction)

    // In this screen the dismiss callback passed to saveAndDismiss is onSaveClick.
    val onSaveAndLeave = remember(onSaveClick, model) { { saveAndDismiss(model, onSaveClick) } }

    val isSaveEnabled by model.isSaveEnabled.collectAsStateWithLifecycle()
    val hasUnsavedChangesValue by model.hasUnsavedChanges.collectAsStateWithLifecycle()

    // Fires once with the initial flag on first composition and again on each later change.
    LaunchedEffect(hasUnsavedChangesValue) {
        onHasUnsavedChanges(hasUnsavedChangesValue)
    }
    val titleRes = if (editingId == null) {
        R.string.snippet_package_creation_title
    } else {
        R.string.snippet_package_edition_title
    }

    val title = stringResource(titleRes)

    Scaffold(
        modifier = modifier,
        topBar = {
            PackageEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveAndLeave,
                isSaveEnabled = isSaveEnabled,
                isFromPicker = isFromPicker,
                title = title,
                isInPanel = isInPanel
            )
        }
    ) { innerPaddings ->
        if (editingId == null) {
            // Creation mode passes no packageId argument.
            AndroidFragment<SnippetPackageEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = Bundle()
            )
        } else {
            // Edit mode builds the fragment arguments through the navigation args builder, so the
            // fragment sees the id under its declared argument.
            AndroidFragment<SnippetPackageEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = SnippetPackageEditorScreenArgs.Builder()
                    .setPackageId(editingId)
                    .build()
                    .toBundle()
            )
        }
    }
}

/**
 * The editor is treated as being in a panel only when the suite type is NavigationRail; that
 * choice drives the close icon, the bar colour and setInPanel. onDataChanged is wired as the
 * editor's save callback, so it runs after Finish, after PackageSaved and after the check button
 * is pressed.
 */
fun NavGraphBuilder.registerEditPackageRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    dismissDetailPane: () -> Unit,
) {
    composable<SnippetsNavGraphRoute.EditPackageRoute>(
        typeMap = SnippetsNavGraphRoute.EditPackageRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.getEnterTransition() },
        exitTransition = { ScreenTransitions.instance.getExitTransition() },
        popEnterTransition = { ScreenTransitions.instance.getEnterTransition() },
        popExitTransition = { ScreenTransitions.instance.getExitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.EditPackageRoute>()
        // Read here in composable scope because the back and package-id lambdas below run outside
        // composition.
        val keyboardController = LocalSoftwareKeyboardController.current
        NavigationSuiteContainer(navigationSuiteType) {
            ComposePackageEditorScreen(
                editingId = route.id,
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                isFromPicker = route.isFromPicker,
                modifier = Modifier.fillMaxWidth(),
                onSaveClick = onDataChanged,
                onEditingIdChanged = onEditingIdChanged,
                onHasUnsavedChanges = onHasUnsavedChanges,
                onBackClick = {
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // With an earlier entry on this back stack, leaving pops back to it;
                        // otherwise the editor is the first entry and the detail pane is dismissed
                        // instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onPackageId = { packageId ->
                    // Hand the chosen package back to the previous screen
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("selected_package_id", packageId)

                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // The id is stored before popping, so the previous entry holds
                        // "selected_package_id" when it resumes; with no previous entry nothing is
                        // stored and the pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                }
            )
        }
    }
}

/**
 * The when covers both FragmentAction cases, each ending with the save callback so the caller
 * learns that data changed.
 */
private fun handleEditorEvent(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onPackageId: (Long) -> Unit,
    event: PackageEditorScreenViewModel.FragmentAction
) = when (event) {
    PackageEditorScreenViewModel.FragmentAction.Finish -> {
        // Finish runs the back navigation first and the save notice second.
        onBackClick()
        onSaveClick()
    }

    is PackageEditorScreenViewModel.FragmentAction.PackageSaved -> {
        // PackageSaved forwards the new id, which in the registered route also pops or dismisses,
        // before the save notice.
        onPackageId(event.packageId)
        onSaveClick()
    }
}

private fun saveAndDismiss(
    model: PackageEditorScreenViewModel,
    onDismiss: () -> Unit,
) {
    // onDismiss is called right after the Save action is sent, without waiting for any result from
    // the model.
    model.sendComposeAction(PackageEditorScreenViewModel.ComposeAction.Save)
    onDismiss()
}

/**
 * The bar background is panelBackground in a panel and background otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromPicker: Boolean,
    title: String,
    isInPanel: Boolean
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.typography.title,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() }
            ) {
                // Close shows only when in a panel and not opened from a picker; for example, in a
                // panel from a picker, or outside a panel, the back arrow shows.
                Icon(
                    imageVector = if (!isFromPicker && isInPanel)
                        Icons.Filled.Close
                    else
                        Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // The check button is left out entirely, not disabled, while isSaveEnabled is
                // false.
                IconButton(
                    onClick = { onSaveClick() }
                ) {
                    // No content description is set, so accessibility services get no label for
                    // this button.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isInPanel) AppTheme.colors.panelBackground else AppTheme.colors.background
        )
    )
}
