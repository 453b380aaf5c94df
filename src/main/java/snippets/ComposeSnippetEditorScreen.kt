/*
 * Hosts a fragment-based snippet editor as a navigation destination, wrapped in a Compose scaffold
 * with its own top app bar. registerEditSnippetRoute decodes the route, reads the package and
 * default-host selections that picker screens leave in this back stack entry's saved state, and
 * passes them to snippetEditorScreen along with navigation callbacks. snippetEditorScreen uses the
 * shared view model to connect the two sides. Picker results go to the model as compose actions,
 * the model's unsaved-changes and save-enabled flows drive callbacks and the app bar, and fragment
 * actions from the model become navigation calls. The fragment gets all of its inputs through a
 * Bundle.
 */
package snippets

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.helpers.collectAsEffect
import app.di.RepositoryProvider
import app.ui.graphics.ContextMenus
import ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType

/**
 * Renders the editor's app bar. The inPanel and isFromPicker flags choose its colour and
 * navigation icon, and isSaveEnabled decides whether a save action is shown at all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun showTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromPicker: Boolean,
    title: String,
    inPanel: Boolean,
) {
    // Inside a panel the bar takes the primary colour; everywhere else it takes the surface
    // colour.
    val containerColor = if (inPanel) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.surface
    }

    TopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.typography.topBarTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // The Close icon appears only when the bar is in a panel and was not opened from a
                // picker; every other case shows the back arrow. The content description is the
                // back string either way.
                Icon(
                    imageVector = if (!isFromPicker && inPanel) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // While saving is disabled the save action is removed from the bar, not shown as
                // disabled.
                IconButton(onClick = { onSaveClick() }) {
                    ContextMenus.icon()
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor
        )
    )
}

/**
 * Adds the edit-snippet destination to the graph and forwards the caller's data, editing-id,
 * unsaved-changes and dismiss callbacks to the editor.
 */
fun NavGraphBuilder.registerEditSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    dismissDetailPane: () -> Unit,
) {
    // The typeMap lets the route's non-primitive arguments, such as the target vault key id, be
    // decoded. Push and pop use the same enter and exit animations.
    composable<SnippetsNavGraphRoute.EditSnippetRoute>(
        typeMap = SnippetsNavGraphRoute.EditSnippetRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.getEnterTransition() },
        exitTransition = { ScreenTransitions.instance.getExitTransition() },
        popEnterTransition = { ScreenTransitions.instance.getEnterTransition() },
        popExitTransition = { ScreenTransitions.instance.getExitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.EditSnippetRoute>()
        // The controller can be null, which is why every hide call below uses a safe call. The
        // keyboard is hidden before each navigation away from the editor.
        val keyboardController = LocalSoftwareKeyboardController.current

        // These keys are matched as literal strings, so they must equal the keys the picker
        // destinations write into this entry's saved state.
        val selectedPackageId = SavedStateReader.read<Long?>(
            navBackStackEntry,
            "selected_package_id",
        )

        val selectedDefaultHostsIds = SavedStateReader.read<List<Long>?>(
            navBackStackEntry,
            "selected_default_hosts_ids",
        )

        // Panel mode is on only when the navigation suite is a NavigationRail.
        TabletPanelWrapper(navigationSuiteType) {
            snippetEditorScreen(
                snippetId = route.id,
                targetVaultKeyId = route.targetVaultKeyId,
                packageId = route.packageId,
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                selectedPackageId = selectedPackageId,
                initialHostsIds = selectedDefaultHostsIds,
                isFromPicker = route.isFromPicker,
                modifier = Modifier.fillMaxSize(),
                onDataChanged = onDataChanged,
                onBackClick = {
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // Pops only when another entry sits beneath this one. Without one, the
                        // editor is the start of its stack, so closing it means dismissing the
                        // detail pane.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onSnippetSaved = { snippetId ->
                    // Hand the saved snippet id back to the previous screen
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_snippet_id", snippetId)
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // The id was stored on the previous entry before the pop, so that screen
                        // can read it once it becomes current again. With no previous entry the id
                        // is not delivered and the pane is dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigateToSelectPackage = {
                    keyboardController?.hide()
                    navController.navigate(
                        SnippetsNavGraphRoute.SelectPackageRoute(
                            it,
                            route.isFromPicker,
                        )
                    )
                },
                onNavigateToSelectDefaultHosts = { targetVaultKeyId, initialHosts ->
                    keyboardController?.hide()
                    navController.navigate(
                        SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute(
                            targetVaultKeyId,
                            initialHosts
                        )
                    )
                },
                onEditingIdChanged = onEditingIdChanged,
                onHasUnsavedChanges = onHasUnsavedChanges,
            )
        }
    }
}

/**
 * Binds the view model to the fragment editor. It turns model actions into the caller's callbacks,
 * feeds picker results back to the model, and picks the fragment arguments depending on whether a
 * snippet id is given.
 */
@Composable
fun snippetEditorScreen(
    snippetId: Long? = null,
    targetVaultKeyId: VaultKeyId,
    packageId: Long?,
    inPanel: Boolean,
    selectedPackageId: Long?,
    initialHostsIds: List<Long>?,
    isFromPicker: Boolean,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = {},
    onBackClick: () -> Unit,
    onSnippetSaved: (Long) -> Unit = {},
    onNavigateToSelectPackage: (VaultKeyId) -> Unit,
    onNavigateToSelectDefaultHosts: (VaultKeyId, List<Long>) -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    model: SnippetEditorScreenViewModel = viewModel(),
) {
    // These calls run on every recomposition, so the shared instance and the panel flag always
    // follow the latest model and inPanel value.
    SnippetEditorScreenViewModel.setInstance(model)
    model.setInPanel(inPanel)
    val keyboardController = LocalSoftwareKeyboardController.current
    val hasUnsavedChanges by model.hasUnsavedChanges.collectAsStateWithLifecycle()

    // Keyed on the value, so the caller receives the initial state and then every change.
    LaunchedEffect(hasUnsavedChanges) {
        onHasUnsavedChanges(hasUnsavedChanges)
    }

    LaunchedEffect(snippetId) {
        // The editing id is a hash of the prefixed id, not the snippet id itself. For example,
        // snippetId 5 reports "snippet5".hashCode(). A new snippet reports null.
        onEditingIdChanged(snippetId?.let { "snippet$it".hashCode().toLong() })
    }

    val fragmentActions = model.fragmentActions
    // Both Close and SnippetSaved call onDataChanged after the navigation callback has run.
    fragmentActions.collectAsEffect { action ->
        when (action) {
            SnippetEditorScreenViewModel.FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }
            is SnippetEditorScreenViewModel.FragmentAction.NavigateToSelectPackage -> {
                onNavigateToSelectPackage(action.targetVaultKeyId)
            }
            is SnippetEditorScreenViewModel.FragmentAction.SnippetSaved -> {
                onSnippetSaved(action.snippetId)
                onDataChanged()
            }
            is SnippetEditorScreenViewModel.FragmentAction.NavigateToSelectDefaultHosts -> {
                onNavigateToSelectDefaultHosts(action.targetVaultKeyId, action.initialHostsIds)
            }
        }
    }

    // onDataChanged runs right after Save is sent, before the model replies with SnippetSaved. A
    // successful save can therefore call onDataChanged twice.
    val onSaveClick: () -> Unit = {
        model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
        onDataChanged()
        keyboardController?.hide()
    }

    // Forwards a picked package once for each distinct non-null value. If the same id is read
    // again, the effect does not restart.
    LaunchedEffect(selectedPackageId) {
        if (selectedPackageId != null) {
            model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.PackageSelected(selectedPackageId))
        }
    }

    // Same pattern for default hosts. The key compares lists by content, so an equal list that is
    // read again is not sent twice.
    LaunchedEffect(initialHostsIds) {
        if (initialHostsIds != null) {
            model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.DefaultHostsSelected(initialHostsIds))
        }
    }

    val isSaveEnabled by model.isSaveEnabled.collectAsStateWithLifecycle()

    // The title says new when no snippet id is given, and edit when one is.
    val snippetEditedText = if (snippetId == null) {
        R.string.snippet_new
    } else {
        R.string.snippet_edit
    }

    val snippetEditedString = stringResource(snippetEditedText)

    Scaffold(
        modifier = modifier,
        topBar = {
            showTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                isSaveEnabled = isSaveEnabled,
                isFromPicker = isFromPicker,
                title = snippetEditedString,
                inPanel = inPanel
            )
        }
    ) { innerPaddings ->
        if (snippetId == null) {
            // A new snippet passes no snippet to the fragment. The editor starts from the package,
            // vault key and lock flag alone.
            val bundle = Bundle()
            bundle.putBoolean("bundle_vault_should_be_locked", isFromPicker)
            // A null packageId is written as -1L, because a Bundle long cannot hold null.
            bundle.putLong("bundle_package_id_key", packageId ?: -1L)
            bundle.putParcelable("bundle_vault_key_id_to_be_locked", targetVaultKeyId)
            // The terminal-panel flag is always false on this screen, whatever inPanel is.
            bundle.putBoolean("bundle_is_panel_terminal_key", false)

            AndroidFragment<SnippetEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = bundle
            )
        } else {
            // The snippet is read from the repository by its local id each time this content
            // recomposes. The result goes to the fragment as a parcelable.
            val snippet = RepositoryProvider.getInstance().getSnippetDBAdapter()
                .getItemByLocalId(snippetId)

            val bundle = Bundle()
            bundle.putParcelable("bundle_snippet_key", snippet)
            bundle.putLong("bundle_package_id_key", packageId ?: -1L)
            bundle.putBoolean("bundle_vault_should_be_locked", isFromPicker)
            bundle.putParcelable("bundle_vault_key_id_to_be_locked", targetVaultKeyId)
            bundle.putBoolean("bundle_is_panel_terminal_key", false)

            AndroidFragment<SnippetEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = bundle
            )
        }
    }
}
