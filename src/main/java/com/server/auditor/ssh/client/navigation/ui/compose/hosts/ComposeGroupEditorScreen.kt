/*
 * Shows a screen for creating or editing a group, which hosts one of two editor fragments and
 * passes messages between them and the navigation graph. `registerEditGroupRoute` reads the route
 * and any results returned by picker screens. It then hands them to `ComposeGroupEditorScreen`.
 * That screen first loads the group from the database, then turns picker results into
 * `ComposeAction`s for the shared `BaseEditorFragmentViewModel`, and turns its `fragmentActions`
 * into navigation requests. `GroupEditorScreenContent` picks the fragment and its arguments
 * depending on whether a group was loaded. `GroupEditorTopBar` supplies the back or close button
 * and the save button.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.os.Bundle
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.editor.GeneratedKeyEditorFragment
import app.editor.ImportedKeyEditorFragment
import app.helpers.collectAsEffect
import app.di.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.compose.components.tabletPanelWrapper
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

@Composable
fun ComposeGroupEditorScreen(
    editingId: Long? = null,
    onEditingIdChanged: (Long?) -> Unit = { Unit },
    isInPanel: Boolean,
    canNavigateBack: Boolean,
    parentGroupId: Long?,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    selectedIdentityId: Long?,
    updatedProxy: ProxyDataMediator?,
    editChainHostResult: ChainingHostResult?,
    selectedIdentityPurpose: SelectPurpose?,
    selectedSshKeyId: Long?,
    selectedSshKeyPurpose: SelectPurpose?,
    selectedSnippetId: Long?,
    selectedColorScheme: String?,
    colorSchemePurpose: SelectPurpose?,
    selectedCharset: String?,
    charsetPurpose: SelectPurpose?,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    onDataChanged: () -> Unit,
    model: BaseEditorFragmentViewModel = viewModel<BaseEditorFragmentViewModel>(viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")),
) {
    // Runs on every composition, before the fragment below is created, so the shared instance is
    // always this screen's model.
    BaseEditorFragmentViewModel.setSharedInstance(model)

    // Stays null both when creating a new group and when no row matches `editingId`; the content
    // below treats both as creation.
    var group by remember { mutableStateOf<GroupDBModel?>(null) }
    // Starts true, so the first composition renders nothing until the effect below has finished.
    var isLoading by remember { mutableStateOf(true) }

    // Keyed on `editingId`, so changing the edited group sets loading again and reloads from the
    // database.
    LaunchedEffect(editingId) {
        isLoading = true
        if (editingId == null) {
            group = null
            isLoading = false
        } else {
            // The database read runs off the main thread. `isLoading` is cleared only after
            // `withContext` returns, so the content never composes with a half-loaded group.
            withContext(Dispatchers.IO) {
                val dbAdapter = RepositoryProvider.instance.groupDBAdapter
                group = dbAdapter.getItemByLocalId(editingId)
            }
            isLoading = false
        }
    }

    // Returning early also keeps the action collector and every result effect below out of
    // composition while loading. When loading ends they enter composition and start, so results
    // already present are sent once the model and fragment exist. A reload removes them from
    // composition again, cancelling them, and they restart afterwards.
    if (isLoading) {
        return
    }

    // Each action the model emits is mapped to a callback here: either closing the screen or a
    // navigation request to the matching picker or editor route.
    model.fragmentActions.collectAsEffect { action ->
        when (action) {
            BaseEditorFragmentViewModel.FragmentAction.Close -> {
                // Dismisses first, then notifies listeners that data may have changed.
                onBackClick()
                onDataChanged()
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenGroupSelect -> {
                onNavigationRequest(HostsNavGraphRoute.GroupSelectRoute(action.groupId, action.vaultKeyIdSpecification, true))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenProxyEditor -> {
                // An existing proxy is copied field by field, and a missing identity gives null
                // credentials, `isVisible` false and the default vault key. With no proxy, a new
                // mediator is built with type "http", empty host, null port and the default vault
                // key.
                val proxyDataMediator = action.proxy?.let { proxy ->
                    ProxyDataMediator(proxy.id, proxy.type.name, proxy.host, proxy.port, proxy.identity?.id, proxy.identity?.username, proxy.identity?.password, proxy.identity?.isVisible ?: false, proxy.identity?.vaultKeyId ?: VaultKeyId.createDefault())
                } ?: ProxyDataMediator(null, "http", "", null, null, null, null, false, VaultKeyId.createDefault())
                onNavigationRequest(HostsNavGraphRoute.ProxyEditRoute(proxyDataMediator))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenIdentitySelect -> {
                onNavigationRequest(HostsNavGraphRoute.IdentitySelectRoute(action.vaultKeyId, action.purpose))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenSshKeySelect -> {
                onNavigationRequest(KeychainNavGraphRoute.SshKeySelectRoute(action.vaultKeyId, action.purpose))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenSnippetSelect -> {
                onNavigationRequest(SnippetsNavGraphRoute.SelectSnippetRoute(action.vaultKeyId, false))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenChainHostsEditor -> {
                onNavigationRequest(HostsNavGraphRoute.ChainHostEditRoute(action.title, action.hostId, action.address, action.sshConfigId, action.chainHosts, action.vaultKeyId))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenColorSchemeManager -> {
                onNavigationRequest(HostsNavGraphRoute.ColorSchemeManagerRoute(action.colorScheme, action.parentColorScheme, false, true, action.purpose))
            }

            is BaseEditorFragmentViewModel.FragmentAction.OpenCharsetManager -> {
                onNavigationRequest(HostsNavGraphRoute.CharsetManagerRoute(action.charset, action.parentCharset, action.purpose))
            }

            // The remaining actions are not handled by this screen
            else -> {}
        }
    }

    // Acts only while the selection flag is true. A null `selectedGroupId` is still sent as the
    // chosen parent.
    LaunchedEffect(isGroupSelected, selectedGroupId) {
        if (isGroupSelected) {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.ParentGroupSelected(selectedGroupId))
        }
    }

    // An identity result is forwarded only when both id and purpose are present. SSH and TELNET
    // map to different actions, while PROXY and IDENTITY results are dropped.
    LaunchedEffect(selectedIdentityId, selectedIdentityPurpose) {
        if (selectedIdentityId != null && selectedIdentityPurpose != null) {
            when (selectedIdentityPurpose) {
                SelectPurpose.SSH -> model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.SshIdentitySelected(selectedIdentityId))
                SelectPurpose.TELNET -> model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.TelnetIdentitySelected(selectedIdentityId))
                SelectPurpose.PROXY, SelectPurpose.IDENTITY -> {}
            }
        }
    }

    // Only SSH-purpose key results reach the model; every other purpose is ignored.
    LaunchedEffect(selectedSshKeyId, selectedSshKeyPurpose) {
        if (selectedSshKeyId != null && selectedSshKeyPurpose != null) {
            when (selectedSshKeyPurpose) {
                SelectPurpose.SSH -> model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.SshKeySelected(selectedSshKeyId))
                SelectPurpose.TELNET, SelectPurpose.PROXY, SelectPurpose.IDENTITY -> {}
            }
        }
    }

    // Keyed on the id alone, so returning the same snippet id again does not relaunch the effect
    // or resend it.
    LaunchedEffect(selectedSnippetId) {
        if (selectedSnippetId != null) {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.SnippetSelected(selectedSnippetId))
        }
    }

    LaunchedEffect(updatedProxy) {
        if (updatedProxy != null) {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.ProxyUpdated(updatedProxy))
        }
    }

    LaunchedEffect(editChainHostResult) {
        if (editChainHostResult != null) {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.ChainHostsUpdated(editChainHostResult))
        }
    }

    // The purpose alone gates this. A null scheme is still sent once a purpose exists, so the
    // model receives "no scheme" as a choice.
    LaunchedEffect(selectedColorScheme, colorSchemePurpose) {
        if (colorSchemePurpose != null) {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.ColorSchemeSelected(selectedColorScheme, colorSchemePurpose))
        }
    }

    // Same rule as the color scheme: a null charset is forwarded whenever `charsetPurpose` is set.
    LaunchedEffect(selectedCharset, charsetPurpose) {
        if (charsetPurpose != null) {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.CharsetSelected(selectedCharset, charsetPurpose))
        }
    }

    // Reports an id derived from the edited group's id, or null when creating a group
    LaunchedEffect(editingId) {
        // For `editingId` 5 the string "group5" is hashed; the Int result is widened to Long, so
        // the value always lies within Int range.
        onEditingIdChanged(editingId?.let { "group$it".hashCode().toLong() })
    }

    // Save sends the action and calls `onDataChanged` right away, without waiting for the model to
    // finish saving.
    GroupEditorScreenContent(
        modifier = modifier,
        model = group,
        isInPanel = isInPanel,
        canNavigateBack = canNavigateBack,
        parentGroupId = parentGroupId,
        onBackClick = onBackClick,
        onSaveClick = {
            model.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.Save)
            onDataChanged()
        },
    )
}

/**
 * Chooses between two fragments: `GeneratedKeyEditorFragment` when `model` is null, otherwise
 * `ImportedKeyEditorFragment`. Each receives a `Bundle` built from the arguments, and `isInPanel`
 * is always included.
 */
@Composable
fun GroupEditorScreenContent(
    modifier: Modifier = Modifier,
    model: GroupDBModel? = null,
    isInPanel: Boolean,
    canNavigateBack: Boolean,
    parentGroupId: Long?,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // `model == null` drives both the top bar title, through `isCreating`, and which fragment the
    // content hosts.
    Scaffold(
        modifier = modifier,
        topBar = {
            GroupEditorTopBar(onBackClick, onSaveClick, model == null, isInPanel, canNavigateBack)
        },
        content = { innerPaddings ->
            if (model == null) {
                // For a new group with a parent, the parent is read synchronously during
                // composition. If it is not found, the default vault key is used instead. The
                // parent id itself goes under "group_id". Without a parent, only `isInPanel` is
                // put in.
                val arguments = Bundle().apply {
                    parentGroupId?.let {
                        val parentGroup = RepositoryProvider.instance.groupDBAdapter.getItemByLocalId(it)
                        putParcelable("parent_group_vault_key_id", parentGroup?.vaultKeyId ?: VaultKeyId.createDefault())
                        putLong("group_id", it)
                    }
                    putBoolean("isInPanel", isInPanel)
                }
                // Padding from the scaffold keeps the fragment below the top bar. The empty
                // trailing lambda means no update is applied to the fragment after it is created.
                AndroidFragment<GeneratedKeyEditorFragment>(
                    modifier = modifier.padding(innerPaddings),
                    arguments = arguments,
                ) {}
            } else {
                // When editing, the group's local id is always passed. `sshConfigId` is converted
                // to Long and put under two keys, but only when it is non-null.
                val arguments = Bundle().apply {
                    putLong("edit_group_model_id", model.idInDatabase)
                    model.sshConfigId?.let {
                        putLong("connection_bundle", it.toLong())
                        putLong("chainhosts_sshconfig_id", it.toLong())
                    }
                    putBoolean("isInPanel", isInPanel)
                }
                AndroidFragment<ImportedKeyEditorFragment>(
                    modifier = modifier.padding(innerPaddings),
                    arguments = arguments,
                ) {}
            }
        },
    )
}

/**
 * A top bar whose title, navigation icon and container color are all chosen from the three flags.
 * The save button calls `onSaveClick` directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupEditorTopBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isCreating: Boolean,
    isInPanel: Boolean,
    canNavigateBack: Boolean,
) = TopAppBar(
    title = {
        Text(
            text = stringResource(if (isCreating) R.string.create_new_group else R.string.edit_group_fragment),
            style = AppTheme.typography.titleLarge,
        )
    },
    navigationIcon = {
        IconButton(
            onClick = onBackClick,
        ) {
            // Shows Close only inside a panel with no previous entry to return to; every other
            // combination shows the back arrow. Both icons call `onBackClick`.
            Icon(
                imageVector = if (!canNavigateBack && isInPanel) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.content_description_back),
            )
        }
    },
    actions = {
        IconButton(
            onClick = onSaveClick,
        ) {
            // The save icon has no content description.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
            )
        }
    },
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (isInPanel) {
            AppTheme.colors.pinnedBackground
        } else {
            AppTheme.colors.topBarBackgroundAccent
        },
    ),
)

/**
 * Adds the edit-group destination to the graph. Each picker result is read from the back stack
 * entry and passed down. `dismissDetailPane` is used as the back action instead of popping the
 * back stack.
 */
fun NavGraphBuilder.registerEditGroupRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // Push and pop use the same enter and exit transitions. There is no custom type map and no
    // deep link.
    composable<HostsNavGraphRoute.EditGroupRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { navBackStack ->
        val route = navBackStack.toRoute<HostsNavGraphRoute.EditGroupRoute>()

        // Defaults to false when no selection result is present, so the parent-group effect stays
        // idle.
        val isGroupSelected = navBackStack.getNavigationResult("is_group_selected") as Boolean? ?: false

        // A missing result becomes null through the nullable casts. A stored value of a different
        // type would throw `ClassCastException` here.
        val selectedGroupId = navBackStack.getNavigationResult("selected_group_id") as Long?
        val selectedIdentityId = navBackStack.getNavigationResult("selected_identity_id") as Long?
        val updatedProxy = navBackStack.getNavigationResult("UPDATED_PROXY_RESULT_KEY") as ProxyDataMediator?
        val editChainHostResult = navBackStack.getNavigationResult("edit_chain_host_result") as ChainingHostResult?
        val selectedIdentityPurpose = navBackStack.getNavigationResult("selected_identity_purpose") as SelectPurpose?
        val selectedSshKeyId = navBackStack.getNavigationResult("selected_ssh_key_id") as Long?
        val selectedSshKeyPurpose = navBackStack.getNavigationResult("selected_ssh_key_purpose") as SelectPurpose?
        val selectedSnippetId = navBackStack.getNavigationResult("selected_snippet_id") as Long?
        val selectedColorScheme = navBackStack.getNavigationResult("COLOR_SCHEME_RESULT_KEY") as String?
        val colorSchemePurpose = navBackStack.getNavigationResult("COLOR_SCHEME_PURPOSE_KEY") as SelectPurpose?
        val selectedCharset = navBackStack.getNavigationResult("CHARSET_RESULT_KEY") as String?
        val charsetPurpose = navBackStack.getNavigationResult("CHARSET_PURPOSE_KEY") as SelectPurpose?

        val canNavigateBack by remember {
            // Captured once, when the entry is first composed, and passed as isInPanel.
            // canNavigateBack, below, is passed separately and checks for a previous back stack
            // entry on each recomposition.
            mutableStateOf(navController.currentBackStackEntry != null)
        }

        // True when there is an entry to go back to. Passed as `canNavigateBack`, which decides
        // between the Close and back icons inside a panel.
        val currentBackStackEntryAsState by rememberUpdatedState(navController.previousBackStackEntry != null)

        tabletPanelWrapper(navigationSuiteType) {
            // Navigation requests from the model go straight to `navController.navigate` with the
            // route object the screen built.
            ComposeGroupEditorScreen(
                editingId = route.groupId,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = canNavigateBack,
                canNavigateBack = currentBackStackEntryAsState,
                parentGroupId = route.parentGroupId,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                selectedIdentityId = selectedIdentityId,
                updatedProxy = updatedProxy,
                editChainHostResult = editChainHostResult,
                selectedIdentityPurpose = selectedIdentityPurpose,
                selectedSshKeyId = selectedSshKeyId,
                selectedSshKeyPurpose = selectedSshKeyPurpose,
                selectedSnippetId = selectedSnippetId,
                selectedColorScheme = selectedColorScheme,
                colorSchemePurpose = colorSchemePurpose,
                selectedCharset = selectedCharset,
                charsetPurpose = charsetPurpose,
                onBackClick = dismissDetailPane,
                onNavigationRequest = { navController.navigate(it) },
                onDataChanged = onDataChanged,
            )
        }
    }
}
