/*
 * Registers the navigation destination that creates or edits a local host and renders it as a
 * Compose screen wrapping a fragment. Results left by picker screens in the back stack entry's
 * saved state are read on each composition and passed to `LocalHostEditorScreen`. That screen
 * forwards each result to `LocalHostEditorScreenViewModel` as a UI action inside a keyed effect.
 * In the other direction, fragment actions emitted by the view model become navigation requests to
 * picker routes, or close the editor. A null host id selects `NewLocalHostFragment`; otherwise the
 * stored host details are bundled into `EditLocalHostFragment`.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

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
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel
import app.di.RepositoryProvider
import app.helpers.collectAsEffect
import fragments.EditLocalHostFragment
import fragments.NewLocalHostFragment
import ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Editor body. A null `editLocalHostId` means a new host is being created. Each picker result
 * reaches the view model through a `LaunchedEffect` keyed on that result, so an action is sent
 * when the value changes, not on every recomposition.
 */
@Composable
internal fun LocalHostEditorScreen(
    editLocalHostId: Long? = null,
    onEditingIdChanged: (Int?) -> Unit,
    isInPanel: Boolean,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    selectedTagIds: List<Number>?,
    selectedSnippetId: Long?,
    colorSchemeResult: String?,
    hasColorSchemePurpose: Boolean,
    charsetResult: String?,
    hasCharsetPurpose: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    model: LocalHostEditorScreenViewModel = viewModel()
) {
    // Runs directly in composition, outside any effect, so it is repeated on every recomposition.
    LocalHostEditorScreenViewModel.attach(model)

    // Maps every view model action to a route, except `Close`. The picker destinations later write
    // their results back into saved state, and those results return here through the parameters.
    model.fragmentActions.collectAsEffect { action ->
        when (action) {
            is LocalHostEditorScreenViewModel.ComposeAction.TagSelect -> {
                onNavigationRequest(
                    HostsNavGraphRoute.TagSelectRoute(
                        chosenTagIds = action.tags,
                        vaultKeyId = action.vaultKeyId
                    )
                )
            }

            is LocalHostEditorScreenViewModel.ComposeAction.GroupSelect -> {
                onNavigationRequest(
                    HostsNavGraphRoute.GroupSelectRoute(
                        groupId = action.groupId,
                        groupTitle = action.groupName,
                        isFromEditHost = true
                    )
                )
            }

            is LocalHostEditorScreenViewModel.ComposeAction.Close -> {
                // Navigates back first, then tells the caller that data changed so it can refresh.
                onBackClick()
                onDataChanged()
            }

            is LocalHostEditorScreenViewModel.ComposeAction.SnippetSelect -> {
                onNavigationRequest(
                    SnippetsNavGraphRoute.SelectSnippetRoute(
                        vaultKeyId = action.vaultKeyId,
                        isFromPickSnippetScreen = false
                    )
                )
            }

            is LocalHostEditorScreenViewModel.ComposeAction.ColorSchemeSelect -> {
                // The action's `id` becomes the initial scheme and its `name` the default scheme.
                // `SelectPurpose.SSH` is used here and for the charset picker.
                onNavigationRequest(
                    HostsNavGraphRoute.ColorSchemeManagerRoute(
                        initialColorScheme = action.id,
                        defaultColorScheme = action.name,
                        isSettingsMode = false,
                        isInGroupEditor = false,
                        selectPurpose = SelectPurpose.SSH
                    )
                )
            }

            is LocalHostEditorScreenViewModel.ComposeAction.CharsetSelect -> {
                onNavigationRequest(
                    HostsNavGraphRoute.CharsetManagerRoute(
                        initialCharset = action.id,
                        defaultCharset = action.name,
                        selectPurpose = SelectPurpose.SSH
                    )
                )
            }
        }
    }

    // Both values are keys, so picking a different group fires again. If `isGroupSelected` is true
    // and the id is null, `GroupSelected(null)` is still sent.
    LaunchedEffect(isGroupSelected, selectedGroupId) {
        if (isGroupSelected) {
            model.sendComposeAction(
                LocalHostEditorScreenViewModel.UiAction.GroupSelected(selectedGroupId)
            )
        }
    }

    // A null list sends nothing. Ids are widened to `Long` and looked up one by one. Ids with no
    // stored tag are dropped by `mapNotNull`, so `[3, 99]` with no tag 99 sends only tag 3. An
    // empty list still sends `TagsSelected` with no tags.
    LaunchedEffect(selectedTagIds) {
        selectedTagIds?.let { tags ->
            val tagDBModels = tags.mapNotNull { tagId ->
                RepositoryProvider.getInstance().tagDBAdapter
                    .getItemByLocalId(tagId.toLong())
            }
            model.sendComposeAction(
                LocalHostEditorScreenViewModel.UiAction.TagsSelected(tagDBModels)
            )
        }
    }

    // A null id means no snippet was picked, so nothing is sent.
    LaunchedEffect(selectedSnippetId) {
        if (selectedSnippetId != null) {
            model.sendComposeAction(
                LocalHostEditorScreenViewModel.UiAction.SnippetSelected(selectedSnippetId)
            )
        }
    }

    // The purpose flag, not the result, gates sending. A present purpose with a null result still
    // sends `ColorSchemeResult(null)`.
    LaunchedEffect(colorSchemeResult, hasColorSchemePurpose) {
        if (hasColorSchemePurpose) {
            model.sendComposeAction(
                LocalHostEditorScreenViewModel.UiAction.ColorSchemeResult(colorSchemeResult)
            )
        }
    }
    // Same gating as the color scheme: the result is forwarded even when null, as long as the
    // charset purpose key was present.
    LaunchedEffect(charsetResult, hasCharsetPurpose) {
        if (hasCharsetPurpose) {
            model.sendComposeAction(
                LocalHostEditorScreenViewModel.UiAction.CharsetResult(charsetResult)
            )
        }
    }

    // The editing id is derived from the host id; null while creating a new host.
    LaunchedEffect(editLocalHostId) {
        // For id 5 the key is the hash of the string "host5". When creating a new host, null is
        // passed instead.
        onEditingIdChanged(editLocalHostId?.let { ("host$it").hashCode() })
    }

    // The check button does not save directly: it sends `BackClicked` to the view model. The
    // navigation icon calls `onBackClick` without involving the view model.
    Scaffold(
        modifier = modifier,
        topBar = {
            SimpleTopAppBar(
                onNavigationClick = onBackClick,
                onSaveClick = {
                    model.sendComposeAction(
                        LocalHostEditorScreenViewModel.UiAction.BackClicked
                    )
                },
                isNewHost = editLocalHostId == null,
                isInPanel = isInPanel
            )
        }
    ) { innerPaddings ->
        if (editLocalHostId == null) {
            // A new host only needs to know whether it is shown in a panel.
            val args = Bundle().apply {
                putBoolean("isInPanel", isInPanel)
            }
            AndroidFragment<NewLocalHostFragment>(
                modifier = modifier.padding(innerPaddings),
                arguments = args,
                onUpdate = {}
            )
        } else {
            // Looked up during composition, so the lookup is repeated whenever this content lambda
            // recomposes.
            val connection = RepositoryProvider.getInstance()
                .sessionManager.getHostDetails(editLocalHostId)
            // A startup snippet with id -1 is cleared before the connection is handed over.
            val isStartupSnippetEmpty = connection
                ?.safeSshProperties
                ?.startupSnippet
                ?.id == -1L
            if (isStartupSnippetEmpty) {
                // Mutates the returned connection object itself, before it is put into the bundle
                // below.
                connection?.safeSshProperties?.startupSnippet = null
            }

            val args = Bundle().apply {
                connection?.let {
                    // If no host details were found, the bundle has no `"connection_bundle"` entry
                    // and only carries the panel flag.
                    putParcelable("connection_bundle", it)
                }
                putBoolean("isInPanel", isInPanel)
            }
            AndroidFragment<EditLocalHostFragment>(
                modifier = modifier.padding(innerPaddings),
                arguments = args,
                onUpdate = {}
            )
        }
    }
}

/**
 * Title bar for the editor. It switches its title on `isNewHost`, and switches its background
 * colour and navigation icon on `isInPanel`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SimpleTopAppBar(
    onNavigationClick: () -> Unit,
    onSaveClick: () -> Unit,
    isNewHost: Boolean,
    isInPanel: Boolean
) {
    // In a panel, the bar takes the panel background so it blends with the surrounding pane.
    val containerColor = if (isInPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    TopAppBar(
        title = {
            val title = if (isNewHost) {
                stringResource(R.string.create_new_local)
            } else {
                stringResource(R.string.edit_local)
            }
            Text(
                text = title,
                style = AppTheme.typography.title
            )
        },
        navigationIcon = {
            IconButton(onClick = { onNavigationClick() }) {
                // Shows a close icon inside a panel and a back arrow otherwise. Both use the same
                // content description.
                Icon(
                    imageVector = if (!isInPanel) {
                        Icons.AutoMirrored.Filled.ArrowBack
                    } else {
                        Icons.Filled.Close
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            IconButton(onClick = { onSaveClick() }) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

/**
 * Adds the typed `EditLocalHostRoute` destination to the graph. The caller supplies callbacks for
 * the editing id, for data changes and for dismissing the detail pane.
 */
fun NavGraphBuilder.registerEditLocalHostRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    composable<HostsNavGraphRoute.EditLocalHostRoute>(
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition }
    ) {
        val route = it.toRoute<HostsNavGraphRoute.EditLocalHostRoute>()
        // A missing flag counts as false, so the group effect stays idle.
        val isGroupSelected = it.savedStateHandle.get<Boolean>("is_group_selected") ?: false
        val selectedGroupId = it.savedStateHandle.get<Long>("selected_group_id")
        val selectedTags = it.savedStateHandle.get<List<Number>>("selected_tags")
        // The stored value must be a `Long` or absent. Any other type makes the `as Long?` cast
        // throw.
        val selectedSnippetId = SavedStateReader.read<Any>(it, "selected_snippet_id") as Long?
        val colorSchemeResult = SavedStateReader.read<Any>(it, "COLOR_SCHEME_RESULT_KEY") as String?
        val hasColorSchemePurpose = SavedStateReader.read<Any>(it, "COLOR_SCHEME_PURPOSE_KEY") != null
        val charsetResult = SavedStateReader.read<Any>(it, "CHARSET_RESULT_KEY") as String?
        val hasCharsetPurpose = SavedStateReader.read<Any>(it, "CHARSET_PURPOSE_KEY") != null

        // The screen is nested inside `TabletPanelWrapper`, which also receives the navigation
        // suite type.
        TabletPanelWrapper(navigationSuiteType) {
            LocalHostEditorScreen(
                modifier = Modifier.fillMaxWidth(),
                editLocalHostId = route.id,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                selectedTagIds = selectedTags,
                selectedSnippetId = selectedSnippetId,
                colorSchemeResult = colorSchemeResult,
                hasColorSchemePurpose = hasColorSchemePurpose,
                charsetResult = charsetResult,
                hasCharsetPurpose = hasCharsetPurpose,
                onBackClick = {
                    // Pop within the graph when possible, otherwise close the detail pane.
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onDataChanged = onDataChanged,
                onNavigationRequest = { navController.navigate(it) }
            )
        }
    }
}
