/*
 * Opens, tracks and closes SFTP file-system sessions, each keyed by an integer session ID in the
 * shared forward-session registry of SshAgentRegistry. createSftpSession checks the address,
 * prompts for a host chain when one is configured, builds SshOptions and a transport, then
 * connectSFTPSession attaches a state listener and starts the connection. The result-listener
 * callbacks call createSftpSession again with an altered connection for a chained port, a
 * passphrase or an identity. The disconnect paths remove registry entries through
 * removeSftpSession, which also empties the shared copy-task queue when a queued transfer reads
 * from the closing session.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.util.SparseArray;

import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionCreator;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpTransportCreator;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpStringProvider;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;
import com.server.auditor.ssh.client.utils.analytics.Analytics;

import logging.Logger;

import app.assist.HostLoader;
import app.connection.ConnectionListener;
import app.di.RepositoryProvider;
import app.di.ServiceLocator;
import app.helpers.InstanceHolder;
import app.helpers.ViewExtensionsKt;
import app.keyboard.SessionConnectionListener;

import collections.TaskQueue;
import kotlin.collections.CollectionsKt;

import sessiontypes.SessionType;

import kotlin.text.StringsKt;

import androidx.core.util.SparseArrayKt;

import keepalive.KeepAliveSettings;

import sessions.TabEntry;

import ssh.SftpConnectionHolder;
import ssh.SshAgentRegistry;

import timber.log.Timber;

import chains.ChainsInteractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SftpSessionHelper extends SessionHelper<FileSystemSession> implements ChainsInteractor.ChainCallback {

    public static final Companion Companion = new Companion();

    /**
     * Loopback address that a chained connection is redirected to once the chain has opened a
     * local forwarded port.
     */
    private static final String localHostAddress = "127.0.0.1";

    /**
     * Pending transfer tasks shared by every SFTP session; the setter can swap in another queue,
     * and clearing acts on whichever queue is current.
     */
    private TaskQueue copyTasksQueue;

    /**
     * Used only by createSftpSession to look up a host's chain; this helper is passed in as its
     * callback, whose two methods are empty here.
     */
    private final ChainsInteractor chainsInteractor;

    public SftpSessionHelper() {
        this.copyTasksQueue = new TaskQueue();

        // Every adapter comes from the RepositoryProvider singleton, so the HostLoader reads the
        // same repositories as the rest of the app.
        HostsDBAdapter hostsDBAdapter = RepositoryProvider.getInstance().getHostDBAdapter();
        GroupDBAdapter groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        LocalConfigDBAdapter localConfigDBAdapter = RepositoryProvider.getInstance().getLocalConfigDBAdapter();
        SshConfigDBAdapter sshConfigDBAdapter = RepositoryProvider.getInstance().getSshConfigDBAdapter();
        SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter();
        TelnetConfigDBAdapter telnetConfigDBAdapter = RepositoryProvider.getInstance().getTelnetConfigDBAdapter();
        TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter();
        IdentityDBAdapter identityDBAdapter = RepositoryProvider.getInstance().getIdentityDBAdapter();
        SshKeyDBAdapter sshKeyDBAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
        ProxyDBAdapter proxyDBAdapter = RepositoryProvider.getInstance().getProxyDBAdapter();
        SnippetDBAdapter snippetDBAdapter = RepositoryProvider.getInstance().getSnippetDBAdapter();
        SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter();
        SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter();

        HostLoader hostLoader = new HostLoader(hostsDBAdapter, groupDBAdapter, localConfigDBAdapter, sshConfigDBAdapter, sshConfigIdentityDBAdapter,
                telnetConfigDBAdapter, telnetConfigIdentityDBAdapter, identityDBAdapter, sshKeyDBAdapter, proxyDBAdapter, snippetDBAdapter,
                sharedSshConfigIdentityDBAdapter, sharedTelnetConfigIdentityDBAdapter);

        GroupDBAdapter chainGroupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        ChainHostsDBAdapter chainHostsDBAdapter = RepositoryProvider.getInstance().getChainHostsDBAdapter();

        this.chainsInteractor = new ChainsInteractor(hostLoader, chainGroupDBAdapter, chainHostsDBAdapter, this);
    }

    /**
     * Empty holder reached through the static Companion field; its private constructor allows no
     * other instances.
     */
    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * Empties the whole queue, not just the matching tasks, as soon as one Transfer or
     * TransferFolder task has this source session ID. Other task kinds are skipped. For example,
     * with a queue of [Transfer from 3, TransferFolder from 5] and sessionId 5, the first task
     * does not match, i is bumped to 1, the second matches, and the queue is cleared. With no
     * match, the loop ends and the queue is left as it was.
     */
    private final void clearCopyTasksQueueWhenSourceSessionClosed(long sessionId) {
        TaskQueue taskQueue = this.copyTasksQueue;
        int i = 0;
        int size = taskQueue.size();
        while (i < size) {
            SftpTransferTask sftpTransferTask = taskQueue.get(i);
            if (!(sftpTransferTask instanceof SftpTransferTask.TransferFolder) || ((SftpTransferTask.TransferFolder) sftpTransferTask).getSourceSessionId() != sessionId) {
                if ((sftpTransferTask instanceof SftpTransferTask.Transfer) && ((SftpTransferTask.Transfer) sftpTransferTask).getSourceSessionId() == sessionId) {
                    this.copyTasksQueue.clear();
                    return;
                }
                i++;
            } else {
                this.copyTasksQueue.clear();
                return;
            }
        }
    }

    /**
     * Installs the state listener before connect() so the first state change already reaches it.
     * Each callback feeds SshOptions, the SFTP task manager, the tab dispatcher and the caller's
     * listener.
     */
    private final void connectSFTPSession(final Connection connection, SessionConnectionListener listener, final SshOptions options, final FileSystemSession session) {
        session.setOnSessionStateChangedListener(new ConnectionListener() {
            @Override
            public void onConnect() {
                // Order on success: the options are told first, then analytics, then the
                // connection list is refreshed, and the caller hears last.
                options.onSuccess();
                Analytics.getInstance().trackConnectionSuccess(connection, "SFTP");
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                listener.onSessionConnected(session);
            }

            @Override
            public void onMetadataUpdate() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onDisconnect() {
                // A connection made through a chain carries the chain's session ID, set in
                // onChainConnected; a direct connection has null and skips the chain check.
                Integer hostChainSessionId = connection.getSafeSshProperties().getHostChainSessionId();
                if (hostChainSessionId != null) {
                    // The host chain session is closed only when no terminal or SFTP connection still uses it.
                    List<ActiveConnection> activeTerminalConnection = SessionManager.getInstance().getActiveTerminalConnection();
                    Iterator<ActiveConnection> it = activeTerminalConnection.iterator();
                    // chainInUse starts true and stays true if the loop breaks on a match. It
                    // becomes false only after every terminal connection and then every registered
                    // SFTP holder has been checked without finding the same chain ID.
                    boolean chainInUse = true;
                    while (true) {
                        if (!it.hasNext()) {
                            // Holders whose connection or SSH properties are null compare as null,
                            // which never equals the non-null chain ID being sought.
                            List<SftpConnectionHolder> list = ViewExtensionsKt.toList(SshAgentRegistry.INSTANCE.getForwardSessions());
                            int index = 0;
                            while (true) {
                                if (index >= list.size()) {
                                    chainInUse = false;
                                    break;
                                }
                                Connection holderConnection = list.get(index).getConnection();
                                SshProperties safeSshProperties = holderConnection != null ? holderConnection.getSafeSshProperties() : null;
                                if (Objects.equals(safeSshProperties != null ? safeSshProperties.getHostChainSessionId() : null, hostChainSessionId)) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            break;
                        } else if (Objects.equals(it.next().getSafeSshProperties().getHostChainSessionId(), hostChainSessionId)) {
                            break;
                        }
                    }
                    if (!chainInUse) {
                        SessionManager instance = SessionManager.getInstance();
                        Integer chainSessionId = connection.getSafeSshProperties().getHostChainSessionId();
                        instance.closeHostChainSession(chainSessionId);
                    }
                }
                // After the chain check, the tab is closed, the caller is told, the registry entry
                // is removed with a notification, and any SFTP tasks still tied to this session
                // are failed with the connection-lost text.
                InstanceHolder.getInstance().dispatchSessionDisconnect(new TabEntry(SessionType.FileSystem, (int) connection.getId()));
                listener.onSessionDisconnected(session);
                SftpSessionHelper.this.removeSftpSession(connection.getId(), true);
                SessionManager.getInstance().sftpTaskManager.failTasksForSession((int) connection.getId(), SftpStringProvider.INSTANCE.getString(R.string.sftp_error_connection_lost));
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                // The connecting-flow queue is told only while the analytics tracker is disabled;
                // onFailed and the create-failure path in createSftpSession use the same
                // condition.
                if (!ServiceLocator.getInstance().getAnalyticsTracker().isEnabled()) {
                    NewConnectionFlowQueue.INSTANCE.onDisconnectSftpConnecting(options.getSessionId());
                }
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                // The session leaves the registry before the tab is closed, so any later lookup by
                // this ID finds nothing.
                SftpSessionHelper.this.removeSftpSession(connection.getId(), true);
                InstanceHolder.getInstance().dispatchSessionDisconnect(new TabEntry(SessionType.FileSystem, (int) connection.getId()));
                // A blank error message, empty or whitespace only, is replaced by the generic
                // connection-lost string before pending tasks are failed.
                String failureMessage = StringsKt.isBlank(errorMessage)
                        ? SftpStringProvider.INSTANCE.getString(R.string.sftp_error_connection_lost)
                        : errorMessage;
                SessionManager.getInstance().sftpTaskManager.failTasksForSession((int) connection.getId(), failureMessage);
                // The connection logger's entries, or an empty list when there is no logger, are
                // formatted and passed to options.onFailed.
                LoggingUtils.Formatting formatting = LoggingUtils.Formatting;
                ConnectionLogger connectionLogger = session.getConnectionLogger();
                List logs = connectionLogger != null ? connectionLogger.getLogs() : null;
                if (logs == null) {
                    logs = CollectionsKt.emptyList();
                }
                options.onFailed(formatting.formatEntries(logs));
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                // The match ignores case, so an abort reported in any casing reaches the caller as
                // code -103; all other failures pass their own error code through.
                if (StringsKt.contains(errorMessage, "Software caused connection abort", true)) {
                    listener.onSessionConnectFailed(-103);
                } else {
                    listener.onSessionConnectFailed(errorCode);
                }
                if (ServiceLocator.getInstance().getAnalyticsTracker().isEnabled()) {
                    return;
                }
                NewConnectionFlowQueue.INSTANCE.onDisconnectSftpConnecting(options.getSessionId());
            }
        });
        session.connect();
    }

    /**
     * The registry entry is always removed, even when the session is null or disconnect() throws.
     */
    private final void tryDisconnectAndRemoveSession(FileSystemSession session, long sessionId, boolean showNotification) {
        if (session != null) {
            // A session already disconnecting makes this a no-op; a failing transport is logged.
            try { session.disconnect(); } catch (Exception e) { Timber.Forest.e(e); }
        }
        removeSftpSession(sessionId, showNotification);
    }

    /**
     * Does nothing visible when address checks fail or a chain prompt is shown; the prompt's
     * outcome comes back through the result listener below, which calls this method again.
     */
    public final void createSftpSession(final Connection connection, final int sessionId, SessionConnectionListener listener) {
        SshOptions.LibTermiusResultListener libTermiusResultListener = new SshOptions.LibTermiusResultListener() {
            @Override
            public void onChainConnected(Integer hostSessionId, int newPort) {
                ActiveConnection activeConnection = new ActiveConnection(connection.cloneConnection());
                activeConnection.setUUID(connection.getUUID());
                SshProperties safeSshProperties = activeConnection.getSafeSshProperties();
                safeSshProperties.setHostChainSessionId(hostSessionId);
                activeConnection.setHost(localHostAddress);
                safeSshProperties.setPort(newPort);
                activeConnection.setMetaHostAddress(connection.getHost());
                activeConnection.setMetaPort(connection.getSafeSshProperties().getPort().toString());
                SessionManager.getInstance().updateActiveConnection(sessionId, activeConnection);
                SftpSessionHelper.this.createSftpSession(activeConnection, sessionId, listener);
            }

            // Sets the passphrase on the copied connection's SSH key, if it has one, records it as
            // the active connection for this ID and retries.
            @Override
            public void onSetPassphrase(String passphrase) {
                ActiveConnection activeConnection = new ActiveConnection(connection.cloneConnection());
                SshProperties safeSshProperties = activeConnection.getSafeSshProperties();
                SshKeyDBModel sshKey = safeSshProperties.getSshKey();
                if (sshKey != null) {
                    sshKey.setPassphrase(passphrase);
                }
                SessionManager.getInstance().updateActiveConnection(sessionId, activeConnection);
                SftpSessionHelper.this.createSftpSession(activeConnection, sessionId, listener);
            }

            // A clone that is already an ActiveConnection is reused; any other clone is wrapped.
            // Unlike the other two callbacks, the active connection is not updated in
            // SessionManager here.
            @Override
            public void onSetIdentity(Identity identity) {
                Connection clonedConnection = SftpSessionHelper.this.getClonedConnection(identity, connection);
                ActiveConnection activeConnection = null;
                if (clonedConnection instanceof ActiveConnection) {
                    activeConnection = (ActiveConnection) clonedConnection;
                }
                if (activeConnection == null) {
                    activeConnection = new ActiveConnection(clonedConnection);
                }
                SftpSessionHelper.this.createSftpSession(activeConnection, sessionId, listener);
            }

            // Has no effect for SFTP; the choice of connection type is ignored.
            @Override
            public void onConnectionTypeSelected(ConnectionType connectionType, int port, boolean openWithIdentity, String password) {
            }

            // Retries with the original, unmodified connection; the chain session ID passed in is
            // not used.
            @Override
            public void onRetry(Integer hostSessionId) {
                SftpSessionHelper.this.createSftpSession(connection, sessionId, listener);
            }

            // The caller hears of the disconnect first, with whatever session is registered for
            // this ID, possibly null, and then the session is torn down.
            @Override
            public void onCancel() {
                SftpConnectionHolder libTermiusSftpSession = SessionManager.getInstance().getLibTermiusSftpSession(sessionId);
                listener.onSessionDisconnected(libTermiusSftpSession != null ? libTermiusSftpSession.getSession() : null);
                SftpSessionHelper.this.disconnectSftpSession(sessionId, true);
            }

            @Override
            public void onStartupSnippetVariablesChanged() {
            }
        };
        // A UUID is assigned before SshOptions is built, so the options and any cloned connection
        // see the same value.
        if (connection.getUUID() == null) {
            connection.setUUID(UUID.randomUUID().toString());
        }
        final SshOptions sshOptions = new SshOptions(connection, libTermiusResultListener, sessionId, false, isPostQuantumCryptoEnabled());
        boolean validateAddress = validateAddress(connection, sshOptions);
        SshProperties safeSshProperties = connection.getSafeSshProperties();
        // The chain lookup runs only when SFTP is enabled, the connection has not already gone
        // through a chain and it has a host ID. A chain with at least one host turns the call into
        // a chain prompt, and the connection stops here.
        if (validateAddress && TermiusStorage.getInstance().isSftpEnabled()) {
            Long hostId = connection.getHostId();
            if (safeSshProperties.getHostChainSessionId() == null && hostId != null) {
                // A host with a chain is connected through the chain prompt instead.
                ChainingHost findChainingHost = this.chainsInteractor.getChainingHost(hostId, false);
                if (findChainingHost != null) {
                    Collection<?> hostList = findChainingHost.getHostList();
                    if (!hostList.isEmpty()) {
                        sshOptions.onPromptHostChain(findChainingHost);
                        validateAddress = false;
                    }
                }
            }
        }
        // The libTermius check runs only when the address check passed and no chain prompt was
        // raised.
        if (validateAddress) {
            validateAddress = validateLibTermiusConnection(connection, sshOptions);
        }
        if (validateAddress) {
            // Keep-alive interval and want-reply come from the stored settings on every call, so a
            // retry picks up changed settings.
            KeepAliveSettings keepAliveSettings = new KeepAliveSettings(TermiusStorage.getInstance().getSettings());
            sshOptions.setKeepAliveInterval(keepAliveSettings.getInterval());
            sshOptions.setKeepAliveWantReply(keepAliveSettings.getWantReply());
            SshTransportCreator sftpTransportCreator = new SftpTransportCreator(sshOptions);
            boolean isSftpEnabled = TermiusStorage.getInstance().isSftpEnabled();
            FileSystemSession fileSystemSession = null;
            // With SFTP disabled, agent forwarding and the proxy are stripped from the connection
            // object itself, so the proxy reads below see null.
            if (!isSftpEnabled) {
                connection.getSafeSshProperties().setUseAgentForwarding(Boolean.FALSE);
                connection.getSafeSshProperties().setProxy(null);
            }
            Analytics.getInstance().trackConnectionStart(connection, "SFTP");
            // The same proxy is given both to the SSH options, converted to ProxyOptions, and to
            // the transport creator as-is.
            Proxy proxy = connection.getSafeSshProperties().getProxy();
            ProxyOptions proxyOptionsCompat = proxy != null ? ViewExtensionsKt.toProxyOptions(proxy) : null;
            if (proxyOptionsCompat != null) {
                sshOptions.setProxyOptions(proxyOptionsCompat);
            }
            Proxy transportProxy = connection.getSafeSshProperties().getProxy();
            sftpTransportCreator.setProxy(transportProxy instanceof Proxy ? transportProxy : null);
            // An existing holder for this ID is reused so its session reference is kept. Only the
            // connection is replaced. A fresh holder made here is put into the registry, so the
            // session stored later joins the same holder.
            SftpConnectionHolder libTermiusSftpSession = SessionManager.getInstance().getLibTermiusSftpSession((int) connection.getId());
            // A holder is keyed by the connection's ID, cast to int. A fresh one starts with no
            // session and no connection.
            if (libTermiusSftpSession == null) {
                libTermiusSftpSession = new SftpConnectionHolder(null, null);
                SshAgentRegistry.INSTANCE.getForwardSessions().put((int) connection.getId(), libTermiusSftpSession);
            }
            libTermiusSftpSession.setConnection(connection);
            // The connection's ID is passed to the session creator as its session ID, along with
            // the configured transport.
            FileSystemSessionCreator fileSystemSessionCreator = new FileSystemSessionCreator(connection.getId(), sftpTransportCreator, this);
            try {
                fileSystemSession = (FileSystemSession) fileSystemSessionCreator.create();
            } catch (Exception e) {
                // On a create failure the tab is closed, the options get a generic failure
                // message, and the caller receives error code 1. The holder registered above keeps
                // its connection.
                InstanceHolder.getInstance().dispatchSessionDisconnect(new TabEntry(SessionType.FileSystem, (int) connection.getId()));
                sshOptions.onFailed(TermiusApplication.getInstance().getString(R.string.failed_on_create_sftp_session));
                listener.onSessionConnectFailed(1);
                Logger.INSTANCE.logException(e);
                if (!ServiceLocator.getInstance().getAnalyticsTracker().isEnabled()) {
                    NewConnectionFlowQueue.INSTANCE.onDisconnectSftpConnecting(sessionId);
                }
            }
            // Nothing more happens unless creation succeeded.
            FileSystemSession createdSession = fileSystemSession;
            if (createdSession != null) {
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                maybeSetHostChainLogger(connection, createdSession);
                // A session already set on the options is kept; the new one is stored only if none
                // was.
                if (sshOptions.getSession() == null) {
                    sshOptions.setSession(createdSession);
                }
                connectSFTPSession(connection, listener, sshOptions, createdSession);
            }
        }
    }

    /**
     * An empty network string disconnects every session. Any other value disconnects only sessions
     * whose network field equals it; a holder with no session never matches.
     */
    public final void disconnectAllSftpSessions(String network) {
        int size = SshAgentRegistry.INSTANCE.getForwardSessions().size();
        for (int i = size - 1; i >= 0; i--) {
            // The registry is read again on each pass, because disconnectSftpSession may remove
            // entries while the loop runs. Walking from the end keeps the remaining indices
            // valid.
            SparseArray<SftpConnectionHolder> forwardSessions = SshAgentRegistry.INSTANCE.getForwardSessions();
            int keyAt = SshAgentRegistry.INSTANCE.getForwardSessions().keyAt(i);
            SftpConnectionHolder sftpConnectionHolder = forwardSessions.get(keyAt);
            FileSystemSession session = sftpConnectionHolder != null ? sftpConnectionHolder.getSession() : null;
            if (network.length() == 0 || (session != null && Objects.equals(session.network, network))) {
                disconnectSftpSession(keyAt, true);
            }
        }
        // After the loop, every remaining entry is removed from the registry whether or not it
        // matched the network filter, and the stop-SFTP notification is refreshed if the service
        // exists.
        SshAgentRegistry.INSTANCE.getForwardSessions().clear();
        SessionStorageService sessionStorageService = SessionManager.getInstance().mSessionStorageService;
        if (sessionStorageService != null) {
            sessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION);
        }
    }

    public final void disconnectHostSftpSession(long hostId) {
        // Walks a copied list of IDs, so removals inside the loop do not disturb the iteration.
        // Holders missing a session or a connection are skipped.
        if (SshAgentRegistry.INSTANCE.getForwardSessions().size() != 0) {
            Iterator<Integer> keyIterator = getSftpSessionIds().iterator();
            while (keyIterator.hasNext()) {
                int sessionKey = keyIterator.next().intValue();
                SftpConnectionHolder sftpConnectionHolder = SshAgentRegistry.INSTANCE.getForwardSessions().get(sessionKey);
                FileSystemSession session = sftpConnectionHolder != null ? sftpConnectionHolder.getSession() : null;
                Connection connection = sftpConnectionHolder != null ? sftpConnectionHolder.getConnection() : null;
                if (session != null && connection != null) {
                    Long connectionHostId = connection.getHostId();
                    // A matching session whose disconnect has not started is disconnected, and its
                    // registry entry stays until the disconnect callback removes it. It is removed
                    // here at once only if disconnect() throws.
                    if (connectionHostId != null && connectionHostId.longValue() == hostId && !session.isDisconnectStarted()) {
                        try {
                            session.disconnect();
                        } catch (Exception e) {
                            Logger.INSTANCE.logException(e);
                            removeSftpSession(sessionKey, true);
                        }
                    } else {
                        // A matching session whose disconnect has already started is disconnected
                        // again and removed right away.
                        Long currentHostId = connection.getHostId();
                        if (currentHostId != null && currentHostId.longValue() == hostId) {
                            tryDisconnectAndRemoveSession(session, sessionKey, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * A session that has not begun disconnecting keeps its entry here; the onDisconnect handler
     * installed by connectSFTPSession removes it when that fires. A missing session, or one
     * already disconnecting, is removed at once, along with its notification if requested.
     */
    public final void disconnectSftpSession(long sessionId, boolean showNotification) {
        SftpConnectionHolder sftpConnectionHolder = SshAgentRegistry.INSTANCE.getForwardSessions().get((int) sessionId);
        FileSystemSession session = sftpConnectionHolder != null ? sftpConnectionHolder.getSession() : null;
        if (session != null && !session.isDisconnectStarted()) {
            try {
                session.disconnect();
            } catch (Exception e) {
                Timber.Forest.e(e);
                removeSftpSession(sessionId, showNotification);
            }
        } else {
            tryDisconnectAndRemoveSession(session, sessionId, showNotification);
        }
    }

    public final TaskQueue getCopyTasksQueue() {
        return this.copyTasksQueue;
    }

    /**
     * A new list of the registry keys, in SparseArray order, which is ascending key order. It is
     * empty when no session is registered.
     */
    public final List<Integer> getSftpSessionIds() {
        ArrayList arrayList = new ArrayList();
        int size = SshAgentRegistry.INSTANCE.getForwardSessions().size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Integer.valueOf(SshAgentRegistry.INSTANCE.getForwardSessions().keyAt(i)));
        }
        return arrayList;
    }

    /**
     * Empty callbacks: createSftpSession reads the chain from getChainingHost's return value
     * instead.
     */
    public void onChainDidNotSet() {
    }

    public void onChainFound(ChainingHost chain) {
    }

    /**
     * Reuses the holder that createSftpSession registered, so the connection stored there stays
     * paired with this session. The put is repeated so that a holder made here also lands in the
     * registry.
     */
    public final void putSession(long sessionId, FileSystemSession session) {
        SftpConnectionHolder sftpConnectionHolder = SshAgentRegistry.INSTANCE.getForwardSessions().get((int) sessionId);
        if (sftpConnectionHolder == null) {
            sftpConnectionHolder = new SftpConnectionHolder(null, null);
        }
        sftpConnectionHolder.setSession(session);
        SshAgentRegistry.INSTANCE.getForwardSessions().put((int) sessionId, sftpConnectionHolder);
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
    }

    /**
     * The copy queue is checked before the entry goes, so tasks reading from this session are
     * dropped together with it. Removing an ID that is not registered leaves the registry
     * unchanged.
     */
    public final void removeSftpSession(long sessionId, boolean showNotification) {
        clearCopyTasksQueueWhenSourceSessionClosed(sessionId);
        SshAgentRegistry.INSTANCE.getForwardSessions().remove((int) sessionId);
        // The stop-SFTP notification is refreshed only when asked and only while the storage
        // service exists.
        if (showNotification) {
            SessionStorageService sessionStorageService = SessionManager.getInstance().mSessionStorageService;
            if (sessionStorageService != null) {
                sessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION);
            }
        }
    }

    /**
     * Replaces the queue that clearCopyTasksQueueWhenSourceSessionClosed and getCopyTasksQueue
     * work on; tasks left in the old queue are no longer cleared by this helper.
     */
    public final void setCopyTasksQueue(TaskQueue taskQueue) {
        this.copyTasksQueue = taskQueue;
    }
}
