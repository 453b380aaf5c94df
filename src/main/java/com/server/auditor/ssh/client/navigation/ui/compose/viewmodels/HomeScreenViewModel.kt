package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RepositoryProvider
import app.sessions.ConnectionCloner
import app.sessions.ConnectionStarter
import app.sessions.SftpConnectionStarter
import app.helpers.LocalUriHolder
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.models.connections.Connection
import com.valmenex.terminal.sessions.common.base.TerminalSession
import app.sessions.NsdConnectionFactory
import com.server.auditor.ssh.client.fragments.terminals.ConnectionsScreenViewModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import app.vaults.filter.VaultsInteractor
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import storage.VaultRepository
import app.di.ServiceLocator
import app.team.sync2.GetTeamAccessStatusUseCase
import app.team.sync2.ShouldShowTeamPromotionUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.PrepareVaultsSelectorStateUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import promotions.PromotionsRepository
import repository.IsProModeActiveRepository
import vault.VaultBadge
import vault.VaultListItem
import vault.VaultsSelectorState

/**
 * The home screen's state, shared by MainActivity (its intents) and the home destinations:
 * whether the "start new terminal connection" sheet is shown, and a one-time request to open
 * the host editor for a host.
 */
class HomeScreenViewModel : ViewModel() {

    internal val _showStartNewTerminalConnection = MutableStateFlow(false)
    val showStartNewTerminalConnection: StateFlow<Boolean> =
        _showStartNewTerminalConnection.asStateFlow()

    private val _openHostEditorRequest = MutableStateFlow<Long?>(null)

    /** The host id of a pending open-host-editor request (-1: a new host), or null. */
    val openHostEditorRequest: StateFlow<Long?> = _openHostEditorRequest.asStateFlow()

    fun updateShowStartNewTerminalConnectionVisible(visible: Boolean) {
        _showStartNewTerminalConnection.update { visible }
    }

    internal val startTerminalConnectionsUseCase = ConnectionStarter()

    /** A copy of an open session's connection, for its tab's duplicate actions. */
    internal val cloneConnectionUseCase = ConnectionCloner(SessionManager.getInstance())

    fun dismissStartNewTerminalConnection() {
        _showStartNewTerminalConnection.update { false }
    }

    fun sendOpenHostEditorRequest(hostId: Long) {
        _openHostEditorRequest.update { hostId }
    }

    /** The hosts screen took the open-host-editor request. */
    fun onOpenHostEditorRequestHandled() {
        _openHostEditorRequest.update { null }
    }

    internal val vaultsInteractor by lazy { VaultsInteractor(VaultRepository.getInstance()) }

    /**
     * The vault selector over the Vaults screens: "all vaults" when there are several, one row per
     * stored vault (checked or not, with its badge), then the add-vault row.
     */
    val vaultsSelectorStateFlow: StateFlow<VaultsSelectorState> by lazy {
        val termiusStorage = TermiusStorage.getInstance()
        val promotionsRepository = PromotionsRepository(insensitiveKeyValueStorage = termiusStorage.insensitiveKeyValueRepository)
        val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)
        val prepareVaultsSelectorStateUseCase = PrepareVaultsSelectorStateUseCase(
            termiusStorage, vaultsInteractor, promotionsRepository, getTeamAccessStatusUseCase,
            ShouldShowTeamPromotionUseCase(termiusStorage, promotionsRepository, getTeamAccessStatusUseCase),
        )
        combine(
            vaultsInteractor.getVaultsFlow(),
            IsProModeActiveRepository(profileStore = ServiceLocator.profileStore).observeProMode().distinctUntilChanged(),
        ) { vaults, isProModeActive -> prepareVaultsSelectorStateUseCase.prepare(isProModeActive, vaults) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, VaultsSelectorState(false, emptyList()))
    }

    internal val _showInviteTeamMember = Channel<Unit>(Channel.BUFFERED)

    /** One event per tap on the personal vault's "Add members" badge. */
    val showInviteTeamMember: Flow<Unit> = _showInviteTeamMember.receiveAsFlow()

    private val _isVaultsPopupVisible = MutableStateFlow(false)

    /** Whether the vault selector popup is open. */
    val isVaultsPopupVisible: StateFlow<Boolean> = _isVaultsPopupVisible.asStateFlow()

    fun updateVaultsPopupVisibility(visible: Boolean) {
        _isVaultsPopupVisible.update { visible }
    }

    internal val avoAnalytics: Analytics = Analytics.getInstance()

    /** One event per tap on the personal vault's "enable sync" badge. */
    internal val _showSyncPersonalPromo = Channel<Unit>(Channel.BUFFERED)
    val showSyncPersonalPromo: Flow<Unit> = _showSyncPersonalPromo.receiveAsFlow()

    /** One event per tap on the selector's "new vault" row. */
    internal val _openCreateNewVaultWebPage = Channel<Unit>(Channel.BUFFERED)
    val openCreateNewVaultWebPage: Flow<Unit> = _openCreateNewVaultWebPage.receiveAsFlow()

    /** One event per tap on the selector's business vaults promo row. */
    internal val _showBusinessVaultsPromoFlow = Channel<Unit>(Channel.BUFFERED)
    val showBusinessVaultsPromoFlow: Flow<Unit> = _showBusinessVaultsPromoFlow.receiveAsFlow()

    /** Reports which vaults the lists now show (after the selector changed the filter). */
    internal suspend fun sendAnalyticsAboutSelectedVaults() {
        val vaults = vaultsInteractor.loadVaults()
        avoAnalytics.vaultsFilterApplied(vaults.count { it.isChecked }, vaults.size)
    }

    /** The Vaults title opens the vault selector, or closes it when it is open. */
    fun onVaultsButtonClick() {
        _isVaultsPopupVisible.update { !it }
    }

    private val _newConnectionVariant = MutableStateFlow<String?>(null)

    /** The serial variant picked outside the new-connection sheet, until handled. */
    val newConnectionVariant: StateFlow<String?> = _newConnectionVariant.asStateFlow()

    internal val _showStartNewConnectionSFTP = MutableStateFlow(false)

    /** Whether the SFTP host picker is shown (the new-connection actions' SFTP variant). */
    val showStartNewConnectionSFTP: StateFlow<Boolean> = _showStartNewConnectionSFTP.asStateFlow()

    /** A new-connection variant ("terminal", "serial", "sftp") picked outside the new-connection sheet. */
    fun onNewConnectionVariantSelected(variant: String) {
        viewModelScope.launch { NewConnectionRequest(variant, this@HomeScreenViewModel)() }
    }

    internal fun onStartSerialConnectClick(@Suppress("UNUSED_PARAMETER") origin: Avo.ConnectionOrigin) {
        _newConnectionVariant.update { "serial" }
    }

    fun onNewConnectionVariantHandled() {
        _newConnectionVariant.update { null }
        _showStartNewConnectionSFTP.update { false }
    }

    /** The serial shortcut of the connections screen's new-connection actions. */
    fun onStartSerialConnectFromConnectionsEmptyScreenClick() {
        onNewConnectionVariantSelected("serial")
    }

    /** Duplicates an open terminal or SFTP session: a copy of its connection starts as a new session of its kind. */
    fun onDuplicateFromConnectionsScreen(id: TypedSessionId) {
        viewModelScope.launch {
            if (id is TypedSessionId.Sftp) {
                DuplicateSftpSessionAction(id, this@HomeScreenViewModel)()
            } else {
                DuplicateTerminalSessionAction(id, this@HomeScreenViewModel)()
            }
        }
    }

    internal val startSftpConnectionsUseCase = SftpConnectionStarter()

    /** One event per session to show (a duplicated SFTP session once it connects): its id. */
    internal val _openTerminalScreen = Channel<Int>(Channel.BUFFERED)
    val openTerminalScreen: Flow<Int> = _openTerminalScreen.receiveAsFlow()

    /** Connects to the saved host [hostId]. */
    fun onStartTerminalConnection(hostId: Long, origin: Avo.ConnectionOrigin) {
        viewModelScope.launch {
            val host = withContext(Dispatchers.IO) {
                RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId)
            } ?: return@launch
            host.setConnectionOrigin(origin)
            TerminalConnectionManager.enqueueStartTerminalSession(host)
        }
    }

    /** The new-connection sheet's local terminal: a shell on this device, as the connections screen starts it. */
    fun onStartLocalTerminalConnection() {
        viewModelScope.launch {
            val host = Host(
                LocalUriHolder.getLocalUri().host,
                ConnectionsScreenViewModel.LOCAL_CONNECTION_ALIAS,
                LocalProperties("/system/bin/sh")
            )
            TerminalConnectionManager.enqueueStartTerminalSession(host)
        }
    }

    /** Connects to a device the local network search found. */
    fun onStartNsdConnection(result: NsdSearchResult) {
        viewModelScope.launch {
            TerminalConnectionManager.enqueueStartTerminalSession(NsdConnectionFactory().toActiveConnection(result))
        }
    }

    /** Opens an SFTP session to the saved host [hostId]; the session stands in the Connections tab. */
    fun onStartSftpConnection(hostId: Long) {
        viewModelScope.launch {
            val host = withContext(Dispatchers.IO) {
                RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId)
            } ?: return@launch
            startSftpSession(host)
        }
    }

    /** Opens an SFTP session to a device the local network search found. */
    fun onStartNsdSftpConnection(result: NsdSearchResult) {
        startSftpSession(NsdConnectionFactory().toActiveConnection(result))
    }

    // The Connections tab follows the SFTP sessions through SessionManager: nothing waits here for the outcome.
    private fun startSftpSession(connection: Connection) {
        SessionManager.getInstance().connectSftpSession(connection, object : SessionConnectionListener {
            override fun onSessionConnectFailed(errorCode: Int) = Unit
            override fun onSessionConnected(terminalSession: TerminalSession?) = Unit
            override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
        })
    }

    /** Connects again to the recent connection [connectionId]. */
    fun onStartRecentTerminalConnection(connectionId: Long, origin: Avo.ConnectionOrigin) {
        viewModelScope.launch { UsedHostConnectAction(connectionId, origin, this@HomeScreenViewModel)() }
    }

    /**
     * The open sessions' tab styles, in tab order, from the session helper's tab bar state: the
     * Connections item of the navigation draws their icons.
     */
    val connectionStyles: StateFlow<ConnectionStyles> = SessionManager.getInstance().terminalSessionHelper
        .connectionTabBarItems
        .map { state -> ConnectionStyles(state.items.filterIsInstance<TerminalCardItem.ConnectionTabCardItem>().map { it.item }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionStyles(emptyList()))

    internal val sessionManager: SessionManager
        get() = SessionManager.getInstance()

    internal val terminalSessionHelper
        get() = sessionManager.terminalSessionHelper

    internal val _showRenameConnectionDialog = MutableStateFlow<RenameDialogState>(RenameDialogState.Hidden)

    /** The rename dialog of a session's tab, opened by the tab's "change title" action. */
    val showRenameConnectionDialog: StateFlow<RenameDialogState> = _showRenameConnectionDialog.asStateFlow()

    /** A tab's "change title" action: opens the rename dialog with the session's current name. */
    fun onChangeTitleClick(id: TypedSessionId) {
        viewModelScope.launch { RenameConnectionAction(id, this@HomeScreenViewModel)() }
    }

    /** The rename dialog's confirm: the session takes [alias] as its name. */
    fun onRenameConnection(id: TypedSessionId, alias: String) {
        RenameSessionAction(id, this, alias)()
        _showRenameConnectionDialog.update { RenameDialogState.Hidden }
    }

    fun dismissRenameConnectionDialog() {
        _showRenameConnectionDialog.update { RenameDialogState.Hidden }
    }
}
