/*
 * Builds the Compose connections screen: a quick-connect bar on top, and below it either a grid of
 * live sessions, a scrolling list of recent hosts with new-connection shortcuts, or nothing.
 * ConnectionsScreen collects state flows and one-off events from ConnectionsScreenViewModel and
 * sends most user actions to the activity-scoped HomeScreenViewModel. It then passes plain values
 * and callbacks down to ConnectionsScreenContentNew, which holds no state of its own. The top bar
 * switches between an action-mode bar and a blank centred bar whenever the action-mode flow
 * changes, and the local-device discovery dialog is drawn over the content while its flag is set.
 */
package app.connections.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.terminals.ConnectionsScreenViewModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode as CommonTopBarState
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NewHostArgs
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.Analytics
import app.dimens.connectionCellMinWidth
import app.discover.DiscoverLocalDevicesScreen
import app.ui.events.ObserveAsEvents
import app.sessions.NsdConnectionFactory
import app.session.ConnectionTab
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.theme.themedColor
import vault.VaultAccessState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.launch

/**
 * The default homeModel comes from the current activity's ViewModelStore, not this navigation
 * entry's, so other screens in the same activity share it. The cast means the current activity
 * must be a ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionsScreen(
    onNavigateToAddHost: (NewHostArgs) -> Unit,
    model: ConnectionsScreenViewModel = viewModel(),
    homeModel: HomeScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    )
) {
    // May be null; every use below checks it before starting anything, so the events that need an
    // activity do nothing without one.
    val activity = LocalActivity.current

    // Each emission of the promotion event starts onboarding once; openOnboarding ignores a null
    // activity.
    ObserveAsEvents(model.openSerialPromotion) {
        openOnboarding(activity)
    }

    // Uses collectAsState, unlike the flows below, so this one keeps collecting while the
    // lifecycle is below STARTED; the collectAsStateWithLifecycle flows pause there.
    val connections by model.activeConnections.collectAsState()
    val actionMode by model.actionMode.collectAsStateWithLifecycle()

    val emptyState by model.emptyScreenStateFlow.collectAsStateWithLifecycle()
    val isPaywallIconVisible by model.isPaywallIconVisible.collectAsStateWithLifecycle()
    val showDiscoverLocalDevices by model.showDiscoverLocalDevices.collectAsStateWithLifecycle()
    val hasHosts by model.hasHosts.collectAsStateWithLifecycle()
    // Recent hosts for the list shown in the VaultAccessState.Default branch.
    val belteTec by model.belteTec.collectAsStateWithLifecycle()

    // Terminal and SFTP duplicate events go to the same home-model handler, so the duplicate is
    // handled outside this screen.
    ObserveAsEvents(model.onDuplicateTerminalConnection) {
        homeModel.onDuplicateFromConnectionsScreen(it)
    }
    ObserveAsEvents(model.onDuplicateSftpConnection) {
        homeModel.onDuplicateFromConnectionsScreen(it)
    }
    // The action mode's rename opens the session's rename dialog (below), as its tab's Rename does.
    ObserveAsEvents(model.onRenameConnection) {
        homeModel.onChangeTitleClick(it)
    }
    // Opens the host editor for the connection that should be saved as a host
    ObserveAsEvents(model.onAddConnectionToHosts) { hostId ->
        if (activity != null) {
            // The action and the "host_id" extra are what the receiving activity reads to open the
            // editor for this host.
            val intent = Intent(activity, MainActivity::class.java)
            intent.action = "VIEW_HOST_EDITOR"
            intent.putExtra("host_id", hostId)
            // With CLEAR_TOP, activities stacked above an existing MainActivity in the task are
            // cleared instead of a new copy being piled on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    // Tied to this composition, so a discovered-device launch still running is cancelled if the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the shown event is reported once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        Analytics.get().reportConnectionsScreenShown()
    }

    // Keyed on the vault access state, so hasHosts is checked again whenever that state changes,
    // for example on entering Default, where NewConnectionActions uses it.
    LaunchedEffect(emptyState) {
        model.checkHasHosts()
    }

    // The content callbacks only pick a view model and call it; the add-host route always gets an
    // empty address with isNew set, and both recent-host callbacks tag the connection with the
    // recent-connections origin.
    Scaffold(
        modifier = Modifier,
        topBar = {
            if (actionMode is CommonTopBarState.ActionMode) {
                // actionMode is a delegated property, so Kotlin cannot smart-cast it after the is
                // check; the explicit cast repeats the check.
                ActionModeTopAppBar(
                    actionMode as CommonTopBarState.ActionMode,
                    { model.dismissActionMode() },
                    { model.onActionItemClick(it) },
                    Modifier
                )
            } else {
                // An empty Text title keeps the bar's size and colours with no caption; the
                // container changes to surfaceContainer while content scrolls under it.
                CenterAlignedTopAppBar(
                    title = {
                        Text(text = "")
                    },
                    modifier = Modifier,
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
                    )
                )
            }
        }
    ) { innerPaddings ->
        ConnectionsScreenContentNew(
            onQuickConnectClick = { homeModel.updateShowStartNewTerminalConnectionVisible(true) },
            onAddHostClick = { onNavigateToAddHost(NewHostArgs(address = "", isNew = true)) },
            onLocalConnectClick = { model.onLocalConnectClick() },
            onDiscoverLocalDevicesClick = { model.showDiscoverLocalDevices() },
            onSerialConnectClick = { homeModel.onStartSerialConnectFromConnectionsEmptyScreenClick() },
            onSftpConnectClick = { homeModel.onNewConnectionVariantSelected("sftp") },
            onRecentConnectionClick = {
                homeModel.onStartRecentTerminalConnection(it, Avo.ConnectionOrigin.CONNECTIONS_SCREEN_RECENT)
            },
            onRecentConnectionConnect = {
                homeModel.onStartTerminalConnection(it, Avo.ConnectionOrigin.CONNECTIONS_SCREEN_RECENT)
            },
            emptyScreenState = emptyState,
            belteTec = belteTec,
            isActionMode = actionMode is CommonTopBarState.ActionMode,
            connections = connections,
            onSelectConnection = { model.onSelectConnectionId(it) },
            hasHosts = hasHosts,
            paywallIconVisible = isPaywallIconVisible,
            modifier = Modifier.padding(innerPaddings)
        )
        // Always composed next to the content and handed the shared home model, the same one that
        // receives onChangeTitleClick above.
        RenameConnectionDialog(homeModel)
        // The flag is raised by the discover shortcut through model.showDiscoverLocalDevices();
        // both dialog callbacks lower it again.
        if (showDiscoverLocalDevices) {
            DiscoverLocalDevicesScreen(
                { result ->
                    // Start a terminal session to the discovered device and close the dialog
                    scope.launch {
                        // The session is queued before the dialog is dismissed, so the dialog
                        // stays up until the queue call has returned inside the coroutine.
                        TerminalConnectionManager.enqueueStartTerminalSession(NsdConnectionFactory().toActiveConnection(result))
                        model.dismissDiscoverLocalDevices()
                    }
                },
                { model.dismissDiscoverLocalDevices() }
            )
        }
    }
}

/**
 * A null activity makes this a no-op.
 */
private fun openOnboarding(activity: Activity?) {
    activity?.let {
        OnboardingActivity.start(it, 118)
    }
}

/**
 * Stateless: all data and actions arrive as parameters, so it can be previewed or reused without
 * the view models.
 */
@Composable
private fun ConnectionsScreenContentNew(
    onQuickConnectClick: () -> Unit,
    onAddHostClick: () -> Unit,
    onLocalConnectClick: () -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    onSerialConnectClick: () -> Unit,
    onSftpConnectClick: () -> Unit,
    onRecentConnectionClick: (Long) -> Unit,
    onRecentConnectionConnect: (Long) -> Unit,
    emptyScreenState: VaultAccessState,
    belteTec: List<GroupHostItemData>,
    isActionMode: Boolean,
    connections: List<ConnectionTab>,
    onSelectConnection: (TypedSessionId) -> Unit,
    hasHosts: Boolean,
    paywallIconVisible: Boolean,
    modifier: Modifier = Modifier
) {
    // Modifier order in the bar below matters. The outer padding sits outside the 28dp background,
    // clip comes before clickable so the ripple stays inside the rounded shape, and heightIn keeps
    // the bar at least 56dp tall before the inner 5dp vertical padding.
    Column(
        modifier = modifier
    ) {
        // Quick connect bar
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .background(
                    color = themedColor(AppTheme.colors.fieldBackground, AppTheme.colors.fieldBackgroundAlt),
                    shape = RoundedCornerShape(28.dp)
                )
                .clip(RoundedCornerShape(28.dp))
                .clickable { onQuickConnectClick() }
                .heightIn(min = 56.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight(1f) on the placeholder takes the free width, which pushes the Connect
            // label to the end and cuts a long placeholder to one ellipsized line.
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = stringResource(R.string.new_connection_quick_connect_placeholder),
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                color = AppTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.width(5.dp))
            // This label has no click handler of its own; a tap on it goes to the row's clickable,
            // like a tap anywhere else on the bar.
            Text(
                text = stringResource(R.string.connect),
                modifier = Modifier
                    .background(Color.Transparent, RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.button
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        // A fixed 15dp gap between the bar and whichever body the vault state picks.
        Spacer(modifier = Modifier.height(15.dp))
        // Invisible shows live sessions, Default shows recents and shortcuts, and
        // NoAccessToTeamVault shows nothing under the bar.
        when (emptyScreenState) {
            is VaultAccessState.Invisible -> {
                // Adaptive cells fit as many columns as the width allows, each at least
                // connectionCellMinWidth wide counting the 10dp spacing. For example, with a 150dp
                // minimum and 340dp of content width, (340+10)/(150+10) gives 2 columns. Items are
                // keyed by title(), and Compose requires keys to be distinct, so titles must
                // differ between connections.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(connectionCellMinWidth),
                    modifier = Modifier
                        .background(AppTheme.colors.background)
                        .fillMaxSize()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Render active connection tabs
                    itemsIndexed(
                        items = connections,
                        key = { _, item -> item.title() }
                    ) { _, item ->
                        val context = LocalContext.current
                        // The tab subtype picks the cell. Terminal and SFTP cells open through
                        // TerminalConnectionManager with the composition's context, and each kind
                        // calls its own SessionManager disconnect method.
                        when (item) {
                            is ConnectionTab.TerminalTab -> {
                                // Argument order differs from the SFTP and port-forwarding cells:
                                // here the select callback comes last and not first.
                                SelectableTerminalConnectionsListCell(
                                    item.connectionStyle,
                                    item.isSelected,
                                    isActionMode,
                                    { TerminalConnectionManager.openActiveTerminalSession(context, it.sessionId) },
                                    { SessionManager.getInstance().disconnectTerminalSession(it.sessionId) },
                                    { onSelectConnection(it) }
                                )
                            }
                            is ConnectionTab.SftpTab -> {
                                // Expects the style's typedSessionId to be the Sftp variant.
                                // Disconnect turns the session id into a Long and passes true as
                                // the second argument.
                                SelectableSftpConnectionsListCell(
                                    item.connectionStyle.title,
                                    item.connectionStyle.typedSessionId as TypedSessionId.Sftp,
                                    item.connectionStyle.icon,
                                    item.isSelected,
                                    isActionMode,
                                    { onSelectConnection(it) },
                                    { TerminalConnectionManager.openActiveTerminalSession(context, it.sessionId) },
                                    { SessionManager.getInstance().disconnectSftpSession(it.sessionId.toLong(), true) }
                                )
                            }
                            is ConnectionTab.PortForwardingTab -> {
                                // The open callback is empty, so only select and disconnect do
                                // anything for port-forwarding cells.
                                SelectablePortForwardingConnectionsListCell(
                                    item.title,
                                    item.sessionId,
                                    item.subtitle,
                                    item.isSelected,
                                    isActionMode,
                                    { onSelectConnection(it) },
                                    { },
                                    { SessionManager.getInstance().disconnectPFSession(it.sessionId.toLong()) }
                                )
                            }
                        }
                    }
                }
            }
            is VaultAccessState.Default -> {
                // Recents and shortcuts share one vertical scroll state, so they scroll as a
                // single column under the fixed quick-connect bar.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // Click starts a recent terminal connection and connect starts a plain
                    // terminal connection, both through the home model callbacks passed in.
                    BelteTecList(
                        belteTec,
                        { onRecentConnectionClick(it) },
                        { onRecentConnectionConnect(it) }
                    )
                    // Receives the add-host, local, discover, serial and SFTP actions together
                    // with the paywall icon and hasHosts flags, which decide what the shortcuts
                    // show.
                    NewConnectionActions(
                        onAddHostClick,
                        onLocalConnectClick,
                        onDiscoverLocalDevicesClick,
                        onSerialConnectClick,
                        onSftpConnectClick,
                        paywallIconVisible,
                        hasHosts,
                        Modifier
                    )
                }
            }
            // Leaves nothing below the quick-connect bar, which stays usable.
            VaultAccessState.NoAccessToTeamVault.INSTANCE -> {
            }
        }
    }
}
