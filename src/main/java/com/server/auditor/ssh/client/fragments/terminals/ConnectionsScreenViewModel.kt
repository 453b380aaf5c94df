/*
 * A view model for a screen that lists open terminal, SFTP and port-forwarding sessions and lets
 * the user select them and act on them. SessionManager's tab items are combined with the selected
 * session ids into activeConnections, and every emission of that flow also switches actionMode
 * between the base mode and an action mode holding menu actions for the selection.
 * onSelectConnectionId toggles ids, and onActionItemClick runs the chosen action on the selection
 * and then clears it through dismissActionMode. Requests the UI must handle once, such as
 * duplicating, renaming or showing a newly created host, go out through buffered channels. Recent
 * connections, host presence, the empty-screen state and the paywall icon are StateFlows that stay
 * active for five seconds after their last subscriber leaves.
 */
package com.server.auditor.ssh.client.fragments.terminals

import android.app.Application
import android.util.SparseBooleanArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalCardItem
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo
import storage.LastConnectionsDaoRepository
import app.sessions.ConnectionMenuBuilder
import app.session.ConnectionTab
import vault.VaultAccessState
import vault.VaultAccessState.Default as VaultAccessDefault
import vault.VaultAccessState.Invisible as VaultAccessInvisible
import usecases.GetHostIconUseCase
import app.groups.createHost
import app.helpers.LocalUriHolder
import app.beltetec.BelteTecBuilder
import com.server.auditor.ssh.client.ui.connections.data.RecentConnection
import app.di.RepositoryProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ConnectionsScreenViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Alias given to the host that onLocalConnectClick builds for the local shell session.
         */
        const val LOCAL_CONNECTION_ALIAS = "Local Terminal"
    }

    /**
     * Starts in base mode, is recomputed on each activeConnections emission, and is reset directly
     * by dismissActionMode.
     */
    private val _actionMode = MutableStateFlow<NavigationMode>(NavigationMode.BaseMode.INSTANCE)
    /**
     * Source of the tab items; activeConnections keeps only the ConnectionTabCardItem entries of
     * each emitted state.
     */
    private val _connectionStyles = SessionManager.getInstance()
        .terminalSessionHelper
        .connectionTabBarItems
    /**
     * Selected session ids in the order they were picked. onSelectConnectionId adds or removes one
     * id at a time, so no id appears twice. The duplicate, rename and add-to-hosts actions act
     * only on the first entry.
     */
    private val _selectedConnectionsIds = MutableStateFlow<List<TypedSessionId>>(listOf())


    /**
     * Builds the context actions shown in action mode for a given selection.
     */
    private val prepareConnectionsOptionsUseCase = ConnectionMenuBuilder(
        SessionManager.getInstance()
    )
    /**
     * receiveAsFlow delivers each buffered event to only one collector, so a request is handled
     * once even if several collectors are active.
     */
    private val _onDuplicateTerminalConnection = Channel<TypedSessionId.Terminal>(Channel.BUFFERED)
    val onDuplicateTerminalConnection = _onDuplicateTerminalConnection.receiveAsFlow()

    /**
     * Carries the id of a host created from an active connection; the host-creation success
     * callback sends it with trySend.
     */
    private val _onAddConnectionToHosts = Channel<Long>(Channel.BUFFERED)
    val onAddConnectionToHosts = _onAddConnectionToHosts.receiveAsFlow()

    private val _onDuplicateSftpConnection = Channel<TypedSessionId.Sftp>(Channel.BUFFERED)
    val onDuplicateSftpConnection = _onDuplicateSftpConnection.receiveAsFlow()

    /** The session whose rename the action mode asked for. */
    private val _onRenameConnection = Channel<TypedSessionId>(Channel.BUFFERED)
    val onRenameConnection = _onRenameConnection.receiveAsFlow()
    /**
     * Each tab records whether its session id is in the selection. For example, with a terminal
     * tab A, an SFTP tab B and the selection [B], the flow emits TerminalTab(A, false) and
     * SftpTab(B, true). Port-forwarding tabs take the session id, title, subtitle and type from
     * the item instead of the whole item.
     */
    val activeConnections: StateFlow<List<ConnectionTab>> =
        combine(_connectionStyles, _selectedConnectionsIds) { itemsState, selectedIds ->
            itemsState.items.filterIsInstance<TerminalCardItem.ConnectionTabCardItem>().map { item ->
                when (val sessionId = item.item.typedSessionId) {
                    is TypedSessionId.Terminal -> ConnectionTab.TerminalTab(
                        item.item,
                        selectedIds.contains(sessionId)
                    )
                    is TypedSessionId.Sftp -> ConnectionTab.SftpTab(
                        item.item,
                        selectedIds.contains(sessionId)
                    )
                    is TypedSessionId.PortForwarding -> ConnectionTab.PortForwardingTab(
                        sessionId,
                        item.item.title,
                        item.item.subtitle,
                        sessionId.type,
                        selectedIds.contains(sessionId)
                    )
                }
            }
        }.onEach {
            // The action mode follows the current selection, not the emitted tabs
            if (_selectedConnectionsIds.value.isNotEmpty()) {
                // This runs inside the shared flow, so the mode is refreshed only while
                // activeConnections has a collector.
                _actionMode.update {
                    NavigationMode.ActionMode(
                        prepareOptions(_selectedConnectionsIds.value),
                        _selectedConnectionsIds.value.size
                    )
                }
            } else {
                _actionMode.update { NavigationMode.BaseMode.INSTANCE }
            }
        }.stateIn(
            scope = viewModelScope,
            initialValue = emptyList(),
            started = SharingStarted.WhileSubscribed(5000)
        )

    private val _openSerialPromotion = Channel<Unit>(Channel.BUFFERED)
    val openSerialPromotion = _openSerialPromotion.receiveAsFlow()

    /**
     * Set to true by showDiscoverLocalDevices and back to false by dismissDiscoverLocalDevices.
     */
    private val _showDiscoverLocalDevices = MutableStateFlow(false)
    val showDiscoverLocalDevices = _showDiscoverLocalDevices.asStateFlow()

    /**
     * Reads recent connections using the last-connections repository and the session manager from
     * RepositoryProvider.
     */
    private val loadBelteTecUseCase = BelteTecBuilder(
        lastConnectionsRepository = LastConnectionsDaoRepository.create(),
        hostsDBRepository = RepositoryProvider.getInstance().getSessionManager()
    )

    private val getHostIconUseCase = GetHostIconUseCase()

    private val _belteTec = loadBelteTecUseCase.getBelteTec()
    /**
     * Maps each recent connection to a list row. The item type is "HOST_ITEM_TYPE" when the
     * connection is a Host and "HISTORY_ITEM_TYPE" otherwise, and the icon is chosen from the
     * connection's OS model type.
     */
    val belteTec = _belteTec.map { connections ->
        connections.map { recentConnection ->
            val id = recentConnection.connection.id
            val type = if (recentConnection.connection is Host) {
                "HOST_ITEM_TYPE"
            } else {
                "HISTORY_ITEM_TYPE"
            }
            val hostName = recentConnection.title
            val identity = recentConnection.subtitle
            val icon = getHostIconUseCase.getIcon(
                recentConnection.connection.osModelType
            )
            GroupHostItemData(
                id = id,
                itemType = type,
                title = hostName,
                subtitle = identity,
                hostIcon = icon
            )
        }
    }.stateIn(
        scope = viewModelScope,
        initialValue = emptyList(),
        started = SharingStarted.WhileSubscribed(5000)
    )

    /**
     * Stays false until the first checkHasHosts coroutine completes.
     */
    private val _hasHosts = MutableStateFlow(false)
    val hasHosts: StateFlow<Boolean> = _hasHosts
        .onStart {
            // Refresh the hosts check each time collection starts
            checkHasHosts()
        }.stateIn(
            scope = viewModelScope,
            initialValue = false,
            started = SharingStarted.WhileSubscribed(5000)
        )

    val emptyScreenStateFlow =
        activeConnections.map { determineEmptyScreenState(it) }
            .stateIn(
                scope = viewModelScope,
                initialValue = VaultAccessInvisible.INSTANCE,
                started = SharingStarted.WhileSubscribed(5000)
            )

    /**
     * The icon is shown whenever the pro-mode LiveData value is anything other than true,
     * including null.
     */
    val isPaywallIconVisible = TermiusStorage.getInstance().isProModeActiveLiveData.asFlow()
        .map { it != true }
        .stateIn(
            scope = viewModelScope,
            initialValue = TermiusStorage.getInstance().isProModeActive,
            started = SharingStarted.WhileSubscribed(5000)
        )

    val selectedItems = SparseBooleanArray()

    val actionMode: StateFlow<NavigationMode>
        get() = _actionMode.asStateFlow()

    /**
     * Any tab hides the empty screen; with no tabs the Default state is returned with fixed
     * arguments.
     */
    private fun determineEmptyScreenState(list: List<ConnectionTab>): VaultAccessState {
        return if (list.isNotEmpty()) {
            VaultAccessInvisible.INSTANCE
        } else {
            VaultAccessDefault(
                false,
                true,
                ""
            )
        }
    }

    private fun prepareOptions(list: List<TypedSessionId>): List<ContextAction> {
        return prepareConnectionsOptionsUseCase.buildMenuItems(list)
    }

    /**
     * Runs in viewModelScope and reports true when the hosts adapter returns at least one host
     * that is not deleted.
     */
    fun checkHasHosts() {
        viewModelScope.launch {
            _hasHosts.update {
                RepositoryProvider.getInstance().hostsDBAdapter.itemListWhichNotDeleted.isNotEmpty()
            }
        }
    }

    /**
     * Clears the mode at once; clearing the selection also makes the next activeConnections
     * emission compute the base mode.
     */
    fun dismissActionMode() {
        viewModelScope.launch {
            _actionMode.value = NavigationMode.BaseMode.INSTANCE
            _selectedConnectionsIds.update { emptyList() }
        }
    }

    fun dismissDiscoverLocalDevices() {
        viewModelScope.launch {
            _showDiscoverLocalDevices.update { false }
        }
    }

    /**
     * Every branch, and any id that matches none of them, ends in dismissActionMode, so the
     * selection is always cleared after a click.
     */
    fun onActionItemClick(actionId: Int) {
        viewModelScope.launch {
            when (actionId) {
                -1414504400 -> { // the close action's id (ConnectionMenuBuilder)
                    // Selected ids are matched against the current tabs, so an id whose tab is
                    // already gone is skipped.
                    val selectedIds = _selectedConnectionsIds.value
                    val selectedTerminals = activeConnections.value
                        .filterIsInstance<ConnectionTab.TerminalTab>()
                        .filter { it.connectionStyle.typedSessionId in selectedIds }
                    val selectedSftps = activeConnections.value
                        .filterIsInstance<ConnectionTab.SftpTab>()
                        .filter { it.connectionStyle.typedSessionId in selectedIds }
                    val selectedPortForwarding = activeConnections.value
                        .filterIsInstance<ConnectionTab.PortForwardingTab>()
                        .filter { it.sessionId in selectedIds }
                    // Terminal session ids are passed as they are, while SFTP and port-forwarding
                    // ids are converted to Long first.
                    selectedTerminals.forEach {
                        SessionManager.getInstance()
                            .disconnectTerminalSession(it.connectionStyle.typedSessionId.sessionId)
                    }

                    selectedSftps.forEach {
                        SessionManager.getInstance()
                            .disconnectSftpSession(it.connectionStyle.typedSessionId.sessionId.toLong(), true)
                    }
                    selectedPortForwarding.forEach {
                        SessionManager.getInstance()
                            .disconnectPFSession(it.sessionId.sessionId.toLong())
                    }
                }

                1194479747 -> { // the duplicate action's id
                    // Only the first selected session is duplicated; a port-forwarding selection
                    // sends nothing.
                    val selectedId = _selectedConnectionsIds.value.firstOrNull()
                    selectedId?.let { id ->
                        when (id) {
                            is TypedSessionId.Terminal -> {
                                _onDuplicateTerminalConnection.send(id)
                            }

                            is TypedSessionId.Sftp -> {
                                _onDuplicateSftpConnection.send(id)
                            }

                            else -> {}
                        }
                    }
                }

                ConnectionMenuBuilder.RENAME_ACTION_ID -> {
                    // Rename also uses only the first selected id, but it accepts a session of any
                    // type.
                    _selectedConnectionsIds.value.firstOrNull()?.let { _onRenameConnection.send(it) }
                }

                1822129158 -> { // the add-to-hosts action's id
                    // Looks up the live connection of the first selected session; a
                    // port-forwarding session yields null, so no host is created for it.
                    val connection = _selectedConnectionsIds.value.firstOrNull()?.let { id ->
                        when (id) {
                            is TypedSessionId.Terminal -> {
                                SessionManager.getInstance().getActiveConnection(id.sessionId)
                            }

                            is TypedSessionId.Sftp -> {
                                SessionManager.getInstance().getLibTermiusSftpSession(id.sessionId)?.connection
                            }

                            is TypedSessionId.PortForwarding -> null
                        }
                    }
                    // Only connections that are neither serial nor local are saved as hosts.
                    if (connection != null && connection.type != ConnectionType.serial && connection.type != ConnectionType.local) {
                        // The alias is cleared, and only the SSH or telnet properties matching the
                        // connection type are copied.
                        val host = Host(connection.host)
                        host.alias = ""
                        if (connection.type == ConnectionType.ssh) {
                            host.sshProperties = connection.safeSshProperties
                        } else if (connection.type == ConnectionType.telnet) {
                            host.telnetProperties = connection.safeTelnetProperties
                        }

                        // The success callback forwards the new host id to the UI, and the failure
                        // callback does nothing.
                        RepositoryProvider.getInstance().getHostManager(
                            RepositoryProvider.getInstance().syncServiceHelper
                        ).createHost(
                            host,
                            ChainingHost(),
                            ArrayList(),
                            Avo.HostCreationOrigin.CONNECTIONS_SCREEN,
                            Avo.HostCreationMethod.ACTIVE_CONNECTION,
                            { hostId ->
                                _onAddConnectionToHosts.trySend(hostId)
                            },
                            { }
                        )
                    }
                }
            }
            dismissActionMode()
        }
    }

    /**
     * Starts a local shell session on a host built from the local URI's host name,
     * LOCAL_CONNECTION_ALIAS and /system/bin/sh.
     */
    fun onLocalConnectClick() {
        viewModelScope.launch {
            val host = Host(
                LocalUriHolder.getLocalUri().host,
                LOCAL_CONNECTION_ALIAS,
                LocalProperties("/system/bin/sh")
            )
            TerminalConnectionManager.enqueueStartTerminalSession(host)
        }
    }

    /**
     * Toggles one id: selecting B with [A] selected gives [A, B], and selecting A again then gives
     * [B].
     */
    fun onSelectConnectionId(connectionId: TypedSessionId) {
        viewModelScope.launch {
            _selectedConnectionsIds.update { currentList ->
                if (currentList.contains(connectionId)) {
                    currentList - connectionId
                } else {
                    currentList + connectionId
                }
            }
        }
    }

    fun showDiscoverLocalDevices() {
        viewModelScope.launch {
            _showDiscoverLocalDevices.update { true }
        }
    }
}
