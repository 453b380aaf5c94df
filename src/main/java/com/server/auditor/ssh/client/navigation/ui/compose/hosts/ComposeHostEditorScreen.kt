/*
 * Puts the host editor into Compose navigation and places the Fragment-based new-host and
 * edit-host editors inside a Compose screen. registerEditHostRoute reads the route arguments and
 * the results that other screens leave on the back stack entry, then passes them to
 * ComposeHostEditorScreen. ComposeHostEditorScreen forwards each non-empty result to the shared
 * BaseEditorFragmentViewModel as a ComposeAction, and it turns the model's FragmentAction events
 * into navigation requests through handleComposeAction. HostEditorScreenContent picks the new or
 * edit fragment based on whether hostId is null, builds that fragment's argument Bundle, and adds
 * a top bar and an optional environment-variable sheet.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import address.parseHostAddress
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.read
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant
import com.server.auditor.ssh.client.utils.analytics.toHostCreationOrigin
import app.ui.events.ObserveAsEvents
import hosteditor.EditHostEditorFragment
import hosteditor.NewHostEditorFragment
import ui.compose.components.tabletPanelWrapper
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Adds the EditHostRoute destination to the graph. It works out the analytics creation method from
 * the route, then builds ComposeHostEditorScreen and sends its navigation requests to
 * navController. The back button calls dismissDetailPane rather than popping the controller
 * directly.
 */
fun NavGraphBuilder.registerEditHostRoute(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap from EditHostRoute.buildArguments lets toRoute decode the route's custom-typed
    // fields. The enter and pop-enter transitions are the same, and so are the exit and pop-exit
    // transitions.
    composable<HostsNavGraphRoute.EditHostRoute>(
        typeMap = HostsNavGraphRoute.EditHostRoute.buildArguments,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<HostsNavGraphRoute.EditHostRoute>()
        // Each selection result is looked up by its own key on this back stack entry. A missing
        // key yields null, except is_group_selected, which falls back to false, so no group action
        // is sent until a group screen has returned.
        val isGroupSelected: Boolean = backStackEntry.read("is_group_selected") ?: false
        val selectedGroupId: Long? = backStackEntry.read("selected_group_id")
        val selectedTags: List<Long>? = backStackEntry.read("selected_tags")
        val selectedSnippetId: Long? = backStackEntry.read("selected_snippet_id")
        val selectedIdentityId: Long? = backStackEntry.read("selected_identity_id")
        val identityPurpose: SelectPurpose? = backStackEntry.read("selected_identity_purpose")
        val selectedSshKeyId: Long? = backStackEntry.read("selected_ssh_key_id")
        val sshKeyPurpose: SelectPurpose? = backStackEntry.read("selected_ssh_key_purpose")
        val nsdDiscoveredHost: NsdSearchResult? = backStackEntry.read("selected_nsd_result")
        val proxyData: ProxyDataMediator? = backStackEntry.read("UPDATED_PROXY_RESULT_KEY")
        val chainHostResult: ChainingHostResult? = backStackEntry.read("edit_chain_host_result")
        val selectedSchemeId: String? = backStackEntry.read("COLOR_SCHEME_RESULT_KEY")
        val selectedSchemePurpose: SelectPurpose? = backStackEntry.read("COLOR_SCHEME_PURPOSE_KEY")
        val selectedCharsetId: String? = backStackEntry.read("CHARSET_RESULT_KEY")
        val selectedCharsetPurpose: SelectPurpose? = backStackEntry.read("CHARSET_PURPOSE_KEY")
        // remember has no keys here, so this is fixed at the first composition. It is true when
        // the editor was the first destination on the controller, and later changes to the back
        // stack do not update it.
        val useEmptyDetailForTwoPane by remember { mutableStateOf(navController.previousBackStackEntry == null) }

        // A host found by local network discovery arrives inside the route. When present, it both
        // decides the creation method below and is forwarded as an NsdResultSelected action.
        val host = route.nsdSearchResult.result

        // The branches are checked in order, so a discovered host wins over an address. For
        // example, origin CONNECTIONS_SCREEN with initialHostPort "srv:22" gives
        // ACTIVE_CONNECTION, any other origin with the same text gives ADDRESS_INPUT, and a null
        // or empty "" address without a discovered host gives ADD_EMPTY_HOST.
        val hostCreationMethod = when {
            host != null -> {
                Avo.HostCreationMethod.DISCOVER_LOCAL_DEVICES
            }

            route.hostCreationOriginVariant == HostCreationOriginVariant.CONNECTIONS_SCREEN && !route.initialHostPort.isNullOrEmpty() -> {
                Avo.HostCreationMethod.ACTIVE_CONNECTION
            }

            route.hostCreationOriginVariant != HostCreationOriginVariant.CONNECTIONS_SCREEN && !route.initialHostPort.isNullOrEmpty() -> {
                Avo.HostCreationMethod.ADDRESS_INPUT
            }

            else -> {
                Avo.HostCreationMethod.ADD_EMPTY_HOST
            }
        }
        // Both analytics values go through rememberUpdatedState, so the LaunchedEffect keyed on
        // them inside ComposeHostEditorScreen sees the latest value on each recomposition.
        val currentHostCreationMethod by rememberUpdatedState(hostCreationMethod)
        val hostCreationOrigin by rememberUpdatedState(route.hostCreationOriginVariant.toHostCreationOrigin())
        tabletPanelWrapper(navigationSuiteType) {
            ComposeHostEditorScreen(
                hostId = route.hostId,
                onEditingIdChanged = onEditingIdChanged,
                useEmptyDetailForTwoPane = useEmptyDetailForTwoPane,
                groupId = route.groupId,
                hostAddress = route.initialHostPort,
                nsdSearchResult = host,
                isStartConnectionOnSave = route.startConnectionOnSave,
                hostCreationOrigin = hostCreationOrigin,
                hostCreationMethod = currentHostCreationMethod,
                isGroupSelected = isGroupSelected,
                selectedGroupId = selectedGroupId,
                nsdResult = nsdDiscoveredHost,
                mediator = proxyData,
                chainResult = chainHostResult,
                selectedTags = selectedTags,
                selectedIdentityId = selectedIdentityId,
                identityPurpose = identityPurpose,
                selectedSshKeyId = selectedSshKeyId,
                sshKeyPurpose = sshKeyPurpose,
                selectedSnippetId = selectedSnippetId,
                colorSchemeResult = selectedSchemeId,
                colorSchemePurpose = selectedSchemePurpose,
                charsetResult = selectedCharsetId,
                charsetPurpose = selectedCharsetPurpose,
                onDataChanged = onDataChanged,
                onBackClick = { dismissDetailPane.invoke() },
                onNavigationRequest = { destination -> navController.navigate(destination) },
            )
        }
    }
}

/**
 * Splits the address text with parseHostAddress into a host and an optional port. The port key is
 * written only when a port was parsed, so the fragment can tell an absent port from a given one.
 * The connection type is always written as "ssh".
 */
private fun Bundle.putHostAddressArgs(hostAddress: String) {
    hostAddress.parseHostAddress().apply {
        second?.let { port -> putInt("host_port", port) }
        putString("host_address", first)
        putString("host_connection_type", "ssh")
    }
}

/**
 * Acts as the bridge between navigation results and the editor ViewModel. Every selection
 * parameter is watched by its own LaunchedEffect, and the matching ComposeAction is sent when it
 * changes. A new result value therefore reaches the model once per change, not once per
 * recomposition.
 */
@Composable
fun ComposeHostEditorScreen(
    hostId: Long? = null,
    onEditingIdChanged: (Long?) -> Unit = {},
    isInPanel: Boolean = false,
    useEmptyDetailForTwoPane: Boolean,
    groupId: Long?,
    hostAddress: String?,
    nsdSearchResult: NsdSearchResult?,
    isStartConnectionOnSave: Boolean,
    hostCreationOrigin: Avo.HostCreationOrigin,
    hostCreationMethod: Avo.HostCreationMethod,
    isGroupSelected: Boolean,
    selectedGroupId: Long?,
    nsdResult: NsdSearchResult?,
    mediator: ProxyDataMediator?,
    chainResult: ChainingHostResult?,
    selectedTags: List<Long>?,
    selectedIdentityId: Long?,
    identityPurpose: SelectPurpose?,
    selectedSshKeyId: Long?,
    sshKeyPurpose: SelectPurpose?,
    selectedSnippetId: Long?,
    colorSchemeResult: String?,
    colorSchemePurpose: SelectPurpose?,
    charsetResult: String?,
    charsetPurpose: SelectPurpose?,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = {},
    onBackClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    model: BaseEditorFragmentViewModel = viewModel(),
) {
    // This runs on every recomposition, outside any effect, so the model passed in here is set
    // again as the active instance each time the screen recomposes.
    BaseEditorFragmentViewModel.setActiveInstance(model)
    // The analytics origin and method are pushed into the model again only when either key
    // changes.
    LaunchedEffect(hostCreationOrigin, hostCreationMethod) {
        model.setHostCreationOrigin(hostCreationOrigin)
        model.setHostCreationMethod(hostCreationMethod)
    }

    // FragmentAction events from the model are handled here. onDataChanged is passed in the
    // position handleComposeAction calls onSaveClick, so closing the editor also reports a data
    // change.
    ObserveAsEvents(model.fragmentActions) { action ->
        handleComposeAction(onBackClick, onDataChanged, onNavigationRequest, model, action)
    }
    // The editing id reported upwards is derived from the host id.
    LaunchedEffect(hostId) {
        // For example, hostId 42 becomes "host42".hashCode() widened to Long. A new host (null id)
        // reports null.
        onEditingIdChanged.invoke(hostId?.let { "host${it}".hashCode().toLong() })
    }

    val isAddVariableBottomSheetVisible by model.isAddVariableBottomSheetVisible.collectAsState()
    val envVariableEditModel by model.envVariableEditModel.collectAsState()
    // onDataChanged is called right after Save is sent. It does not wait for the model to finish
    // saving.
    val onSaveClick = {
        model.sendComposeAction(ComposeAction.Save)
        onDataChanged()
    }

    // A group result is forwarded only when the flag says a group was picked. selectedGroupId is
    // passed through as is, including null.
    LaunchedEffect(isGroupSelected, selectedGroupId) {
        if (isGroupSelected) {
            model.sendComposeAction(ComposeAction.GroupSelected(selectedGroupId))
        }
    }
    // Tag ids are resolved through tagDBAdapter one by one. Ids with no stored tag are dropped by
    // mapNotNull, so a list of three ids where one is missing sends two tags. An empty list is
    // still sent as TagsSelected.
    LaunchedEffect(selectedTags) {
        selectedTags?.let { ids ->
            model.sendComposeAction(
                ComposeAction.TagsSelected(
                    ids.mapNotNull { id -> RepositoryProvider.getInstance().tagDBAdapter.getItemByLocalId(id) }
                )
            )
        }
    }
    // Only the SSH and TELNET purposes produce an identity action. A PROXY, IDENTITY or null
    // purpose drops the selected id without effect.
    LaunchedEffect(selectedIdentityId, identityPurpose) {
        if (selectedIdentityId != null) {
            when (identityPurpose) {
                SelectPurpose.SSH -> {
                    model.sendComposeAction(ComposeAction.SshIdentitySelected(selectedIdentityId))
                }

                SelectPurpose.PROXY -> {

                }

                SelectPurpose.TELNET -> {
                    model.sendComposeAction(ComposeAction.TelnetIdentitySelected(selectedIdentityId))
                }

                SelectPurpose.IDENTITY -> {

                }

                null -> {

                }
            }

        }
    }

    // A picked SSH key is forwarded only for the SSH purpose. Keys picked for any other purpose,
    // or with a null purpose, are ignored here.
    LaunchedEffect(selectedSshKeyId, sshKeyPurpose) {
        if (selectedSshKeyId != null) {
            when (sshKeyPurpose) {
                SelectPurpose.SSH -> {
                    model.sendComposeAction(ComposeAction.SshKeySelected(selectedSshKeyId))
                }

                SelectPurpose.PROXY -> {

                }

                SelectPurpose.TELNET -> {

                }

                SelectPurpose.IDENTITY -> {

                }

                null -> {
                }
            }
        }
    }

    LaunchedEffect(selectedSnippetId) {
        if (selectedSnippetId != null) {
            model.sendComposeAction(ComposeAction.SnippetSelected(selectedSnippetId))
        }
    }

    // Both the discovered host from the back stack (nsdResult) and the one from the route
    // (nsdSearchResult) produce the same NsdResultSelected action. Each is sent when its own key
    // changes.
    LaunchedEffect(nsdResult) {
        if (nsdResult != null) {
            model.sendComposeAction(ComposeAction.NsdResultSelected(nsdResult))
        }
    }
    LaunchedEffect(nsdSearchResult) {
        if (nsdSearchResult != null) {
            model.sendComposeAction(ComposeAction.NsdResultSelected(nsdSearchResult))
        }
    }
    // Unlike the other effects, this one always runs, including for false, so the model's flag
    // matches the route on first composition.
    LaunchedEffect(isStartConnectionOnSave) {
        model.setStartConnectionOnSave(isStartConnectionOnSave)
    }
    LaunchedEffect(mediator) {
        if (mediator != null) {
            model.sendComposeAction(ComposeAction.ProxyUpdated(mediator))
        }
    }
    LaunchedEffect(chainResult) {
        if (chainResult != null) {
            model.sendComposeAction(ComposeAction.ChainHostsSelected(chainResult))
        }
    }
    // The gate is the purpose, not the result. A null scheme id is still forwarded as long as a
    // purpose came back, and the same rule holds for the charset effect below.
    LaunchedEffect(colorSchemeResult, colorSchemePurpose) {
        if (colorSchemePurpose != null) {
            model.sendComposeAction(ComposeAction.ColorSchemeSelected(colorSchemeResult, colorSchemePurpose))
        }
    }
    LaunchedEffect(charsetResult, charsetPurpose) {
        if (charsetPurpose != null) {
            model.sendComposeAction(ComposeAction.CharsetSelected(charsetResult, charsetPurpose))
        }
    }

    // Hands the UI state and callbacks to the stateless content. Confirming the variable sheet
    // sends AddEnvVariable, and dismissing it only hides the sheet.
    HostEditorScreenContent(
        modifier = modifier,
        hostId = hostId,
        groupId = groupId,
        hostAddress = hostAddress,
        isInPanel = isInPanel,
        useEmptyDetailForTwoPane = useEmptyDetailForTwoPane,
        addVariableSheetVisible = isAddVariableBottomSheetVisible,
        connectionProperties = envVariableEditModel,
        onDismissAddVariableBottomSheet = { model.updateAddVariableBottomSheetVisibility(false) },
        onConfirmAddVariable = { name, value, index ->
            model.sendComposeAction(ComposeAction.AddEnvVariable(name, value, index))
        },
        onBackClick = onBackClick,
        onSaveClick = onSaveClick
    )
}

/**
 * Turns each FragmentAction from the editor into a callback or a navigation request. Most branches
 * build a route from the action's fields, and the selection screens they open send their results
 * back through the keys read in registerEditHostRoute.
 */
private fun handleComposeAction(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    model: BaseEditorFragmentViewModel,
    it: FragmentAction,
) {
    when (it) {
        // The editor is closed first and then the data-changed callback runs. Because the caller
        // passes onDataChanged as onSaveClick, any close reported by the model counts as a data
        // change.
        FragmentAction.CloseEditor -> {
            onBackClick()
            onSaveClick.invoke()
        }

        is FragmentAction.OpenGroupSelect -> {
            onNavigationRequest(
                HostsNavGraphRoute.GroupSelectRoute(
                    it.groupId,
                    it.vaultKeyIdSpecification,
                    true,
                )
            )
        }

        is FragmentAction.OpenTagSelect -> {
            onNavigationRequest(
                HostsNavGraphRoute.TagSelectRoute(
                    it.tagIds,
                    it.vaultKeyId,
                )
            )
        }

        is FragmentAction.EditEnvVariable -> {
            // The edit model is set before the sheet is shown, so the sheet's first composition
            // already has the variable's name, value and index.
            model.updateEnvVariableEditModel(it.envVariable)
            model.updateAddVariableBottomSheetVisibility(true)
        }

        is FragmentAction.OpenProxyEditor -> {
            // An existing proxy is copied into a ProxyDataMediator, and its credentials come from
            // the attached identity when there is one. sharedWithOthers is true only when the
            // identity exists and isVisible is true. With no proxy, an empty "http" mediator with
            // a null id and port and the default vault key is passed.
            onNavigationRequest(
                HostsNavGraphRoute.ProxyEditRoute(
                    it.proxy?.let { proxy ->
                        ProxyDataMediator(
                            id = proxy.id,
                            type = proxy.type.name,
                            host = proxy.host,
                            port = proxy.port,
                            identityId = proxy.identity?.id,
                            username = proxy.identity?.username,
                            password = proxy.identity?.password,
                            sharedWithOthers = proxy.identity?.isVisible == true,
                            vaultKeyId = proxy.identity?.vaultKeyId ?: VaultKeyId.createDefault(),
                        )
                    } ?: ProxyDataMediator(
                        id = null,
                        type = "http",
                        host = "",
                        port = null,
                        identityId = null,
                        username = null,
                        password = null,
                        sharedWithOthers = false,
                        vaultKeyId = VaultKeyId.createDefault(),
                    ),
                    it.vaultKeyId,
                )
            )
        }

        is FragmentAction.OpenIdentitySelect -> {
            onNavigationRequest(
                HostsNavGraphRoute.IdentitySelectRoute(
                    it.vaultKeyId,
                    it.purpose,
                )
            )
        }

        is FragmentAction.OpenSshKeySelect -> {
            onNavigationRequest(
                KeychainNavGraphRoute.SshKeySelectRoute(
                    it.vaultKeyId,
                    it.purpose,
                )
            )
        }

        is FragmentAction.OpenSnippetSelect -> {
            onNavigationRequest(
                SnippetsNavGraphRoute.SelectSnippetRoute(
                    it.vaultKeyId,
                    false,
                )
            )
        }

        FragmentAction.OpenNsdSearch -> {
            onNavigationRequest(HostsNavGraphRoute.NsdSearchRoute)
        }

        is FragmentAction.OpenChainHostEditor -> {
            onNavigationRequest(
                HostsNavGraphRoute.ChainHostEditRoute(
                    it.hostLabel,
                    it.hostId,
                    it.hostAddress,
                    it.groupId,
                    it.chainHostIds,
                    it.vaultKeyId,
                )
            )
        }

        is FragmentAction.OpenColorSchemeManager -> {
            onNavigationRequest(
                HostsNavGraphRoute.ColorSchemeManagerRoute(
                    it.title,
                    it.colorScheme,
                    false,
                    false,
                    it.purpose,
                )
            )
        }

        is FragmentAction.OpenCharsetManager -> {
            onNavigationRequest(
                HostsNavGraphRoute.CharsetManagerRoute(
                    it.title,
                    it.charset,
                    it.purpose,
                )
            )
        }
    }
}


/**
 * Switches on hostId: null builds a NewHostEditorFragment from group and address arguments, and
 * any other value loads the stored connection and builds an EditHostEditorFragment. Both receive
 * the isInPanel flag. The environment-variable sheet is drawn over either one inside the same
 * Scaffold.
 */
@Composable
fun HostEditorScreenContent(
    modifier: Modifier = Modifier,
    hostId: Long? = null,
    groupId: Long?,
    hostAddress: String?,
    isInPanel: Boolean,
    useEmptyDetailForTwoPane: Boolean,
    addVariableSheetVisible: Boolean,
    connectionProperties: EnvVariableEditModel?,
    onDismissAddVariableBottomSheet: () -> Unit,
    onConfirmAddVariable: (String, String, Int) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HostEditorTopAppBar(onBackClick, onSaveClick, useEmptyDetailForTwoPane, hostId == null, isInPanel)
        },
    ) { innerPaddings ->
        if (hostId == null) {
            // This Bundle is rebuilt on every recomposition of this branch, and AndroidFragment
            // uses it as the fragment's arguments.
            val bundle = Bundle().apply {
                if (groupId != null) {
                    // The parent group is loaded so its vault key can go to the new host. If the
                    // group is not found, the default vault key is used, but group_id is still
                    // written.
                    val group = RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(groupId) as GroupDBModel?
                    putParcelable(
                        "parent_group_vault_key_id", group?.vaultKeyId ?: VaultKeyId.createDefault()
                    )
                    putLong("group_id", groupId)
                }
                if (hostAddress != null) {
                    // Host, port and connection type are added only when an address was given.
                    // Otherwise the new-host fragment gets no address keys.
                    putHostAddressArgs(hostAddress)
                }
                putBoolean("isInPanel", isInPanel)
            }
            // Focus is turned off on the container node, so Compose focus traversal does not stop
            // on the fragment's host view.
            AndroidFragment<NewHostEditorFragment>(
                modifier = modifier.padding(innerPaddings).focusProperties { canFocus = false },
                arguments = bundle,
            )
        } else {
            // The connection is read from the database inside composition, so the read repeats
            // each time this branch recomposes.
            val connection = RepositoryProvider.getInstance().hostsDBAdapter.getConnection(hostId)
            val startupSnippet = connection?.safeSshProperties?.startupSnippet
            // A placeholder startup snippet is not passed to the editor.
            if (startupSnippet != null && startupSnippet.id == -1L) {
                // This changes the loaded connection object before it is put into the Bundle.
                connection.safeSshProperties.startupSnippet = null
            }
            val bundle = Bundle().apply {
                // When no connection is stored for the id, the edit fragment receives only the
                // isInPanel flag.
                if (connection != null) {
                    putParcelable(
                        "connection_bundle",
                        connection,
                    )
                }
                putBoolean("isInPanel", isInPanel)
            }
            AndroidFragment<EditHostEditorFragment>(
                modifier = modifier.padding(innerPaddings).focusProperties { canFocus = false },
                arguments = bundle,
            )
        }
        // If there is no edit model, the sheet starts with empty name and value, and the index
        // sent on confirm is -1. Otherwise it carries the index of the variable being edited.
        if (addVariableSheetVisible) {
            AddEnvVariableBottomSheet(
                onDismissRequest = onDismissAddVariableBottomSheet,
                initialName = connectionProperties?.name ?: "",
                initialValue = connectionProperties?.value ?: "",
                onConfirm = { name, value -> onConfirmAddVariable(name, value, connectionProperties?.index ?: -1) },
            )
        }
    }
}

/**
 * Top bar for the editor. The title shows new or edit, the navigation icon shows close or back,
 * and a check action calls onSaveClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HostEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    useEmptyDetailForTwoPane: Boolean,
    isNewHost: Boolean,
    isInPanel: Boolean
) {
    // The bar matches the panel background when the editor is shown in a panel, and the normal
    // background otherwise.
    val topAppBarContainer = if (isInPanel) {
        AppTheme.colors.panelBackground
    } else AppTheme.colors.background
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = topAppBarContainer
    )
    // Chosen from isNewHost, which the caller derives from hostId == null.
    val title = if (isNewHost) R.string.new_host_menu_item else R.string.edit_host_menu_item
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = title),
                style = AppTheme.typography.titleLarge,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // The close icon appears only when the editor is both the first destination and
                // shown in a panel. Every other combination shows the back arrow.
                Icon(
                    imageVector = if (useEmptyDetailForTwoPane && isInPanel) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(
                onClick = { onSaveClick() },
            ) {
                // The save action is always shown, for new and existing hosts, and calls the same
                // onSaveClick that sends Save and reports the data change.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null
                )
            }
        },
        colors = topAppBarColors,
    )
}
