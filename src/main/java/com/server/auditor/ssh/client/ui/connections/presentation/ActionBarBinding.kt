/*
 * Shows the new-connection flow as a dialog that hosts a small navigation graph with three
 * destinations: the quick-connect list, serial connection parameters and a local network device
 * search. NewConnectionScreen owns the dialog and routes between destinations.
 * NewConnectionScreenContent binds the state flows of NewConnectionScreenViewModel to a top bar
 * and the quick-connect list. Host and connection choices go up through the caller's callbacks,
 * mostly followed by closing the dialog, while serial setup and device search navigate inside the
 * dialog. Each destination gets the same shadow, width cap, height rule and rounded background.
 */
package com.server.auditor.ssh.client.ui.connections.presentation

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import app.discover.DiscoverLocalDevicesScreenKt
import com.server.auditor.ssh.client.R
import connections.presentation.QuickConnectScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.TerminalDynamicStartDestinationNavHost
import com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectScreen
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel
import com.server.auditor.ssh.client.ui.connections.domain.NewConnectionScreenViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.ui.events.ObserveAsEvents
import app.norvatra.SortingActionIconWithSelector
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import windowtype.WindowType
import windowtype.WindowTypeResolver

/**
 * Renders nothing while isVisible is false, so hiding the screen removes the dialog and its
 * navigation host from composition. startDestination lets a caller open the dialog directly on a
 * later destination, such as serial parameters, instead of the list.
 */
@Composable
fun NewConnectionScreen(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    onSelectRecentHostId: (Long) -> Unit,
    onSelectRecentConnectionId: (Long) -> Unit,
    onSerialPromo: () -> Unit,
    onLocalConnect: () -> Unit,
    onOpenNewSftpConnection: () -> Unit,
    onSelectHostPort: (NsdSearchResult) -> Unit,
    startDestination: NewConnectionNavGraph = NewConnectionNavGraph.NewConnection,
) {
    // Resolved once per composition and shared by all three destinations. Only WindowType.Expanded
    // gets the shorter, floating card; every other window type fills the dialog.
    val windowType = WindowTypeResolver.resolve(currentWindowAdaptiveInfo())
    if (isVisible) {
        // usePlatformDefaultWidth = false lets the content set its own width up to the widthIn
        // cap. Because decorFitsSystemWindows is false, the content has to handle the keyboard
        // itself, which is why the list and serial modifiers end in imePadding. Back press and
        // outside taps both call onDismissRequest.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            // navController is only used inside these destination lambdas: serial and Bonjour are
            // pushed on top of NewConnection, and their back actions pop or dismiss.
            TerminalDynamicStartDestinationNavHost(startDestination) { navController ->
                composable<NewConnectionNavGraph.NewConnection> {
                    // Serial connect and Bonjour search are turned into in-dialog navigation here,
                    // while the remaining callbacks pass straight through to the caller.
                    NewConnectionScreenContent(
                        onSelectHostId = onSelectHostId,
                        onSelectRecentHostId = onSelectRecentHostId,
                        onSelectRecentConnectionId = onSelectRecentConnectionId,
                        onSerialPromo = onSerialPromo,
                        onSerialConnect = {
                            navController.navigate(NewConnectionNavGraph.SerialConnectParameters)
                        },
                        onBonjourSearch = {
                            navController.navigate(NewConnectionNavGraph.BonjourSearch)
                        },
                        onLocalConnect = onLocalConnect,
                        onOpenNewSftpConnection = { onOpenNewSftpConnection() },
                        onDismissRequest = onDismissRequest,
                        modifier = Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                if (windowType == WindowType.Expanded) {
                                    // With Expanded, the card takes 80% of the available height,
                                    // so for example 1000 dp of height gives an 800 dp card.
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp))
                            .imePadding(),
                    )
                }
                // The back action pops only when an entry sits below this one. If the dialog was
                // opened with SerialConnectParameters as its start destination, there is nothing
                // to pop, so back closes the whole dialog instead.
                composable<NewConnectionNavGraph.SerialConnectParameters> {
                    // The origin is fixed to QUICK_CONNECT, whether this destination was reached
                    // from the list or opened as the start destination.
                    val origin = Avo.ConnectionOrigin.QUICK_CONNECT
                    SerialConnectScreen(
                        true,
                        origin,
                        { if (navController.previousBackStackEntry != null) navController.popBackStack() else onDismissRequest() },
                        onDismissRequest,
                        Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                if (windowType == WindowType.Expanded) {
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp))
                            .imePadding(),
                    )
                }
                // Unlike serial, the back action here always pops without checking the back stack.
                composable<NewConnectionNavGraph.BonjourSearch> {
                    // Within a navigation-compose destination, viewModel() is scoped to this back
                    // stack entry, so the search state lives only as long as the entry stays on
                    // the stack.
                    val viewModel: DiscoverLocalDevicesViewModel = viewModel()
                    val isSearching by viewModel.isSearching.collectAsStateWithLifecycle()
                    val foundHosts by viewModel.foundHosts.collectAsStateWithLifecycle()
                    DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContent(
                        isSearching,
                        foundHosts,
                        {
                            // The selected device is reported before the dialog closes, so the
                            // caller gets the host and port first.
                            onSelectHostPort(it as NsdSearchResult)
                            onDismissRequest()
                        },
                        onDismissRequest,
                        { navController.popBackStack() },
                        true,
                        false,
                        false,
                        Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                if (windowType == WindowType.Expanded) {
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp)),
                        currentComposer, 0, 192,
                    )
                }
            }
        }
    }
}

/**
 * Wires the model's flows into a Scaffold. Every exit routes through onClose, which resets the
 * typed input, and it keeps the group navigation state that the top bar and the back button read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewConnectionScreenContent(
    onSelectHostId: (Long) -> Unit,
    onSelectRecentHostId: (Long) -> Unit,
    onSelectRecentConnectionId: (Long) -> Unit,
    onSerialPromo: () -> Unit,
    onSerialConnect: () -> Unit,
    onBonjourSearch: () -> Unit,
    onLocalConnect: () -> Unit,
    onOpenNewSftpConnection: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: NewConnectionScreenViewModel = viewModel()
) {
    // The quick-connect text is cleared before dismissal, so any close that goes through onClose
    // (close button, back at the top level, host picks or the model's dismiss event) leaves the
    // input empty.
    val onClose = {
        model.updateQuickConnectInput(TextFieldValue())
        onDismissRequest()
    }
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()

    // Going back from a group opens the previous breadcrumb entry.
    val parentGroupId by remember { derivedStateOf { groupItems.getOrNull(1)?.id } }
    val isInsideGroup by remember { derivedStateOf { groupItems.isNotEmpty() } }
    // Inside a group, back moves up one level. At the top level, back closes the dialog the same
    // way the close icon does.
    val onBack = {
        if (isInsideGroup) {
            model.updateList(parentGroupId)
        } else {
            onClose()
        }
    }

    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the focus request runs once when this content enters composition. It targets
    // the field that receives focusRequester in QuickConnectScreen.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showGroupBreadcrumbsSelector by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val hostsSortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()
    val isPaywallIconVisible by model.isPaywallIconVisible.collectAsStateWithLifecycle()
    val quickConnectInput by model.quickConnectInput.collectAsStateWithLifecycle()
    val isValidUri by model.isValidUri.collectAsStateWithLifecycle()

    // Dismissals that the model triggers also go through onClose, so they clear the input just
    // like dismissals the user triggers.
    ObserveAsEvents(model.dismissDialog) {
        onClose()
    }

    val onGroupBreadcrumbsClick = {
        model.updateGroupBreadcrumbBottomSheetVisibility(true)
    }
    // Choosing a sort type only updates the mode. The bottom sheet is hidden separately through
    // onSortDismiss.
    val onSortTypeSelect = { type: TermiusSortType ->
        model.updateSelectGroupSortingMode(type)
    }
    val onSortClick = {
        model.updateSortBottomSheetVisibility(true)
    }
    val onSortDismiss = {
        model.updateSortBottomSheetVisibility(false)
    }

    // The top bar switches on whether groupItems is empty. The top level shows a title and close
    // icon, while a group shows breadcrumbs and a back arrow. Both keep the same sorting action.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (groupItems.isEmpty()) {
                CenterAlignedTopAppBar(
                    title = {
                        Text(text = stringResource(R.string.new_connection_screen_title))
                    },
                    navigationIcon = {
                        IconButton(onClick = { onClose() }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    },
                    actions = {
                        SortingActionIconWithSelector(
                            hostsSortingMode,
                            onSortClick,
                            showSortTypeSelector,
                            onSortTypeSelect,
                            onSortDismiss,
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme.colors.background
                    ),
                )
            } else {
                // Picking a breadcrumb reloads the list for the chosen id through updateList, the
                // same call the back arrow and group taps use.
                CenterAlignedTopAppBar(
                    title = {
                        GroupBreadcrumbsTopBarContent(
                            groupItems.first().title,
                            onGroupBreadcrumbsClick,
                            showGroupBreadcrumbsSelector,
                            true,
                            groupItems,
                            { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                            { model.updateList(it) },
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        SortingActionIconWithSelector(
                            hostsSortingMode,
                            onSortClick,
                            showSortTypeSelector,
                            onSortTypeSelect,
                            onSortDismiss,
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme.colors.background
                    ),
                )
            }
        },
    ) { innerPaddings ->
        Column(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Host, recent host and recent connection picks, the serial promo and local connect
            // all report to the caller and then close. Serial connect, Bonjour search and opening
            // SFTP leave the dialog open: the first two navigate inside it. Tapping a group calls
            // updateList to drill into it, and the connect action is handed to the model.
            QuickConnectScreenKt.QuickConnectScreen(
                { id: Long ->
                    onSelectHostId(id)
                    onClose()
                },
                { id: Long ->
                    onSelectRecentHostId(id)
                    onClose()
                },
                { id: Long ->
                    onSelectRecentConnectionId(id)
                    onClose()
                },
                { onSerialConnect() },
                {
                    onSerialPromo()
                    onClose()
                },
                {
                    onLocalConnect()
                    onClose()
                },
                { onOpenNewSftpConnection() },
                { onBonjourSearch() },
                filteredItems,
                isPaywallIconVisible,
                quickConnectInput,
                isValidUri,
                { model.updateQuickConnectInput(it as TextFieldValue) },
                { model.onConnectClick() },
                { id: Long -> model.updateList(id) },
                focusRequester,
                Modifier.weight(1f),
                currentComposer, 0, 0, 0,
            )
        }
    }
}
