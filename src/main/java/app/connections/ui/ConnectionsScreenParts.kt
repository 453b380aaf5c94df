/*
 * Gives the Kotlin connections screen plain composable entry points for the action-mode bar, list
 * cells, recents card and new-connection shortcuts, whose bodies live in other classes. Each
 * wrapper passes its arguments through in the same order and adds the current composer and two
 * zero int arguments, so callers never pass those by hand. The wrappers hold no state; behaviour
 * and layout come from the called functions.
 */
package app.connections.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.hosticon.HostIcon
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/** The connections screen's parts written in Java (action-mode bar, list cells, recents, new-connection shortcuts) as the Kotlin screen calls them. */
@Composable
fun ActionModeTopAppBar(actionMode: NavigationMode.ActionMode, onDismiss: () -> Unit, onActionClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    // The modifier is forwarded as received, so the Modifier default declared here is what the bar
    // gets when a caller omits it.
    ActionModeTopAppBarKt.ActionModeTopAppBar(actionMode, onDismiss, onActionClick, modifier, currentComposer, 0, 0)
}

/** An open terminal session's cell (SelectableTerminalConnectionsListCell). */
@Composable
fun SelectableTerminalConnectionsListCell(
    itemData: ConnectionStyle,
    isActive: Boolean,
    isConnected: Boolean,
    onClickAction: (TypedSessionId) -> Unit,
    onCloseClick: (TypedSessionId) -> Unit,
    onSelectAction: (TypedSessionId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Several callbacks share the type (TypedSessionId) -> Unit, so swapping onClickAction,
    // onCloseClick or onSelectAction still compiles but wires the wrong action.
    SelectableTerminalConnectionsListCellKt.SelectableTerminalConnectionsListCell(itemData, isActive, isConnected, onClickAction, onCloseClick, onSelectAction, modifier, currentComposer, 0, 0)
}

/** An open SFTP session's cell (SelectableSftpConnectionsListCell). */
@Composable
fun SelectableSftpConnectionsListCell(
    title: String,
    connectionId: TypedSessionId.Sftp,
    hostIcon: HostIcon,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    onSelectAction: (TypedSessionId.Sftp) -> Unit,
    onClickAction: (TypedSessionId.Sftp) -> Unit,
    onCloseClick: (TypedSessionId.Sftp) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The order here is select, click, close, unlike the terminal cell's click, close, select, so
    // keep each wrapper matched to its own callee.
    SelectableSftpConnectionsListCellKt.SelectableSftpConnectionsListCell(title, connectionId, hostIcon, isSelected, isSelectionMode, onSelectAction, onClickAction, onCloseClick, modifier, currentComposer, 0, 0)
}

/** An open port forwarding rule's cell (SelectablePortForwardingConnectionsListCell). */
@Composable
fun SelectablePortForwardingConnectionsListCell(
    label: String,
    sessionId: TypedSessionId.PortForwarding,
    description: String,
    isSelected: Boolean,
    hideCloseConnectionButton: Boolean,
    onSelectAction: (TypedSessionId.PortForwarding) -> Unit,
    onClickAction: (TypedSessionId.PortForwarding) -> Unit,
    onCloseClick: (TypedSessionId.PortForwarding) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The three callbacks share one type here too, so their position alone decides which action
    // each one triggers.
    SelectablePortForwardingConnectionsListCellKt.SelectablePortForwardingConnectionsListCell(label, sessionId, description, isSelected, hideCloseConnectionButton, onSelectAction, onClickAction, onCloseClick, modifier, currentComposer, 0, 0)
}

/** The recent connections card (BelteTecSection). */
@Composable
fun BelteTecList(items: List<GroupHostItemData>, onRecentConnectionClick: (Long) -> Unit, onHostClick: (Long) -> Unit, modifier: Modifier = Modifier) {
    // Both callbacks take a Long, and only their order (recent connection first, then host) tells
    // them apart.
    BelteTecSectionKt.BelteTecSection(items, onRecentConnectionClick, onHostClick, modifier, currentComposer, 0, 0)
}

/** The new-connection shortcuts (ConnectionsEmptyView.EmptyViewBody): the serial one carries the Pro badge, add-host hides once hosts exist. */
@Composable
fun NewConnectionActions(
    onAddHostClick: () -> Unit,
    onLocalConnectClick: () -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    onStartSerialConnectClick: () -> Unit,
    onConnectViaSFTP: () -> Unit,
    isSerialConnectAvailable: Boolean,
    isAddHostHidden: Boolean,
    modifier: Modifier = Modifier,
) {
    // The five click callbacks all have type () -> Unit, and the two Booleans follow them, so
    // position alone routes each shortcut and flag.
    ConnectionsEmptyView.EmptyViewBody(onAddHostClick, onLocalConnectClick, onDiscoverLocalDevicesClick, onStartSerialConnectClick, onConnectViaSFTP, isSerialConnectAvailable, isAddHostHidden, modifier, currentComposer, 0, 0)
}
