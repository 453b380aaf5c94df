/*
 * Opens, tracks and closes terminal sessions kept in the id-keyed registry from
 * SshAgentRegistry.getSessionsById(), and publishes the tab bar built from them.
 * createTerminalSession picks a transport by connection type: SSH shell, Mosh (started by an exec
 * command that runs mosh-server), local shell, serial or Telnet. Prompts and retries go through
 * SshOptions and its result listener, and the chosen transport goes to a TerminalFactory before
 * the terminal connects. Removal goes through deleteTerminalSession, which drops the registry
 * entry and calls notifyConnectionsChanged; that method rebuilds a list of terminal, SFTP and
 * port-forwarding items under a mutex and emits it. The list is combined with the selected tab
 * into eagerly shared StateFlows, all on one supervised Default-dispatcher scope that also runs
 * history and session-log work.
 */
package com.valmenex.termius.libtermius.wrappers

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import androidx.core.util.keyIterator
import avo.TabletAvoPropertyStore
import avo.UpdateIsTabletAvoProperty
import chains.ChainsInteractor
import com.valmenex.termius.libtermius.PtyOptions
import com.valmenex.termius.libtermius.SessionLogKeyGenerator
import com.valmenex.termius.libtermius.wrappers.arch.StartMoshExecCommand
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.ConnectionTabItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalCardItem
import com.server.auditor.ssh.client.session.service.notification.NotificationType
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import com.server.auditor.ssh.client.utils.analytics.Analytics
import core.AppComponents
import app.di.ServiceLocator
import app.assist.HostLoader
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import app.keyboard.SessionConnectionListener
import local.LocalTransportFactory
import logging.Logger
import mosh.EmptyTransportFactory
import mosh.MoshTransportFactory
import networkevents.ConnectionsClosedEvent
import parameters.ConnectionParameters
import logging.SessionLogger.log as appendRaceLog
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import storage.SessionLogsAndLastConnectionsRepository
import storage.VaultRepository
import schemes.SettingsStore
import app.serial.SerialTransportFactory
import sessions.TabEntry
import sessionlogging.isSessionLogUnsupported
import app.sessionlogs.CalculateSessionLogFileChecksumUseCase
import app.sessionlogs.CreateRawSessionLogRecordUseCase
import app.sessionlogs.VaultLogsSettingsChecker
import sessionlogs.NullSessionLogger
import app.sessionlogs.SessionLogsCleaner
import app.sessionlogs.SessionLogsStorageRepository
import ssh.ActiveSessionHolder
import ssh.SshAgentRegistry
import sessiontypes.SessionType
import app.transport.telnet.TelnetTransportFactory
import terminal.TerminalSession
import app.session3.TerminalFactory
import timber.log.Timber
import app.ui.connection.TransportFactory
import emulation.EmulationType
import enums.PFType as PortForwardingType
import usecases.CreateHistoryRecordUseCase
import usecases.GetHostIconUseCase
import app.helpers.InstanceHolder
import utils.UriFormatter
import app.helpers.toProxyOptions
import schemes.getAccentColor
import schemes.getColor
import utils.toValueList
import app.vault.update.GetVaultByHostLocalIdUseCase
import app.sessionlogs.upload.SessionLogUploadScheduler

/**
 * Extends SessionHelper over ActiveSessionHolder and is passed to ChainsInteractor as its chain
 * callback. Most public methods read or change the shared registry from
 * SshAgentRegistry.getSessionsById(). setSessionsRaceLogger must be called before any session is
 * deleted, because deleteTerminalSession writes to the lateinit sessionsRaceLogger, which throws
 * UninitializedPropertyAccessException when unset.
 */
class TerminalSessionHelper : SessionHelper<ActiveSessionHolder>(), ChainsInteractor.ChainCallback {
    /**
     * Holds the most recent coroutine started by createHistoryRecord; each call overwrites the
     * reference, so only the latest job can be reached through it.
     */
    internal var createHistoryRecordJob: Job? = null
    internal lateinit var sessionsRaceLogger: StringBuilder
    /**
     * Because the scope uses a SupervisorJob, a coroutine that fails here cancels neither its
     * siblings nor the scope, so later launches such as tab rebuilds keep running.
     */
    private val supervisorJob: Job = SupervisorJob()
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default.plus(supervisorJob))
    /**
     * replay = 1 keeps the latest connection list for any collector that subscribes later, which
     * the combine below needs to produce a tab bar without waiting for the next change.
     */
    private val _activeConnectionsFlow = MutableSharedFlow<List<ConnectionTabItem>>(replay = 1)
    /**
     * Serializes the rebuilds launched by notifyConnectionsChanged so that their emissions happen
     * one after another.
     */
    private val connectionsChangedMutex = Mutex()
    private val getHostIconUseCase = GetHostIconUseCase()
    internal val sessionLogsStorageRepository by lazy {
        SessionLogsStorageRepository()
    }

    /**
     * Seeds the shared flow with an empty list. Until some value is present, combine emits nothing
     * and the tab bar stays at its empty initial state, without even the vaults card.
     */
    init {
        coroutineScope.launch {
            _activeConnectionsFlow.emit(listOf())
        }
    }

    /**
     * Starts on the vaults tab. Within this class, the value is written only by
     * updateSelectedConnectionTab and resetTabSelectedToVaultsOnMainScreenStart.
     */
    private val _selectedConnectionTab =
        MutableStateFlow<SelectedConnectionTab>(SelectedConnectionTab.VaultsTabSelected)
    val selectedConnectionTab: StateFlow<SelectedConnectionTab> = _selectedConnectionTab.asStateFlow()

    private val _isTabletLayout = MutableStateFlow(false)
    val isTabletLayout: StateFlow<Boolean> = _isTabletLayout.asStateFlow()

    /**
     * Created on first use, so the storage and analytics singletons are touched only once
     * updateUpdateIsTabletLayout runs.
     */
    internal val updateIsTabletAvoProperty: UpdateIsTabletAvoProperty by lazy {
        UpdateIsTabletAvoProperty(
            avoProperty = TabletAvoPropertyStore(
                keyValueRepository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
            ),
            analytics = Analytics.getInstance()
        )
    }

    /**
     * Rebuilds the whole tab bar whenever the connection list or the selected tab changes. Each
     * kept item becomes a ConnectionStyle built from its host icon, colors from its own color
     * scheme, a title from formatTitle and a selected flag. The default scheme is used when the
     * item has no scheme name or an empty one. The result always starts with one vaults card,
     * followed by the connection cards in list order. SharingStarted.Eagerly keeps it computing
     * from construction, whether or not anything collects it.
     */
    val connectionTabBarItems: StateFlow<TabBarState> = combine(
        _activeConnectionsFlow,
        _selectedConnectionTab
    ) { connections, tab ->
        val tabItems = connections.mapNotNull { item ->
            val isSftp = item.typedSessionId is TypedSessionId.Sftp
            // SFTP tabs are shown only while their session is connected
            val isSftpConnected = (item.typedSessionId as? TypedSessionId.Sftp)?.let { sftpId ->
                SshAgentRegistry.getForwardSessions().get(sftpId.sessionId)?.session?.isConnected == true
            }
            // A terminal or port-forwarding item always passes. An SFTP item passes only when the
            // forward-session registry holds its id and that session reports isConnected;
            // otherwise it maps to null and is dropped from the bar.
            if (!isSftp || isSftpConnected == true) {
                val hostIcon = getHostIconUseCase.execute(item.osModelType)
                val colorSchemeName = item.colorScheme?.takeIf { it.isNotEmpty() } ?: getDefaultColorScheme()
                val colorScheme = terminalSchemesRepository.getColorScheme(colorSchemeName)
                val firstColor = colorScheme.getColor(-1)
                val secondColor = colorScheme.getColor(-2)
                val accentColor = colorScheme.getAccentColor()
                val title = formatTitle(item.uri, item.alias)
                val subtitle = item.description ?: ""
                // Matching compares only the numeric session id with the selected connectionId,
                // not the session type.
                val isSelected = tab is SelectedConnectionTab.ConnectionTabSelected &&
                    item.typedSessionId.sessionId == tab.connectionId
                ConnectionStyle(
                    title,
                    subtitle,
                    item.typedSessionId,
                    hostIcon,
                    Color(firstColor),
                    Color(secondColor),
                    Color(accentColor),
                    isSelected,
                )
            } else {
                null
            }
        }
        // Compares with the VaultsTabSelected object; any ConnectionTabSelected value makes this
        // false.
        val isVaultsTabSelected = tab == SelectedConnectionTab.VaultsTabSelected
        // Only a selected terminal tab lends its background color to the vaults card. With an SFTP
        // or port-forwarding tab selected, or with the vaults tab itself selected, the color is
        // null.
        val selectedTerminalTab = tabItems.firstOrNull {
            it.isSelected && it.typedSessionId is TypedSessionId.Terminal
        }
        val vaultsTabItems = listOf(
            TerminalCardItem.VaultsTabCardItem(isVaultsTabSelected, selectedTerminalTab?.backgroundColor)
        )
        // When the vaults tab is selected, every connection card is forced to unselected, so at
        // most the vaults card shows as selected.
        val connectionTabItems = tabItems.map { item ->
            if (isVaultsTabSelected) {
                TerminalCardItem.ConnectionTabCardItem(item.copy(isSelected = false))
            } else {
                TerminalCardItem.ConnectionTabCardItem(item)
            }
        }
        TabBarState(vaultsTabItems + connectionTabItems)
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = TabBarState(listOf())
    )

    /**
     * Publishes the session id of the selected connection card. mapNotNull drops states that have
     * no selected connection card, so after switching back to the vaults tab this keeps the last
     * selected id instead of clearing it. Before any selection it holds the default
     * SelectedConnectionData().
     */
    val selectedConnectionStyle: StateFlow<SelectedConnectionData> = connectionTabBarItems
        .mapNotNull { state ->
            state.items.filterIsInstance<TerminalCardItem.ConnectionTabCardItem>()
                .firstOrNull { it.item.isSelected }
                ?.let { SelectedConnectionData(it.item.typedSessionId) }
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, SelectedConnectionData())

    /**
     * Built eagerly with every database adapter its host loader needs. createTerminalSession uses
     * it to look up a host's chain before an SSH connection, and this helper receives its chain
     * callbacks.
     */
    private val chainsInteractor: ChainsInteractor = ChainsInteractor(
        hostLoader = HostLoader(
            hostsAdapter = ServiceLocator.getInstance().getHostDBAdapter(),
            groupAdapter = ServiceLocator.getInstance().getGroupDBAdapter(),
            localConfigAdapter = ServiceLocator.getInstance().getLocalConfigDBAdapter(),
            sshConfigAdapter = ServiceLocator.getInstance().getSshConfigDBAdapter(),
            sshConfigIdentityAdapter = ServiceLocator.getInstance().getSshConfigIdentityDBAdapter(),
            telnetConfigAdapter = ServiceLocator.getInstance().getTelnetConfigDBAdapter(),
            telnetConfigIdentityAdapter = ServiceLocator.getInstance().getTelnetConfigIdentityDBAdapter(),
            identityAdapter = ServiceLocator.getInstance().getIdentityDBAdapter(),
            sshKeyAdapter = ServiceLocator.getInstance().getSshKeyDBAdapter(),
            proxyAdapter = ServiceLocator.getInstance().getProxyDBAdapter(),
            snippetAdapter = ServiceLocator.getInstance().getSnippetDBAdapter(),
            sharedSshConfigIdentityAdapter = ServiceLocator.getInstance().getSharedSshConfigIdentityDBAdapter(),
            sharedTelnetConfigIdentityAdapter = ServiceLocator.getInstance().getSharedTelnetConfigIdentityDBAdapter(),
        ),
        groupDBAdapter = ServiceLocator.getInstance().getGroupDBAdapter(),
        chainHostsDBAdapter = ServiceLocator.getInstance().getChainHostsDBAdapter(),
        chainCallback = this
    )

    /**
     * This and the repositories and use cases below are lazy, so each is created on first access
     * from whichever thread touches it first; Kotlin's default lazy mode synchronizes that
     * creation.
     */
    internal val lastConnectionsDaoRepository: LastConnectionsDaoRepository by lazy {
        LastConnectionsDaoRepository.getInstance()
    }

    private val sessionLogsDaoRepository: SessionLogRepository by lazy {
        SessionLogRepository.getInstance()
    }

    /**
     * Receives the lazy lastConnectionsDaoRepository above, so creating this use case also creates
     * that repository.
     */
    internal val createHistoryRecordUseCase: CreateHistoryRecordUseCase by lazy {
        CreateHistoryRecordUseCase(
            sessionManager = SessionManager.getInstance(),
            lastConnectionsDaoRepository = lastConnectionsDaoRepository,
            hostsDBAdapter = ServiceLocator.getInstance().getHostDBAdapter(),
            syncServiceHelper = ServiceLocator.getInstance().getSyncServiceHelper(),
            termiusStorage = TermiusStorage.getInstance(),
            instanceHolder = InstanceHolder.getInstance(),
            logger = NullSessionLogger(),
        )
    }

    private val sessionLogsAndLastConnectionsDaoRepository: SessionLogsAndLastConnectionsRepository by lazy {
        SessionLogsAndLastConnectionsRepository.getInstance()
    }

    /**
     * The retention policy object shares the same session-log, last-connection and storage
     * repositories as the rest of this helper.
     */
    internal val createRawSessionLogRecordUseCase: CreateRawSessionLogRecordUseCase by lazy {
        CreateRawSessionLogRecordUseCase(
            sessionLogsDaoRepository = sessionLogsDaoRepository,
            applySessionLogsLocalRetentionPolicyUseCase = SessionLogsCleaner(
                TermiusStorage.getInstance(),
                lastConnectionsDaoRepository,
                sessionLogsDaoRepository,
                sessionLogsStorageRepository
            )
        )
    }

    internal val calculateSessionLogFileChecksumUseCase by lazy {
        CalculateSessionLogFileChecksumUseCase()
    }

    internal val getVaultByHostLocalIdUseCase: GetVaultByHostLocalIdUseCase by lazy {
        GetVaultByHostLocalIdUseCase(
            hostsDBAdapter = ServiceLocator.getInstance().getHostDBAdapter(),
            vaultRepository = VaultRepository.getInstance()
        )
    }

    internal val isVaultLogsSettingEnabledUseCase: VaultLogsSettingsChecker by lazy {
        VaultLogsSettingsChecker(
            SessionLogsDomain.getInstance()
        )
    }

    internal val sessionLogFileUploadingWorkerRepository: SessionLogUploadScheduler by lazy {
        SessionLogUploadScheduler(
            context = TermiusApplication.getTermiusAppContext(),
            termiusStorage = TermiusStorage.getInstance(),
            sessionLogsAndLastConnectionsDaoRepository = sessionLogsAndLastConnectionsDaoRepository,
        )
    }

    /**
     * Created eagerly. createTerminalSession uses it to count a startup snippet's variables and,
     * for SSH, to ask isVariablesRestricted whether the snippet prompt applies.
     */
    private val snippetVariablesInteractor: SnippetVariablesInteractor = SnippetVariablesInteractor(
        termiusStorage = TermiusStorage.getInstance(),
    )

    /**
     * Lazy, so the settings store is built with the application context only when a color scheme
     * is first needed, either by the tab bar or by a TerminalFactory.
     */
    private val terminalSchemesRepository: SettingsStore by lazy {
        SettingsStore.getInstance(TermiusApplication.getTermiusAppContext())
    }

    internal val certificateDBAdapter: SshCertificateDBAdapter =
        ServiceLocator.getInstance().getSshCertificateDBAdapter()

    /**
     * Returns true when the snippet's script declares at least one variable. The variables parsed
     * from scriptStructure are counted, and a count of 0 means no prompt is needed.
     */
    private fun checkIsStartupSnippetHasVariables(snippet: SnippetItem): Boolean {
        val snippetVariablesInfo = snippetVariablesInteractor.getVariables(snippet.scriptStructure)
        val snippetVariablesCount = snippetVariablesInteractor.countVariables(snippetVariablesInfo)
        return snippetVariablesCount > 0
    }

    /**
     * Runs ConfigureSessionLogWriterAction on the helper scope and returns its Job, so a caller
     * can wait for or cancel the writer setup.
     */
    internal fun configureSessionLogWriter(
        sessionLogWriter: TerminalSession,
        connection: ActiveConnection,
        metadata: SessionLogFileMetadata,
    ): Job = coroutineScope.launch {
        ConfigureSessionLogWriterAction(this@TerminalSessionHelper, connection, metadata, sessionLogWriter).run()
    }

    /**
     * Applies the terminal preferences and installs the state listener before connect(), so state
     * changes raised while connecting already reach ConnectLibTermiusListener. That listener
     * carries the id, the options and the caller's listener.
     */
    private fun connectLibTermiusTerminalSession(
        paramsOfSession: ConnectionParameters,
        id: Int,
        onSessionCreatedListener: SessionConnectionListener,
        options: SshOptions,
        session: TerminalSession
    ) {
        session.getTerminalEmulator().setTerminalPreferences(paramsOfSession.getTerminalPreferences())
        session.setOnSessionStateChangedListener(
            ConnectLibTermiusListener(id, options, this, session, onSessionCreatedListener)
        )

        session.connect()
    }

    internal fun createHistoryRecord(
        connection: ActiveConnection,
        metadata: SessionLogFileMetadata?,
    ) {
        // The history record is written after the session log file is created: it names the log only
        // when the file was made; with no metadata the history record names no log.
        createHistoryRecordJob = coroutineScope.launch {
            val sessionLogId = metadata?.let {
                createRawSessionLogRecordUseCase.execute(connection, it.sessionLogFilename, it.sessionLogFilePath)
            }
            // takeIf turns the metadata into null when execute returned no id.
            saveHistoryRecord(connection, metadata?.takeIf { sessionLogId != null })
        }
    }

    /**
     * Builds and connects the terminal once mosh-server has reported its port and key; it is
     * reached only through the main-thread post in execStartMoshServer. Unlike
     * createSshShellTerminalSession, it neither attaches a chain logger nor stores the terminal in
     * options.
     */
    private fun createMoshTerminalSession(
        transportFactory: TransportFactory,
        id: Int,
        paramsOfSession: ConnectionParameters,
        connection: Connection,
        options: SshOptions,
        onSessionCreatedListener: SessionConnectionListener
    ) {
        val scheme = terminalSchemesRepository.getColorScheme(paramsOfSession.getColorScheme())
        val terminalFactory = TerminalFactory(
            id,
            paramsOfSession.getRows(),
            paramsOfSession.getColumns(),
            paramsOfSession.getWidth(),
            paramsOfSession.getHeight(),
            scheme,
            transportFactory
        )
        // An empty or null charset falls back to UTF-8; TextUtils.isEmpty covers both cases.
        terminalFactory.setCharset(
            if (TextUtils.isEmpty(connection.charset)) {
                "UTF-8"
            } else connection.charset
        )
        // Lowercasing with Locale.ENGLISH keeps the emulation name independent of the device
        // locale, where a default-locale lowercase could change letters such as I.
        terminalFactory.setTerminalSessionType(
            EmulationType.fromString(
                paramsOfSession.getEmulationType().lowercase(Locale.ENGLISH)
            )
        )
        terminalFactory.setInputSettings(paramsOfSession.getInputSettings())
        terminalFactory.setInteractive(true)
        // If create() fails, terminal is left null. The failure message goes to options only for
        // SSH connections, while every connection type reports onSessionConnectFailed(0) to the
        // listener and the exception is reported. Nothing is connected afterwards.
        var terminal: TerminalSession?
        try {
            terminal = terminalFactory.create() as TerminalSession
        } catch (e: Exception) {
            Timber.e(e)
            if (connection.type == ConnectionType.ssh) {
                options.onFailed(
                    TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session)
                )
            }
            onSessionCreatedListener.onSessionConnectFailed(0)
            Logger.report(e)
            terminal = null
        }

        if (terminal != null) {
            connectLibTermiusTerminalSession(
                paramsOfSession,
                id,
                onSessionCreatedListener,
                options,
                terminal
            )
        }
    }

    /**
     * Shared last step for the SSH shell, local, serial and Telnet transports chosen in
     * createTerminalSession. The factory setup matches the Mosh path. On success, it runs the
     * host-chain logger hook and stores the terminal in options, then connects.
     */
    private fun createSshShellTerminalSession(
        transportFactory: TransportFactory,
        id: Int,
        paramsOfSession: ConnectionParameters,
        connection: Connection,
        options: SshOptions,
        onSessionCreatedListener: SessionConnectionListener
    ) {
        val scheme = terminalSchemesRepository.getColorScheme(paramsOfSession.getColorScheme())
        val terminalFactory = TerminalFactory(
            id,
            paramsOfSession.getRows(),
            paramsOfSession.getColumns(),
            paramsOfSession.getWidth(),
            paramsOfSession.getHeight(),
            scheme,
            transportFactory
        )
        terminalFactory.setCharset(
            if (TextUtils.isEmpty(connection.charset)) {
                "UTF-8"
            } else connection.charset
        )
        terminalFactory.setTerminalSessionType(
            EmulationType.fromString(paramsOfSession.getEmulationType().lowercase(
                    Locale.ENGLISH))
        )
        terminalFactory.setInputSettings(paramsOfSession.getInputSettings())
        terminalFactory.setInteractive(true)
        var terminal: TerminalSession?
        try {
            terminal = terminalFactory.create() as TerminalSession
        } catch (e: Exception) {
            if (connection.type == ConnectionType.ssh) {
                options.onFailed(
                    TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session)
                )
            }
            onSessionCreatedListener.onSessionConnectFailed(0)
            Logger.report(e)
            terminal = null
        }
        if (terminal != null) {
            maybeSetHostChainLogger(connection, terminal)
            // Only the first terminal created for these options is stored; a later call with the
            // same options keeps the earlier session.
            if (options.getSession() == null) {
                options.setSession(terminal)
            }
            connectLibTermiusTerminalSession(
                paramsOfSession,
                id,
                onSessionCreatedListener,
                options,
                terminal
            )
        }
    }

    /**
     * Removes the registry entry first, so the notifyConnectionsChanged at the end rebuilds the
     * tab list without this id. The connection flow queue hears about the removal only while that
     * queue is enabled. The closed-connection notification is updated only for manual disconnects.
     */
    private fun deleteTerminalSession(id: Int, isManuallyDisconnected: Boolean) {
        SshAgentRegistry.getSessionsById().delete(id)
        if (!AppComponents.getConnectionFlowManager().isConnectionFlowQueueDisabled()) {
            NewConnectionFlowQueue.onDisconnectTerminalSession(id)
        }
        val message = String.format(
            "delete session id %d in %s",
            id,
            SessionManager.getInstance().sessionStorageServiceString
        )
        // Requires setSessionsRaceLogger to have been called; otherwise the lateinit logger
        // throws.
        appendRaceLog(sessionsRaceLogger, TAG, message)
        if (isManuallyDisconnected) {
            SessionManager.getInstance().mSessionStorageService
                ?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        }
        notifyConnectionsChanged()
    }

    /**
     * Starts Mosh in two stages. First, an exec session over SSH runs the server command. Then, if
     * its output callback succeeds, it posts creation of a Mosh terminal to the main thread. The
     * exec session is given the same id as the terminal, so each failure removes that terminal
     * entry before reporting through options.onFailed.
     */
    private fun execStartMoshServer(
        connection: Connection,
        paramsOfSession: ConnectionParameters,
        id: Int,
        onSessionCreatedListener: SessionConnectionListener,
        options: SshOptions
    ) {
        // A host-specific server command is used when it is non-empty; otherwise
        // MOSH_SERVER_COMMAND_DEFAULT runs.
        val command = if (!TextUtils.isEmpty(connection.getSafeSshProperties().moshServerCommand)) {
            connection.getSafeSshProperties().moshServerCommand
        } else {
            MOSH_SERVER_COMMAND_DEFAULT
        }

        val callback = StartMoshExecCommand(
            command,
            true,
            { readBytes ->
                if (!TextUtils.isEmpty(readBytes)) {
                    // mosh-server reports "MOSH CONNECT <port> <key>"
                    val splitedString = readBytes!!.trim()
                        .split("\\s+".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Example: the output "MOSH CONNECT 60001 " followed by a key and a newline is
                    // trimmed and split on whitespace runs into four tokens. A different token
                    // count, or a first or second token other than MOSH and CONNECT, falls through
                    // to the failure path below.
                    if (splitedString.size == COMMAND_MOSH_SPLIT_SIZE
                        && splitedString[COMMAND_MOSH_POSITION] == MOSH_COMMAND
                        && splitedString[COMMAND_CONNECT_POSITION] == CONNECT_COMMAND
                    ) {
                        val port = splitedString[COMMAND_PORT_POSITION]
                        val key = splitedString[COMMAND_KEY_POSITION]

                        Timber.d("---Robin: Mosh port: $port")

                        // The port must be all digits and the key exactly COMMAND_KEY_LENGTH
                        // characters; only then is the terminal created. Returning true marks the
                        // output as accepted, while any other output reaches the failure path and
                        // returns false.
                        if (TextUtils.isDigitsOnly(port)
                            && key.length == COMMAND_KEY_LENGTH
                        ) {
                            // Posted to the main looper, so the terminal is built on the main
                            // thread after this callback returns, not on the thread that ran the
                            // callback.
                            Handler(Looper.getMainLooper()).post {
                                createMoshTerminalSession(
                                    MoshTransportFactory(connection.host, port, key),
                                    id,
                                    paramsOfSession,
                                    connection,
                                    options,
                                    onSessionCreatedListener
                                )
                            }
                            return@StartMoshExecCommand true
                        }
                    }
                }

                // Any output that does not match ends the attempt. The error text for this id is
                // built first, then the terminal entry is removed without the manual-disconnect
                // notification, then options receive the failure.
                val error =
                    getMoshCommandErrorLog(id)

                removeTerminalSession(id, false)
                options.onFailed(error)

                return@StartMoshExecCommand false
            },
            { level, _, _ ->
                if (level == 2) {
                    // A level 2 report from the second callback takes the same failure steps as
                    // unmatched output.
                    val error =
                        getMoshCommandErrorLog(id)
                    removeTerminalSession(id, false)
                    options.onFailed(error)
                }
            }
        )

        val schemes = terminalSchemesRepository.getColorScheme(paramsOfSession.getColorScheme())

        val terminalFactory = TerminalFactory(
            id,
            paramsOfSession.getRows(),
            paramsOfSession.getColumns(),
            paramsOfSession.getWidth(),
            paramsOfSession.getHeight(),
            schemes,
            EmptyTransportFactory()
        )
        terminalFactory.setTerminalSessionType(
            EmulationType.fromString(
                paramsOfSession.getEmulationType().lowercase(Locale.ENGLISH)
            )
        )
        terminalFactory.setInputSettings(paramsOfSession.getInputSettings())
        try {
            terminalFactory.create()
        } catch (e: Exception) {
        }

        // The exec session is created through the shared exec helper. If it never starts, the
        // caller's listener gets onSessionConnectFailed(0) and no Mosh terminal is built.
        val execSessionHelper = SessionManager.getInstance().execSessionHelper

        execSessionHelper.createExecSession(
            connection,
            callback,
            id,
            object : ExecTerminalSessionListener {
                override fun onSessionNotStarted() {
                    onSessionCreatedListener.onSessionConnectFailed(0)
                }
            },
            paramsOfSession
        )
    }

    /**
     * Fails the pending connection-flow request with the create-terminal error, but only when a
     * request exists and its action is "action_failed". An IllegalStateException from getRequest
     * is treated as no request.
     */
    private fun failConnectionFlowRequestIfOpened() {
        val requestHolder = AppComponents.getConnectionFlowManager().getRequestHolder()
        var connectionFlowRequest: InfoActivityRequest? = null
        try {
            val request = requestHolder.getRequest()
            if (request.action == "action_failed") {
                connectionFlowRequest = request
            }
        } catch (ignored: IllegalStateException) {
        }
        if (connectionFlowRequest != null) {
            connectionFlowRequest.sshOptions.onFailed(
                TermiusApplication.getTermiusAppContext()
                    .getString(R.string.failed_on_create_terminal_session)
            )
        }
    }

    /**
     * Called from closeAllRemoteTerminalSessions. File sessions with this id are checked first;
     * otherwise the terminal holder is used. In both branches that call disconnect(), the entry is
     * removed with the manual flag whether disconnect returns or throws.
     */
    private fun forceDisconnectTerminalSession(id: Int) {
        val execSession = SshAgentRegistry.getFileSessions().get(id)
        if (execSession != null) {
            try {
                execSession.disconnect()
                removeTerminalSession(id, true)
            } catch (e: Exception) {
                Timber.e(e)
                removeTerminalSession(id, true)
            }
        } else {
            val sessionHolder = SshAgentRegistry.getSessionsById().get(id)
            if (sessionHolder != null) {
                val session = sessionHolder.sessionState
                if (session != null && !session.isDisconnectStarted) {
                    try {
                        session.disconnect()
                        removeTerminalSession(id, true)
                    } catch (e: Exception) {
                        Timber.e(e)
                        removeTerminalSession(id, true)
                    }
                } else {
                    // A missing session, or one already disconnecting, skips removeTerminalSession
                    // and does the same work by hand: cancel the notification, disconnect again if
                    // a session exists, delete the entry, then post the TabEntry.
                    val connection = sessionHolder.activeConnection
                    if (connection != null) {
                        SessionManager.getInstance().notificationHelper.cancelConnection(connection, id)
                    }
                    session?.disconnect()
                    deleteTerminalSession(id, true)
                    InstanceHolder.getInstance().post(TabEntry(SessionType.Terminal, id))
                }
            }
        }
    }

    /**
     * A non-empty alias takes precedence over the formatted URI, and when both are empty the title
     * is "". Example: a null alias with a URI gives UriFormatter.format(uri), while alias "db"
     * gives "db" whatever the URI is.
     */
    private fun formatTitle(uri: URI?, alias: String?): String {
        var titleUri: String? = ""
        if (uri != null) {
            titleUri = UriFormatter.format(uri)
        }
        return when {
            alias != null && alias.isNotEmpty() -> alias
            titleUri != null && titleUri.isNotEmpty() -> titleUri
            else -> ""
        }
    }

    /**
     * Reads the user's scheme preference under "color_scheme_settings". The default preset's name
     * is used when the key is absent, and again if the stored value is null.
     */
    private fun getDefaultColorScheme(): String {
        val preferences: SharedPreferences = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        return preferences.getString("color_scheme_settings", SettingsStore.getDefaultPreset().name)
            ?: SettingsStore.getDefaultPreset().name
    }

    /**
     * Decodes the host's environment variables, stored as a JSON object of string to string.
     * Example: {"LANG":"C"} gives a one-entry map. Null or blank text gives an empty map. Text
     * that fails to decode is reported and also gives an empty map, since kotlinx.serialization's
     * SerializationException is an IllegalArgumentException.
     */
    private fun getEnvVariablesMap(props: SshProperties): Map<String, String> {
        val envVar: String? = props.environmentVariables
        return if (!envVar.isNullOrBlank()) {
            try {
                val serializer = AppComponents.getJson()
                serializer.decodeFromString<Map<String, String>>(envVar)
            } catch (e: IllegalArgumentException) {
                Logger.report(e)
                hashMapOf()
            }
        } else {
            hashMapOf()
        }
    }

    /**
     * closeAllRemoteTerminalSessions uses this to leave local shells and serial lines running.
     */
    private fun isLocalOrSerialConnection(connection: ActiveConnection): Boolean {
        return connection.type == ConnectionType.local || connection.type == ConnectionType.serial
    }

    /**
     * Returns null, so no log is written, when the connection cannot be logged, when the vault's
     * logs setting is off, or when the storage repository gives no file path. Otherwise, the file
     * is named by the connection's UUID and gets a freshly generated secret-stream key on every
     * call.
     */
    internal suspend fun prepareSessionLogFileMetadata(
        connection: ActiveConnection,
    ): SessionLogFileMetadata? {
        if (isSessionLogUnsupported(connection)) {
            return null
        }
        val isVaultLogsSettingEnabled = runBlocking {
            com.valmenex.termius.libtermius.wrappers.isVaultLogsSettingEnabled(this@TerminalSessionHelper, connection)
        }
        if (!isVaultLogsSettingEnabled) {
            return null
        }
        val filename = connection.getUUID()
        val sessionLogFilePath = sessionLogsStorageRepository
            .getLogFilePath(
                context = TermiusApplication.getTermiusAppContext(),
                fileName = filename,
            ) ?: return null

        return SessionLogFileMetadata(
            sessionLogFilename = filename,
            sessionLogFilePath = sessionLogFilePath,
            sessionLogSecretKey = SessionLogKeyGenerator.generateSecretStreamKey(),
        )
    }

    /**
     * Closes the sessions bound to the given network. The ids are copied before any disconnect,
     * because forceDisconnectTerminalSession removes registry entries and would shift indexes
     * under keyAt. Local, serial and Mosh sessions, holders without a connection, and sessions on
     * another network are skipped. Once the registry is non-empty, the notification update, tab
     * rebuild and ConnectionsClosedEvent happen even if nothing matched. Any exception is reported
     * and ends the loop.
     */
    fun closeAllRemoteTerminalSessions(network: String) {
        try {
            if (SshAgentRegistry.getSessionsById().size() != 0) {
                val size = SshAgentRegistry.getSessionsById().size()
                val ids = IntArray(size)
                for (i in 0 until size) {
                    ids[i] = SshAgentRegistry.getSessionsById().keyAt(i)
                }
                for (i in 0 until size) {
                    val id = ids[i]
                    val sessionHolder = SshAgentRegistry.getSessionsById().get(id)
                    val connection = sessionHolder?.activeConnection
                    val session = sessionHolder?.sessionState
                    if (connection != null) {
                        // A null session state never equals the non-null network string, so such
                        // holders are skipped as well.
                        if (session?.network == network && !isLocalOrSerialConnection(connection)
                            && !connection.getSafeSshProperties().isUseMosh
                        ) {
                            forceDisconnectTerminalSession(id)
                        }
                    }
                }
                SessionManager.getInstance().mSessionStorageService
                    ?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
                notifyConnectionsChanged()
                InstanceHolder.getInstance().post(ConnectionsClosedEvent())
            }
        } catch (e: Exception) {
            Logger.report(e)
        }
    }

    /**
     * The protocol the connection flow's type prompt chose for a host set up for both SSH and
     * Telnet (or neither): only that protocol's settings stay, on the chosen port; SSH takes the
     * Mosh choice and its server command.
     */
    fun updateConnectionByType(connection: ActiveConnection, type: ConnectionType, port: Int, useMosh: Boolean, moshCommand: String?) {
        if (type == ConnectionType.telnet) {
            val telnetProperties = connection.getSafeTelnetProperties()
            telnetProperties.port = port
            connection.setSshProperties(null)
            connection.setTelnetProperties(telnetProperties)
        } else {
            val sshProperties = connection.getSafeSshProperties()
            sshProperties.port = port
            sshProperties.isUseMosh = useMosh
            sshProperties.moshServerCommand = moshCommand
            connection.setTelnetProperties(null)
            connection.setSshProperties(sshProperties)
        }
    }

    /**
     * Entry point for opening a terminal. Prompts for connection type, host chain or restricted
     * snippet variables return early and wait for the flow's answer through the result listener.
     * Mosh leaves early through execStartMoshServer, and every path that reaches the end creates
     * the terminal with createSshShellTerminalSession.
     */
    fun createTerminalSession(
        connection: Connection,
        parameters: ConnectionParameters,
        id: Int,
        onSessionCreatedListener: SessionConnectionListener,
        skipStartupSnippetCheck: Boolean
    ) {
        // The connection flow's answers (retry, cancel, another identity or passphrase, a chosen
        // type, a connected chain) start the session again or end it.
        val flowAnswers = CreateTerminalSessionResultListener(connection, this, id, parameters, onSessionCreatedListener, skipStartupSnippetCheck)
        // onSuccess reports the start with skipStartupSnippetCheck passed through, and onFail
        // removes the terminal entry without the manual-disconnect notification. Every other
        // answer is forwarded to flowAnswers.
        val libTermiusResultListener = object : LibTermiusResultListener {
            override fun onSuccess() {
                onSessionCreatedListener.onSessionStarted(id, skipStartupSnippetCheck)
            }

            override fun onCancel() = flowAnswers.onCancel()

            override fun onChainConnected(sessionId: Int?, lastPort: Int) = flowAnswers.onChainConnected(sessionId, lastPort)

            override fun onConnectionTypeSelected(type: ConnectionType, port: Int, useMosh: Boolean, command: String?) =
                flowAnswers.onConnectionTypeSelected(type, port, useMosh, command)

            override fun onRetry(sessionId: Int?) = flowAnswers.onRetry(sessionId)

            override fun onSetIdentity(identity: Identity) = flowAnswers.onSetIdentity(identity)

            override fun onSetPassphrase(oldPassphrase: String) = flowAnswers.onSetPassphrase(oldPassphrase)

            override fun onStartupSnippetVariablesChanged() = flowAnswers.onStartupSnippetVariablesChanged()

            override fun onFail() {
                removeTerminalSession(id, false)
            }
        }
        // The options carry the connection, the result listener and the id; keep-alive settings
        // come from the connection parameters.
        val postQuantumCryptoEnabled = isPostQuantumCryptoEnabled()
        val options = SshOptions(connection, libTermiusResultListener, id, true, postQuantumCryptoEnabled)
        options.setKeepAliveInterval(parameters.getKeepAliveInterval())
        options.setKeepAliveWantReply(parameters.getKeepAliveWantReply())
        // Without premium, agent forwarding and the proxy are cleared on the connection's SSH
        // properties before the transport code below reads them.
        if (!TermiusStorage.getInstance().isPremium()) {
            connection.getSafeSshProperties().isUseAgentForwarding = false
            connection.getSafeSshProperties().proxy = null
        }
        val transportFactory: TransportFactory = when (connection.type) {
            // With no type yet, or a host set up for both SSH and Telnet, the user is asked to
            // pick; the answer arrives as onConnectionTypeSelected.
            null, ConnectionType.none, ConnectionType.both_ssh_telnet -> {
                options.onPromptConnectionType()
                return
            }
            ConnectionType.ssh -> {
                var isAddressValid = validateAddress(connection, options)
                val safeSshProperties = connection.getSafeSshProperties()
                // The chain lookup runs only when the address is valid, the user is premium, no
                // chain session id is set yet and the host has an id. A chain with at least one
                // host raises the prompt, and isAddressValid is reused as the flag that stops the
                // connect here.
                if (isAddressValid && TermiusStorage.getInstance().isPremium()
                    && safeSshProperties.hostChainSessionId == null && connection.hostId != null
                ) {
                    val chainingHost = chainsInteractor.getChainingHost(connection.hostId, false)
                    if (chainingHost != null && chainingHost.hostList.isNotEmpty()) {
                        options.onPromptHostChain(chainingHost)
                        isAddressValid = false
                    }
                }
                // Short-circuiting means validateLibTermiusConnection runs only when the address
                // is valid and no chain prompt was raised.
                if (!isAddressValid || !validateLibTermiusConnection(connection, options)) {
                    return
                }
                val proxyOptions = connection.getSafeSshProperties().proxy?.toProxyOptions()
                if (proxyOptions != null) {
                    options.setProxyOptions(proxyOptions)
                }
                // Mosh does not use the shell transport. The proxy is already set on options, but
                // the environment, PTY and agent settings below are skipped.
                if (safeSshProperties.isUseMosh) {
                    execStartMoshServer(connection, parameters, id, onSessionCreatedListener, options)
                    return
                }
                // The shell transport gets the environment map, the OS-type and history flags, and
                // a PTY sized from the parameters' emulation type, columns and rows.
                val transportCreator = ShellTransportCreator(options)
                transportCreator.setEnvVariables(getEnvVariablesMap(safeSshProperties))
                transportCreator.setCanGetOsType(parameters.getCanGetOsType())
                transportCreator.setCanParseHistory(parameters.getCanParseHistory())
                transportCreator.setPtyOptions(
                    PtyOptions(parameters.getEmulationType(), parameters.getColumns(), parameters.getRows())
                )
                val sshAgentStorage = SshAgentRegistry.getStorage()
                // Agent forwarding and the environment on options apply only with premium and an
                // agent storage present; a null isUseAgentForwarding counts as off.
                if (TermiusStorage.getInstance().isPremium() && sshAgentStorage != null) {
                    options.setEnvironmentVariables(getEnvVariablesMap(safeSshProperties))
                    val useAgentForwarding = safeSshProperties.isUseAgentForwarding ?: false
                    transportCreator.setAgentOptions(object : ShellTransportCreator.AgentOptions {
                        override fun isAgentForwardingEnabled(): Boolean = useAgentForwarding

                        override fun getAgentStorage() = sshAgentStorage
                    })
                }
                transportCreator.setProxy(safeSshProperties.proxy)
                // skipStartupSnippetCheck lets a repeated call pass this prompt. Otherwise, the
                // prompt appears only when variables are restricted and the startup snippet
                // actually declares variables.
                if (!skipStartupSnippetCheck) {
                    val startupSnippet = safeSshProperties.startupSnippet
                    if (startupSnippet != null && snippetVariablesInteractor.isVariablesRestricted(startupSnippet)
                        && checkIsStartupSnippetHasVariables(startupSnippet)
                    ) {
                        options.onPromptStartupSnippetVariablesRestricted()
                        return
                    }
                }
                transportCreator
            }
            ConnectionType.local -> {
                // A local connection without its own properties runs /system/bin/sh. Its snippet
                // check uses isFreePlan rather than isVariablesRestricted, and it runs even when
                // skipStartupSnippetCheck is true.
                val localProperties = connection.localProperties ?: LocalProperties("/system/bin/sh")
                val startupSnippet = localProperties.startupSnippet
                if (startupSnippet != null && TermiusStorage.getInstance().isFreePlan()
                    && checkIsStartupSnippetHasVariables(startupSnippet)
                ) {
                    options.onPromptStartupSnippetVariablesRestricted()
                    return
                }
                LocalTransportFactory(localProperties.localPath)
            }
            ConnectionType.serial -> {
                // A serial connection without serial properties throws IllegalArgumentException
                // out of this method; nothing here catches it.
                val serialProperties = connection.serialProperties ?: throw IllegalArgumentException()
                SerialTransportFactory(serialProperties)
            }
            ConnectionType.telnet -> {
                val safeTelnetProperties = connection.safeTelnetProperties
                val identity = safeTelnetProperties.identity
                // Blank identity fields become null, so TelnetOptions carries no username or
                // password instead of empty ones.
                val username = if (identity != null && !TextUtils.isEmpty(identity.username)) {
                    identity.username
                } else null
                val password = if (identity != null && !TextUtils.isEmpty(identity.password)) {
                    identity.password
                } else null
                // With no port set, 23, the standard Telnet port, is used.
                val port = safeTelnetProperties.port ?: 23
                val telnetOptions = TelnetOptions(
                    username,
                    password,
                    connection.host,
                    port,
                    parameters.getEmulationType().lowercase(Locale.ENGLISH)
                )
                TelnetTransportFactory(telnetOptions)
            }
        }
        createSshShellTerminalSession(transportFactory, id, parameters, connection, options, onSessionCreatedListener)
    }

    fun disconnectAllTerminalSessions() {
        try {
            if (SshAgentRegistry.getSessionsById().size() != 0) {
                // disconnectTerminalSession(id) may delete from the registry, so its ids are copied
                // first; any exception is logged and the remaining sessions are skipped.
                val iterator = getTerminalSessionIds().iterator()
                while (iterator.hasNext()) {
                    disconnectTerminalSession(iterator.next())
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Disconnects every terminal opened from the given saved host, matching
     * activeConnection.hostId against connection.id. Matches are gathered first because
     * disconnecting can remove registry entries. Sessions still connecting are marked canceled
     * before their disconnect. The notification and tab list are updated even when no session
     * matched.
     */
    fun disconnectTerminalSession(connection: Connection) {
        val connectionsToDisconnect =
            ArrayList<ActiveConnection>(SshAgentRegistry.getSessionsById().size())
        val size = SshAgentRegistry.getSessionsById().size()
        for (i in 0 until size) {
            val key = SshAgentRegistry.getSessionsById().keyAt(i)
            val sessionConnection = SshAgentRegistry.getSessionsById().get(key).activeConnection
            if (sessionConnection != null && sessionConnection.hostId != null) {
                val hostId = sessionConnection.hostId
                if (hostId != null && hostId == connection.id) {
                    connectionsToDisconnect.add(sessionConnection)
                }
            }
        }
        for (activeConnection in connectionsToDisconnect) {
            if (activeConnection.connectionStatus == ConnectionStatus.connecting) {
                activeConnection.connectionStatus = ConnectionStatus.canceled
            }
            disconnectTerminalSession(activeConnection.id.toInt())
        }
        SessionManager.getInstance().mSessionStorageService
            ?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        notifyConnectionsChanged()
    }

    /**
     * Returns connections in registry index order, skipping holders without an active connection;
     * an empty registry gives an empty list.
     */
    fun getActiveTerminalConnection(): List<ActiveConnection> {
        val connections = ArrayList<ActiveConnection>(SshAgentRegistry.getSessionsById().size())
        val size = SshAgentRegistry.getSessionsById().size()
        for (i in 0 until size) {
            val key = SshAgentRegistry.getSessionsById().keyAt(i)
            val connection = SshAgentRegistry.getSessionsById().get(key)?.activeConnection
            if (connection != null) {
                connections.add(connection)
            }
        }
        return connections
    }

    /**
     * Returns a copy of the registry's ids, so callers that disconnect while iterating walk this
     * list instead of the live registry.
     */
    fun getTerminalSessionIds(): List<Int> {
        val ids = ArrayList<Int>()
        val size = SshAgentRegistry.getSessionsById().size()
        for (i in 0 until size) {
            ids.add(SshAgentRegistry.getSessionsById().keyAt(i))
        }
        return ids
    }

    /**
     * Each call launches one rebuild. Terminal holders without an active connection and SFTP
     * holders without a connection are left out. Port-forwarding rules are read on the IO
     * dispatcher, and any id without a rule view item is dropped.
     */
    override fun notifyConnectionsChanged() {
        super.notifyConnectionsChanged()
        // One rebuild at a time, each reading the registries when its turn comes: the last list
        // emitted is never an older snapshot that finished after a newer one.
        coroutineScope.launch {
            connectionsChangedMutex.withLock {
                val terminalSessions = SshAgentRegistry.getSessionsById().toValueList()
                val sftpSessions = SshAgentRegistry.getForwardSessions().toValueList()
                val pfSessionsIds = SessionManager.getInstance().getPFSessionsIds()
                val activePfRules: List<PFRuleViewItem> = withContext(Dispatchers.IO) {
                    pfSessionsIds.mapNotNull { SessionManager.getInstance().getPFRuleViewItem(it) }
                }
                val terminalItems = terminalSessions.mapNotNull { sessionHolder ->
                    val connection = sessionHolder.activeConnection ?: return@mapNotNull null
                    ConnectionTabItem(
                        TypedSessionId.Terminal(connection.id.toInt(), connection.type),
                        connection.osModelType,
                        connection.colorScheme,
                        connection.uri,
                        connection.alias
                    )
                }
                val sftpItems = sftpSessions.mapNotNull { sessionHolder ->
                    val connection = sessionHolder.connection ?: return@mapNotNull null
                    ConnectionTabItem(
                        TypedSessionId.Sftp(connection.id.toInt()),
                        connection.osModelType ?: HostIconUtil.OsModelType.none,
                        connection.colorScheme,
                        connection.uri,
                        connection.alias
                    )
                }
                val portForwardingItems = activePfRules.map { rule ->
                    val ruleType = rule.ruleType
                    // A rule type missing from TYPES_MAP, or no type at all, is shown as a local
                    // forward.
                    val type = ruleType?.let { PortForwardingSessionTransport.TYPES_MAP[it] }
                        ?: PortForwardingType.Local
                    ConnectionTabItem(
                        TypedSessionId.PortForwarding(rule.id.toInt(), type),
                        rule.osModelType,
                        rule.colorScheme,
                        rule.uri,
                        rule.label,
                        rule.description
                    )
                }
                // The two stable sorts put terminals first and order each group by session id.
                // Example: Sftp 3, Terminal 5, PortForwarding 1 and Terminal 2 become Terminal 2,
                // Terminal 5, PortForwarding 1, Sftp 3.
                val items = terminalItems + sftpItems + portForwardingItems
                _activeConnectionsFlow.emit(
                    items
                        .sortedBy { it.typedSessionId.sessionId }
                        .sortedBy { it.typedSessionId !is TypedSessionId.Terminal }
                )
            }
        }
    }

    /**
     * Cancels the connection notification, posts a TabEntry for the terminal, then deletes the
     * entry and rebuilds the tabs. An unknown id returns at once, so a second call for the same id
     * does nothing.
     */
    fun removeTerminalSession(id: Int, isManuallyDisconnected: Boolean) {
        val sessionHolder =
            SshAgentRegistry.getSessionsById()[id]
        if (sessionHolder == null) {
            return
        }
        val connection = sessionHolder.activeConnection
        if (connection != null) {
            SessionManager.getInstance().notificationHelper
                .cancelConnection(connection, id)
        }
        InstanceHolder.getInstance()
            .post(TabEntry(SessionType.Terminal, id))
        deleteTerminalSession(id, isManuallyDisconnected)
    }

    /**
     * Only a selected connection tab is replaced; a vaults tab that is already selected is left
     * unchanged.
     */
    fun resetTabSelectedToVaultsOnMainScreenStart() {
        coroutineScope.launch {
            if (_selectedConnectionTab.value is SelectedConnectionTab.ConnectionTabSelected) {
                _selectedConnectionTab.value = SelectedConnectionTab.VaultsTabSelected
            }
        }
    }

    /**
     * Must run before any session deletion, because deleteTerminalSession appends to this builder.
     */
    fun setSessionsRaceLogger(sessionsRaceLogger: StringBuilder) {
        this.sessionsRaceLogger = sessionsRaceLogger
    }

    /**
     * The write happens in a launched coroutine, so the new value becomes visible when that
     * coroutine runs, not when this method returns.
     */
    fun updateSelectedConnectionTab(connectionTab: SelectedConnectionTab) {
        coroutineScope.launch {
            _selectedConnectionTab.value = connectionTab
        }
    }

    /**
     * The StateFlow is updated first, and the analytics property update follows in the same
     * coroutine.
     */
    fun updateUpdateIsTabletLayout(isTabletLayout: Boolean) {
        coroutineScope.launch {
            _isTabletLayout.update { isTabletLayout }
            withContext(Dispatchers.Default) {
                updateIsTabletAvoProperty.update(isTabletLayout)
            }
        }
    }

    /**
     * Disconnects gracefully. When disconnect() returns normally, the entry stays in the registry
     * here; it is removed only if disconnect throws. A session that is already disconnecting, or a
     * holder with no session, is torn down at once: the notification is cancelled, disconnect is
     * called again, the entry is deleted and a TabEntry is posted.
     */
    fun disconnectTerminalSession(id: Int) {
        val execSession = SshAgentRegistry.getFileSessions().get(id)
        if (execSession != null) {
            if (!execSession.isDisconnectStarted) {
                try {
                    execSession.disconnect()
                } catch (e: Exception) {
                    Timber.e(e)
                    removeTerminalSession(id, true)
                }
            } else {
                val connection = SshAgentRegistry.getSessionsById().get(id)?.activeConnection
                if (connection != null) {
                    SessionManager.getInstance().notificationHelper.cancelConnection(connection, id)
                }
                execSession.disconnect()
                deleteTerminalSession(id, true)
                InstanceHolder.getInstance().post(TabEntry(SessionType.Terminal, id))
            }
        } else {
            val sessionHolder = SshAgentRegistry.getSessionsById().get(id)
            if (sessionHolder != null) {
                val session = sessionHolder.sessionState
                val connection = sessionHolder.activeConnection
                if (session != null && !session.isDisconnectStarted) {
                    try {
                        session.disconnect()
                    } catch (e: Exception) {
                        Timber.e(e)
                        removeTerminalSession(id, true)
                    }
                } else {
                    if (connection != null) {
                        SessionManager.getInstance().notificationHelper.cancelConnection(connection, id)
                    }
                    session?.disconnect()
                    deleteTerminalSession(id, true)
                    InstanceHolder.getInstance().post(TabEntry(SessionType.Terminal, id))
                }
            }
        }
    }

    override fun onChainDidNotSet() {
    }

    override fun onChainFound(chainingHost: ChainingHost) {
    }

    /**
     * Describes where a session log is written and the key that goes with it. It is built by
     * prepareSessionLogFileMetadata and used by createHistoryRecord and configureSessionLogWriter.
     */
    data class SessionLogFileMetadata(
        /**
         * Name of the file without parent path ([sessionLogFilePath])
         */
        val sessionLogFilename: String,
        /**
         * Full path of the file including parent path ([sessionLogFilename])
         */
        val sessionLogFilePath: String,
        val sessionLogSecretKey: ByteArray,
    ) {
        /**
         * Compares the key by content. A data class alone would compare the ByteArray by
         * reference, so two metadata objects with equal key bytes would not be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || SessionLogFileMetadata::class.java != other.javaClass) return false

            other as SessionLogFileMetadata

            if (sessionLogFilename != other.sessionLogFilename) return false
            if (sessionLogFilePath != other.sessionLogFilePath) return false
            if (!sessionLogSecretKey.contentEquals(other.sessionLogSecretKey)) return false

            return true
        }

        // override hashCode() is required when overriding equals()
        override fun hashCode(): Int {
            // Matches equals: the key contributes its content hash, so equal objects give equal
            // hashes.
            var result = sessionLogFilename.hashCode()
            result = 31 * result + sessionLogFilePath.hashCode()
            result = 31 * result + sessionLogSecretKey.contentHashCode()
            return result
        }
    }

    companion object {
        private const val TAG = "TerminalSessionHelper"
        /**
         * These names and the positions below describe the four-token line the Mosh exec callback
         * accepts: MOSH at 0, CONNECT at 1, the port at 2 and the key at 3.
         */
        private const val MOSH_COMMAND = "MOSH"
        private const val CONNECT_COMMAND = "CONNECT"
        private const val COMMAND_KEY_LENGTH = 22
        private const val COMMAND_KEY_POSITION = 3
        private const val COMMAND_PORT_POSITION = 2
        private const val COMMAND_CONNECT_POSITION = 1
        private const val COMMAND_MOSH_POSITION = 0
        private const val COMMAND_MOSH_SPLIT_SIZE = 4
        /**
         * execStartMoshServer uses this whenever the host's own server command is empty or null.
         */
        const val MOSH_SERVER_COMMAND_DEFAULT = "mosh-server new -s -l LANG=en_US.UTF-8"
        private const val localHostAddress = "127.0.0.1"
        private const val DISCONNECT_REASON_BY_USER = 64
    }
}
