/*
 * Reacts to the lifecycle events of the one terminal session given by id, keeping the session
 * manager's active connection, notifications, history records and posted events in step. onConnect
 * marks the connection successful and defers the rest of its set-up to a connect listener on the
 * SSH options, while it prepares the session log and history record at once. onDisconnect and
 * onFailed remove the session and report the outcome to the SSH options and the session listener,
 * and onDisconnect also closes a host chain that nothing else uses. onMetadataUpdate carries the
 * detected OS type to the connection, notification and stored host, and records the command
 * history.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.terminal.transport.mosh.MoshClientSessionTransport
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.app.TermiusStorage
import app.di.RepositoryProvider
import app.connection.ConnectionListener
import app.helpers.InstanceHolder
import app.helpers.toList
import app.keyboard.SessionConnectionListener
import logging.log
import sessions.ConnectionSession
import sessions.SessionPlaceholder
import ssh.SshAgentRegistry
import os.OsType
import sessiontypes.SessionType
import autocomplete.CreateRawSessionLogRecordUseCase
import terminal.TerminalSession
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class ConnectLibTermiusListener(
    private val id: Int,
    private val sshOptions: SshOptions,
    private val helper: TerminalSessionHelper,
    private val terminalSession: TerminalSession,
    private val onSessionCreatedListener: SessionConnectionListener
) : ConnectionListener {

    override fun onConnect() {
        // Without an active connection for this id nothing happens, not even the session log
        // set-up below.
        val connection = SessionManager.getInstance().getActiveConnection(id)?.apply {
            connectionStatus = ConnectionStatus.success
        } ?: return
        // The body runs later, when the SSH options fire the listener, and it clears itself on its
        // first run so later firings do nothing.
        sshOptions.setConnectListener {
            sshOptions.setConnectListener(null)
            // If the session is already gone, as after a disconnect that won the race, the set-up
            // is skipped and only a warning is logged.
            if (SessionManager.getInstance().getTerminalSession(id) != null) {
                helper.sessionsRaceLogger.log(
                    "TerminalSessionHelper",
                    String.format("onConnect session id %d", id)
                )
                // The notification icon comes from the stored host's OS type when the host exists;
                // otherwise a local connection gets the Android icon and other types get no
                // notification, as does any session not yet connected.
                if (connection.hostId != null) {
                    val adapter =
                        RepositoryProvider.getInstance().getHostsDBAdapter()
                    val host = adapter.getItemByLocalId(connection.hostId.toLong())
                    if (terminalSession.isConnected && host != null) {
                        SessionManager.getInstance().notificationHelper.showConnectionNotification(
                            connection,
                            id.toLong(),
                            host.osModelType
                        )
                    } else if (terminalSession.isConnected && connection.type == ConnectionType.local) {
                        SessionManager.getInstance().notificationHelper.showConnectionNotification(
                            connection,
                            id.toLong(),
                            HostIconUtil.OsModelType.android
                        )
                    }
                } else if (terminalSession.isConnected && connection.type == ConnectionType.local) {
                    SessionManager.getInstance().notificationHelper.showConnectionNotification(
                        connection,
                        id.toLong(),
                        HostIconUtil.OsModelType.android
                    )
                }
                onSessionCreatedListener.onSessionConnected(terminalSession)
                helper.sessionsRaceLogger.log(
                    "TerminalSessionHelper",
                    String.format("after start session id %d", id)
                )
                InstanceHolder.getInstance().post(SessionPlaceholder())
                InstanceHolder.getInstance().post(
                    ConnectionSession(SessionType.Terminal, connection, terminalSession, id)
                )
            } else {
                Timber.w("DisconnectRace useless onConnect call")
            }
        }
        // Session logging and history cover only SSH, local, telnet and serial connections; for
        // other types onSuccess is not called here.
        if (connection.type == ConnectionType.ssh || connection.type == ConnectionType.local || connection.type == ConnectionType.telnet || connection.type == ConnectionType.serial) {
            // runBlocking waits on the calling thread for the suspend preparation, so the history
            // record gets its metadata; null metadata means no log writer is set up.
            val sessionLogFileMetadata = runBlocking {
                helper.prepareSessionLogFileMetadata(connection)
            }
            helper.createHistoryRecord(connection, sessionLogFileMetadata)
            sessionLogFileMetadata?.let { helper.configureSessionLogWriter(terminalSession, connection, it) }
            sshOptions.onSuccess()
        }
    }

    override fun onDisconnect() {
        onSessionCreatedListener.onSessionDisconnected(terminalSession)
        val sessionManager = SessionManager.getInstance()
        // The connection is read before removeTerminalSession, so the reporting below does not
        // depend on what the removal leaves in the session manager.
        val connection = sessionManager.getActiveConnection(id)
        helper.removeTerminalSession(id, true)
        if (connection != null) {
            // Reports this connection's session log size under its uuid.
            Analytics.getInstance().reportSessionDataSize(
                64,
                connection.uuid,
                connection.sessionLogSize
            )
            val hostChainSessionId = connection.safeSshProperties.hostChainSessionId
            if (hostChainSessionId != null) {
                // The host chain stays open while a terminal or forwarded session still uses it.
                var hasClients = sessionManager.activeTerminalConnection.takeIf { it.isNotEmpty() }
                        ?.any { it.safeSshProperties.hostChainSessionId == hostChainSessionId } ?: false
                // Forwarded sessions are searched only when no terminal connection shares the
                // chain id.
                if (!hasClients) {
                    hasClients =
                        SshAgentRegistry.getForwardSessions().toList().any { forwardSession ->
                            forwardSession.connection
                                ?.safeSshProperties?.hostChainSessionId == hostChainSessionId
                        }
                }
                if (!hasClients) {
                    // The chain is closed only when neither terminal connections nor forwarded
                    // sessions refer to its id.
                    sessionManager.closeHostChainSession(hostChainSessionId)
                }
            }
            // A disconnect while still connecting counts as a user cancel; a canceled status also
            // sets the canceled flag before the failure is reported.
            if (connection.connectionStatus == ConnectionStatus.connecting) {
                sshOptions.onFailed("Canceled by user")
            } else if (connection.connectionStatus == ConnectionStatus.canceled) {
                sshOptions.setCanceled(true)
                sshOptions.onFailed("Canceled by user")
            }
        }
    }

    override fun onFailed(errorCode: Int, subCode: Int, errorMessage: String) {
        SessionManager.getInstance().getActiveConnection(id)?.apply {
            // The full connection log goes to the SSH options only for SSH, local and telnet
            // connections.
            if (type == ConnectionType.ssh || type == ConnectionType.local || type == ConnectionType.telnet) {
                sshOptions.onFailed(
                    LoggingUtils.Formatting.formatEntries(
                        terminalSession.connectionLogger?.getLogs() ?: emptyList()
                    )
                )
            }
            // Failed status, the last log entry as the error message and a history record with no
            // log metadata are set for any connection type.
            connectionStatus = ConnectionStatus.failed
            this.errorMessage =
                LoggingUtils.Formatting.formatEntry(terminalSession.connectionLogger?.getLastEntry())
            helper.createHistoryRecord(this, null)
        }
        // Removal and the failure callback run even when no active connection exists.
        helper.removeTerminalSession(id, true)
        onSessionCreatedListener.onSessionConnectFailed(subCode)
    }

    override fun onMetadataUpdate() {
        val connection = SessionManager.getInstance().getActiveConnection(id) ?: return
        // Mosh connections are left alone, their OS type included.
        if (connection.safeSshProperties.isUseMosh) {
            return
        }
        val oldOsType = connection.osModelType
        // An Unknown detected OS keeps the previous type, so an update cannot turn a known type
        // back into an unknown one.
        val newOsType = if (terminalSession.osType != OsType.Unknown) {
            HostIconUtil.toOsModelType(terminalSession.osType)
        } else {
            oldOsType
        }
        connection.osModelType = newOsType

        // Telnet and Mosh sessions stop after the OS type update and skip the notification, host
        // storage and history steps.
        if (terminalSession.getSessionType() == SessionType.Telnet || terminalSession.getSessionType() == SessionType.MOSH) {
            return
        }

        val os = terminalSession.osType
        if (terminalSession.isConnected) {
            val sessionManager = SessionManager.getInstance()
            val notificationHelper = sessionManager.notificationHelper
            // The notification uses the session's raw OS type, mapped even when it is Unknown, not
            // the connection's kept value.
            notificationHelper.showConnectionNotification(connection, id.toLong(), HostIconUtil.toOsModelType(os))
            terminalSession.applyMetadata()
        }
        if (connection.hostId != null) {
            val adapter =
                RepositoryProvider.getInstance().getHostsDBAdapter()
            // Without a stored host the method ends here, before the history is recorded.
            val dbModel = adapter.getItemByLocalId(connection.hostId.toLong()) as HostDBModel? ?: return

            dbModel.osModelType = connection.osModelType
            // Shared hosts are written back only when the storage allows saving shared hosts.
            if (!dbModel.isShared) {
                RepositoryProvider.getInstance().getHostsAdapter().putItem(dbModel)
            } else if (TermiusStorage.getInstance().canSaveSharedHosts()) {
                RepositoryProvider.getInstance().getHostsAdapter().putItem(dbModel)
            }
        }

        connection.historyCommands = terminalSession.getHistoryCommands()
        helper.notifyConnectionsChanged()
        // The raw session log record is built on a new thread, so this callback does not wait for
        // it.
        Thread(
            CreateRawSessionLogRecordUseCase(terminalSession.getHistoryCommands())
        ).start()
    }

    override fun onPause() {
        // onPause and onResume post the same event type, built without arguments.
        terminalSession.setPaused(true)
        InstanceHolder.getInstance().post(MoshClientSessionTransport.OnPauseResumeMoshEvent())
    }

    override fun onResume() {
        terminalSession.setPaused(false)
        InstanceHolder.getInstance().post(MoshClientSessionTransport.OnPauseResumeMoshEvent())
    }
}
