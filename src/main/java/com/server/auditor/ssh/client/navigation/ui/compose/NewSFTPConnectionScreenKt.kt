/*
 * Shows a full-window dialog for choosing the target of a new SFTP connection: either a saved host
 * or a device found on the local network. While visible is true, a small navigation host inside
 * the dialog starts on the host picker and can push a local discovery screen on top of it. The
 * host picker reads its list, search, sort and breadcrumb state from
 * NewSFTPConnectionScreenViewModel flows. It sends group, search and sort changes back through
 * that model's update methods, so the model decides what is listed. A chosen host id or discovery
 * result goes to the caller's callback, and then the dialog is dismissed.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.NewSFTPConnectionScreenViewModel
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.discover.DiscoverLocalDevicesScreenKt
import androidx.compose.runtime.currentComposer
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.GroupsAndHostsList
import ui.compose.components.NoResultsDefaultEmptyScreen
import ui.compose.components.TermiusSearchField
import vault.VaultAccessState
import app.norvatra.SortingActionIconWithSelector
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

@Composable
fun NewSFTPConnectionScreen(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onSelectHostId: (Long) -> Unit,
    onSelectHostPort: (NsdSearchResult) -> Unit
) {
    // Read before the visible check so both destinations below share one value. A NavigationRail
    // result means a larger window, where both screens use 80% of the height instead of the full
    // size.
    val navigationSuiteType =
        NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
    // When visible turns false, nothing here is composed. The dialog and its navigation state,
    // including a pushed discovery screen, leave composition, so the next show starts again on the
    // host picker.
    if (visible) {
        // usePlatformDefaultWidth = false hands width control to the widthIn modifier on each
        // screen. decorFitsSystemWindows = false leaves insets to the content, which is why the
        // host picker applies imePadding to stay clear of the keyboard.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // NewConnection is the start destination. BonjourSearch is only reached through
            // navigate from the picker, so popping it always lands back on the picker.
            TerminalDynamicStartDestinationNavHost(NewSftpConnectionNavGraph.NewConnection) { navController ->
                composable<NewSftpConnectionNavGraph.NewConnection> {
                    // The modifier order matters: shadow and width limit come first, then the size
                    // choice, then a background clipped to the same 25dp corner shape. Shadow and
                    // background therefore share one rounded outline.
                    NewSFTPConnectionContent(
                        modifier = Modifier
                            .shadow(8.dp, RoundedCornerShape(25.dp))
                            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                            .then(
                                // Rail-sized windows show the dialog at 80% height, others fill the screen
                                if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
                                    Modifier.fillMaxHeight(0.8f)
                                } else {
                                    Modifier.fillMaxSize()
                                }
                            )
                            .background(AppTheme.colors.background, RoundedCornerShape(25.dp))
                            .imePadding(),
                        onSelectHostId = onSelectHostId,
                        onBack = onDismissRequest,
                        onNavigateToBonjourSearch = {
                            navController.navigate(NewSftpConnectionNavGraph.BonjourSearch)
                        }
                    )
                }

                // Discovery runs as its own destination, so going back with popBackStack returns
                // to the host picker without closing the dialog.
                composable<NewSftpConnectionNavGraph.BonjourSearch> {
                    // Called inside a navigation destination, viewModel() is scoped to that back
                    // stack entry. The discovery model therefore lives only while BonjourSearch is
                    // on the stack.
                    val model: DiscoverLocalDevicesViewModel = viewModel()
                    // isSearching and foundHosts are collected with the lifecycle, so collection
                    // pauses while the dialog's owner is stopped.
                    val isSearching by model.isSearching.collectAsStateWithLifecycle()
                    val foundHosts by model.foundHosts.collectAsStateWithLifecycle()
                    // Three exits are passed in. A picked device is reported and the whole dialog
                    // closes; dismiss closes the dialog; and back pops only this screen.
                    DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContent(
                        isSearching,
                        foundHosts,
                        { result ->
                            onSelectHostPort(result as NsdSearchResult)
                            // Dismissal follows the callback, so the caller receives the selected
                            // result before the dialog goes away.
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
                                if (navigationSuiteType == NavigationSuiteType.NavigationRail) {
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
 * Host and group picker shown as the dialog's first screen. Which rows appear is driven entirely
 * by the model: a group row tap calls updateList, and the list, breadcrumbs and empty state change
 * through the collected flows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewSFTPConnectionContent(
    onSelectHostId: (Long) -> Unit,
    onBack: () -> Unit,
    onNavigateToBonjourSearch: () -> Unit,
    modifier: Modifier = Modifier,
    model: NewSFTPConnectionScreenViewModel = viewModel()
) {
    // Each flow is collected into Compose state, so any change in the model recomposes the top bar
    // or the body that reads it.
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryField by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val groupItems by model.groupItems.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    // groupItems.getOrNull(1) is the entry after the current group, which is the one the back
    // arrow returns to. For a one-level path, say [Prod], index 1 is missing and parentGroupId is
    // null, so back calls updateList(null).
    val parentGroupId by remember {
        derivedStateOf { groupItems.getOrNull(1)?.id }
    }
    // derivedStateOf reads the delegated groupItems state, so these values update when the model
    // emits a new path without needing a remember key.
    val hasItems by remember { derivedStateOf { groupItems.isNotEmpty() } }
    // Inside a group this goes one level up, otherwise it closes the screen
    val onBackAction = {
        if (hasItems) {
            // parentGroupId is read when the button is pressed, not when the lambda is created, so
            // it always uses the latest path.
            model.updateList(parentGroupId)
        } else {
            onBack()
        }
    }
    // These three flows feed the sort selector and breadcrumb sheet; their visibility lives in the
    // model, and the lambdas below only toggle it.
    val showSortType by model.showSortTypeSelector.collectAsStateWithLifecycle()
    val showBreadcrumbs by model.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val sortingMode by model.hostsSortingMode.collectAsStateWithLifecycle()
    val onBreadcrumbs = {
        model.updateGroupBreadcrumbBottomSheetVisibility(true)
    }
    val onSearch = {
        model.updateSearchMode(true)
    }
    val onQueryChange: (TextFieldValue) -> Unit = { query ->
        model.updateSearchQuery(query)
    }
    // Clearing the query before leaving search mode ensures a later return to search does not
    // start with the old text.
    val onClearSearch = {
        model.updateSearchQuery(TextFieldValue(""))
        model.updateSearchMode(false)
    }
    val onSortChange: (TermiusSortType) -> Unit = { sortType ->
        model.updateSelectGroupSortingMode(sortType)
    }
    val onSortClick = {
        model.updateSortBottomSheetVisibility(true)
    }
    val onSortDismiss = {
        model.updateSortBottomSheetVisibility(false)
    }

    // The top bar has two forms. At the root outside search, it shows a title with close, search
    // and sort. Inside a group or while searching, it shows breadcrumbs and a back arrow, or the
    // search field alone.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (!isSearchMode && groupItems.isEmpty()) {
                // At the root, the close icon calls onBack directly, which here is the dialog's
                // dismiss, so it closes the whole dialog rather than moving up a level.
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme.colors.background
                    ),
                    title = { Text(text = "New SFTP Connection") },
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onSearch) {
                            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                        }
                        SortingActionIconWithSelector(
                            sortingMode,
                            onSortClick,
                            showSortType,
                            onSortChange,
                            onSortDismiss
                        )
                    }
                )
            } else {
                // In search mode, title and navigation icon stay empty and the search field takes
                // the actions slot. Leaving search therefore depends on the field's clear action.
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppTheme.colors.background
                    ),
                    title = {
                        if (!isSearchMode) {
                            // first() is only reached when groupItems is non-empty, because with an
                            // empty list and search mode off the first top bar branch is shown.
                            GroupBreadcrumbsTopBarContent(
                                groupItems.first().title,
                                onBreadcrumbs,
                                showBreadcrumbs,
                                true,
                                groupItems,
                                { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                                { groupId -> model.updateList(groupId) }
                            )
                        }
                    },
                    navigationIcon = {
                        if (!isSearchMode) {
                            // Goes up one group through onBackAction while groupItems is
                            // non-empty. This branch also shows at the root, but only in search
                            // mode, where the icon is hidden.
                            IconButton(onClick = onBackAction) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    actions = {
                        if (!isSearchMode) {
                            IconButton(onClick = onSearch) {
                                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                            }
                            // The same sort selector as the root bar, so the sort mode applies at
                            // every group level.
                            SortingActionIconWithSelector(
                                sortingMode,
                                onSortClick,
                                showSortType,
                                onSortChange,
                                onSortDismiss
                            )
                        } else {
                            // Captured during composition because the clear callback below runs
                            // later, outside composition, and must use this focus manager.
                            val focusManager = LocalFocusManager.current
                            var isFocused by remember { mutableStateOf(false) }

                            // Keyed on isFocused, so the effect reruns on each focus change and
                            // only a gain of focus sets search mode again. A loss of focus leaves
                            // the mode as it is.
                            LaunchedEffect(isFocused) {
                                if (isFocused) {
                                    onSearch()
                                }
                            }

                            // Remembered so the same requester stays attached to the field across
                            // recompositions. The focus calls below need the instance that the
                            // modifier holds.
                            val focusRequester = remember { FocusRequester() }
                            // Focus is requested once, after the field is first laid out
                            var requestFocusOnLayout by remember { mutableStateOf(true) }

                            TermiusSearchField(
                                searchQueryField,
                                true,
                                onQueryChange,
                                {
                                    // Leaves search mode and then drops focus. The order keeps the
                                    // focus loss from reaching the effect above while the field is
                                    // still focused.
                                    onClearSearch()
                                    focusManager.clearFocus()
                                    onQueryChange(TextFieldValue())
                                },
                                { focusRequester.requestFocus() },
                                Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .padding(start = 4.dp)
                                    .onFocusChanged { isFocused = it.isFocused }
                                    .onGloballyPositioned {
                                        // The flag is reset after the first request, so later
                                        // relayouts, such as those caused by typing, do not pull
                                        // focus back into the field.
                                        if (requestFocusOnLayout) {
                                            focusRequester.requestFocus()
                                            requestFocusOnLayout = false
                                        }
                                    },
                                placeholder = stringResource(R.string.search_hosts_and_groups_placeholder),
                                singleLine = true
                            )
                        }
                    }
                )
            }
        }
    ) { innerPaddings ->
        Box(modifier = Modifier.padding(innerPaddings)) {
            // Copied into a local val because the delegated state cannot be smart cast. The local
            // copy lets the branches below use state.searchQuery after the is check.
            val state = emptyScreenState
            // Branches are tried in order. For example, a Default state with query "db" shows the
            // no-results screen, and a Default state with an empty query falls to the else branch
            // and shows the empty picker.
            when {
                state is VaultAccessState.Invisible -> {
                    // Item taps are routed by type string. A group reloads the list at that id, a
                    // host is reported, and the discover action opens local discovery. Any other
                    // type does nothing because this when has no else branch.
                    GroupsAndHostsList.ListContent(
                        filteredItems,
                        false,
                        false,
                        { itemType: String, id: Long ->
                            when (itemType) {
                                "GROUP_ITEM_TYPE" -> model.updateList(id)
                                "HOST_ITEM_TYPE" -> {
                                    // The host id is reported before onBack, which is the dialog's
                                    // dismiss, so the caller sees the selection before the dialog
                                    // closes.
                                    onSelectHostId(id)
                                    onBack()
                                }
                                "DISCOVER_DEVICES_ACTION_ITEM_TYPE" -> onNavigateToBonjourSearch()
                            }
                        },
                        Modifier, currentComposer, 0, 0
                    )
                }
                // Only a Default state with a non-empty query counts as "no results". Every other
                // non-Invisible state uses the generic empty screen below.
                state is VaultAccessState.Default && state.searchQuery.isNotEmpty() -> {
                    NoResultsDefaultEmptyScreen()
                }
                else -> {
                    // Shown for any state not matched above, with the hosts icon and the host
                    // picker empty texts.
                    DefaultEmptyScreen(
                        ImageVector.vectorResource(R.drawable.ic_nav_hosts),
                        stringResource(R.string.nes_port_forwarding_host_picker_empty_title),
                        stringResource(R.string.new_sftp_host_picker_empty_title_subtitle)
                    )
                }
            }
        }
    }
}
