/*
 * Starts a command over SSH for a Connection and tracks it as an exec session. createExecSession
 * checks the connection type, may first ask for a host chain, and builds SshOptions with a result
 * listener whose recovery paths call createExecSession again on a changed copy of the connection.
 * A valid request becomes an ExecTransportCreator and an ExecSessionCreator, and
 * connectExecSession then hooks the session's state events before it connects. The agent registry
 * maps and SessionManager's active connections, both keyed by session id, are the shared state
 * that the cancel, disconnect and failure paths clean up.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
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
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.proxy.Proxy;

import app.assist.HostLoader;
import app.connection.ConnectionListener;
import app.di.RepositoryProvider;
import app.helpers.InstanceHolder;
import app.helpers.ViewExtensionsKt;
import app.keyboard.SessionConnectionListener;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import sessions.TabEntry;

import ssh.SshAgentRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import chains.ChainsInteractor;

import logging.Logger;
import keepalive.KeepAliveSettings;
import events.AllSessionsClosedEvent;
import sessiontypes.SessionType;
import com.valmenex.terminal.sessions.common.base.TerminalSession;

public final class ExecSessionHelper extends SessionHelper<ExecSession> implements ChainsInteractor.ChainCallback {

    private final ChainsInteractor chainsInteractor;

    private static final String localHostAddress = "127.0.0.1";
    public static final ExecSessionHelper.Companion Companion;
    /**
     * Holds the SessionHelper and ChainsInteractor flags combined with bitwise OR in the static
     * block.
     */
    public static final int $stable;

    /**
     * The exec that starts mosh-server for a Mosh terminal: keep-alive comes from the app's
     * settings, as for the terminal itself.
     */
    public final void createExecSession(Connection connection, ExecCommand execCommand, int sessionId,
                                        SessionConnectionListener onSessionCreatedListener,
                                        parameters.ConnectionParameters connectionParameters) {
        // The keep-alive values are built fresh from the stored settings on each call, and the
        // connectionParameters argument is not passed on.
        createExecSession(connection, execCommand, sessionId, onSessionCreatedListener,
                new KeepAliveSettings(TermiusStorage.getInstance().getSettings()));
    }

    /**
     * The main entry point and also the re-entry point: retry, identity, passphrase and chain
     * callbacks all call it again with the same sessionId, listener and keep-alive settings, so
     * each attempt reuses the same registry slot.
     */
    public final void createExecSession(
            Connection connection,
            ExecCommand execCommand,
            final int sessionId,
            SessionConnectionListener onSessionCreatedListener,
            final KeepAliveSettings sessionParameters
    ) {
        // These throw at once on a null connection, command or settings; onSessionCreatedListener
        // may be null and is checked before each use.
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(execCommand, "execCommand");
        Intrinsics.checkNotNullParameter(sessionParameters, "sessionParameters");
        // Created for each attempt and given to SshOptions, which calls it back after the user
        // answers a prompt; each callback either starts a new attempt or ends in onCancel.
        SshOptions.LibTermiusResultListener resultListener = new SshOptions.LibTermiusResultListener() {
            // Only null-checks the type; choosing a type here does not start a new attempt.
            public void onConnectionTypeSelected(ConnectionType type, int creationTimeStamp, boolean allowFirstTime, String errorMessage) {
                Intrinsics.checkNotNullParameter(type, "type");
            }

            public void onStartupSnippetVariablesChanged() {
            }

            // The timestamp is ignored, and the retry runs with the original connection as it is
            // now.
            public void onRetry(Integer creationTimeStamp) {
                ExecSessionHelper.this.createExecSession(connection, execCommand, sessionId, onSessionCreatedListener, sessionParameters);
            }

            public void onSetIdentity(Identity identity) {
                Intrinsics.checkNotNullParameter(identity, "identity");
                // The identity is applied to a copy of the connection, wrapped as an
                // ActiveConnection, and the attempt is repeated with it.
                BaseConnection deployTransport = new ActiveConnection(ExecSessionHelper.this.getClonedConnection(identity, connection));
                ExecSessionHelper.this.createExecSession(deployTransport, execCommand, sessionId, onSessionCreatedListener, sessionParameters);
            }

            public void onSetPassphrase(String passphrase) {
                Intrinsics.checkNotNullParameter(passphrase, "passphrase");
                BaseConnection clonedConnection = new ActiveConnection(connection.cloneConnection());
                // The passphrase goes on the SSH key read from the cloned connection; with no key
                // there is nothing to unlock, so the request is treated as a cancel.
                SshKeyDBModel sshKey = clonedConnection.getSafeSshProperties().getSshKey();
                if (sshKey != null) {
                    sshKey.setPassphrase(passphrase);
                    ExecSessionHelper.this.createExecSession(clonedConnection, execCommand, sessionId, onSessionCreatedListener, sessionParameters);
                } else {
                    onCancel();
                }

            }

            public void onChainConnected(Integer hostChainSessionId, int hostChainPort) {
                BaseConnection libTermius = new ActiveConnection(connection.cloneConnection());
                libTermius.getSafeSshProperties().setHostChainSessionId(hostChainSessionId);
                libTermius.setHost("127.0.0.1");
                libTermius.getSafeSshProperties().setPort(hostChainPort);
                libTermius.setMetaHostAddress(connection.getHost());
                libTermius.setMetaPort(connection.getSafeSshProperties().getPort().toString());
                ExecSessionHelper.this.createExecSession(libTermius, execCommand, sessionId, onSessionCreatedListener, sessionParameters);
            }

            public void onCancel() {
                // A registered session is asked to disconnect. If that throws, or no session is
                // registered, the id is dropped from the registry, and any active connection is
                // marked canceled and its terminal session removed. AllSessionsClosedEvent is
                // posted on every path.
                TerminalSession session = SshAgentRegistry.INSTANCE.getFileSessions().get(sessionId);
                if (session != null) {
                    try {
                        session.disconnect();
                    } catch (Exception e) {
                        Timber.Forest.e(e);
                        SshAgentRegistry.INSTANCE.getFileSessions().remove(sessionId);
                        ActiveConnection activeConnection = SessionManager.getInstance().getActiveConnection(sessionId);
                        if (activeConnection != null) {
                            activeConnection.setConnectionStatus(ConnectionStatus.canceled);
                            SessionManager.getInstance().terminalSessionHelper.removeTerminalSession(sessionId, true);
                        }
                    }
                } else {
                    SshAgentRegistry.INSTANCE.getFileSessions().remove(sessionId);
                    ActiveConnection activeConnection = SessionManager.getInstance().getActiveConnection(sessionId);
                    if (activeConnection != null) {
                        activeConnection.setConnectionStatus(ConnectionStatus.canceled);
                        SessionManager.getInstance().terminalSessionHelper.removeTerminalSession(sessionId, true);
                    }
                }
                InstanceHolder.getInstance().post(new AllSessionsClosedEvent());
            }
        };
        // SshOptions is built before any check, because the prompts below are raised through it.
        SshOptions sshOptions = new SshOptions(connection, resultListener, sessionId, false, isPostQuantumCryptoEnabled());
        boolean allowSaveLogs = TermiusStorage.getInstance().isSaveLogsAllowed();
        // This changes the caller's connection itself, not a copy: agent forwarding is switched
        // off and the proxy cleared whenever saving logs is not allowed.
        if (!allowSaveLogs) {
            connection.getSafeSshProperties().setUseAgentForwarding(Boolean.FALSE);
            connection.getSafeSshProperties().setProxy(null);
        }

        ConnectionType type = connection.getType();
        // With no type, or both SSH and Telnet, the user is asked to choose and this attempt ends;
        // nothing is created.
        if (type == ConnectionType.none || type == ConnectionType.both_ssh_telnet) {
            sshOptions.onPromptConnectionType();
            return;
        }

        // Any type other than ssh, such as telnet or local, fails fast with
        // IllegalArgumentException.
        if (type != ConnectionType.ssh) {
            throw new IllegalArgumentException("Incorrect connection type for exec session");
        } else {
            boolean validAddress = this.validateAddress(connection, sshOptions);
            SshProperties sshProperties = connection.getSafeSshProperties();
            Intrinsics.checkNotNullExpressionValue(sshProperties, "getSafeSshProperties(...)");
            // A chain is only looked up for a valid address, when saving logs is allowed, when the
            // connection is not already routed through a chain, and when it belongs to a saved
            // host.
            if (validAddress && TermiusStorage.getInstance().isSaveLogsAllowed()
                    && sshProperties.getHostChainSessionId() == null && connection.getHostId() != null) {
                Long hostId = connection.getHostId();
                Intrinsics.checkNotNullExpressionValue(hostId, "getHostId(...)");
                ChainingHost chainingHost = this.chainsInteractor.getChainingHost(hostId.longValue(), false);
                if (chainingHost != null) {
                    Collection<?> hostList = chainingHost.getHostList();
                    Intrinsics.checkNotNullExpressionValue(hostList, "getHostList(...)");
                    if (!hostList.isEmpty()) {
                        // A non-empty chain is offered to the user, and validAddress becomes false
                        // so that no connection starts now; the attempt resumes through
                        // onChainConnected.
                        sshOptions.onPromptHostChain(chainingHost);
                        validAddress = false;
                    }
                }
            }
            // The connection check is evaluated only when the address passed, because && stops on
            // false.
            if (validAddress && this.validateLibTermiusConnection(connection, sshOptions)) {
                Proxy proxy = connection.getSafeSshProperties().getProxy();
                ProxyOptions options = null;
                if (proxy != null) {
                    options = ViewExtensionsKt.toProxyOptions(proxy);
                }

                if (options != null) {
                    sshOptions.setProxyOptions(options);
                }

                // The proxy is given twice: as ProxyOptions inside sshOptions, and as the Proxy
                // model on the transport creator, which reads it from the properties after the
                // block at 450 may have cleared it.
                SshTransportCreator transportCreator = new ExecTransportCreator(execCommand, sshOptions);
                transportCreator.setProxy(sshProperties.getProxy());
                // The int sessionId widens to long here and is narrowed back to int when the
                // session is registered, so the value round-trips unchanged.
                ExecSessionCreator execSessionCreator = new ExecSessionCreator(sessionId, transportCreator);

                try {
                    ExecSession session = (ExecSession) execSessionCreator.create();
                    if (session != null) {
                        this.maybeSetHostChainLogger(connection, session);
                        // An existing session on the options is kept; only an empty slot is
                        // filled.
                        if (sshOptions.getSession() == null) {
                            sshOptions.setSession(session);
                        }

                        this.connectExecSession(connection, onSessionCreatedListener, sshOptions, session);
                    }
                } catch (Exception e) {
                    // The type is always ssh by this point, so a creation failure always shows the
                    // failed-to-create message, tells the listener code 0, and reports the
                    // exception instead of throwing it.
                    if (connection.getType() == ConnectionType.ssh) {
                        sshOptions.onFailed(TermiusApplication.getTermiusAppContext().getString(R.string.failed_on_create_terminal_session));
                    }

                    if (onSessionCreatedListener != null) {
                        onSessionCreatedListener.onSessionConnectFailed(0);
                    }

                    Logger.INSTANCE.reportException(e);
                }
            }
        }

    }

    /**
     * Attaches the lifecycle listener first and then connects, so the listener is in place for
     * whatever the connect attempt reports.
     */
    private final void connectExecSession(
            final Connection connection,
            final SessionConnectionListener onSessionCreatedListener,
            final SshOptions sshOptions,
            final ExecSession execSession
    ) {

        execSession.setOnSessionStateChangedListener(new ConnectionListener() {
            public void onPause() {
            }

            public void onResume() {
            }

            public void onDisconnect() {
                // A disconnect always frees the registry slot. If authentication never finished,
                // it counts as a cancel: the active connection is marked canceled, its terminal
                // session removed and a terminal TabEntry posted, and ssh or telnet connections
                // also report "Canceled by user".
                ExecSessionHelper.this.removeExecSession(sshOptions.getSessionId());
                if (!sshOptions.isAuthenticated()) {
                    ActiveConnection activeConnection = SessionManager.getInstance().getActiveConnection(sshOptions.getSessionId());
                    if (activeConnection != null) {
                        activeConnection.setConnectionStatus(ConnectionStatus.canceled);
                        SessionManager.getInstance().terminalSessionHelper.removeTerminalSession(sshOptions.getSessionId(), true);
                    }

                    InstanceHolder.getInstance().post(new TabEntry(SessionType.Terminal, sshOptions.getSessionId()));
                }

                if ((connection.getType() == ConnectionType.ssh || connection.getType() == ConnectionType.telnet) && !sshOptions.isAuthenticated()) {
                    sshOptions.onFailed("Canceled by user");
                }

                SessionConnectionListener listener = onSessionCreatedListener;
                if (listener != null) {
                    listener.onSessionDisconnected(execSession);
                }

            }

            public void onConnect() {
                // A connection using Mosh gets no onSuccess here, even over ssh; the listener is
                // told it connected either way.
                if ((connection.getType() == ConnectionType.ssh || connection.getType() == ConnectionType.local || connection.getType() == ConnectionType.telnet) && !connection.getSafeSshProperties().isUseMosh()) {
                    sshOptions.onSuccess();
                }

                SessionConnectionListener listener = onSessionCreatedListener;
                if (listener != null) {
                    listener.onSessionConnected(execSession);
                }

            }

            public void onFailed(int state, int api, String errorMessage) {
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                // Here the id is removed from the sessions-by-id map, and removeExecSession below
                // then removes it from the file-session map.
                SshAgentRegistry.INSTANCE.getSessionsById().remove(sshOptions.getSessionId());
                InstanceHolder.getInstance().post(new TabEntry(SessionType.Terminal, sshOptions.getSessionId()));
                if (connection.getType() == ConnectionType.ssh || connection.getType() == ConnectionType.telnet) {
                    LoggingUtils.Formatting formatting = LoggingUtils.Formatting;
                    ConnectionLogger connectionLogger = execSession.getConnectionLogger();
                    List logs;
                    // With no logger or no logs, an empty list is formatted, so the failure
                    // message is still built.
                    if (connectionLogger == null || (logs = connectionLogger.getLogs()) == null) {
                        logs = CollectionsKt.emptyList();
                    }
                    sshOptions.onFailed(formatting.formatEntries(logs));
                }

                ExecSessionHelper.this.removeExecSession(sshOptions.getSessionId());
                SessionConnectionListener listener = onSessionCreatedListener;
                if (listener != null) {
                    // The listener receives the api value as its failure code.
                    listener.onSessionConnectFailed(api);
                }

            }

            public void onMetadataUpdate() {
                try {
                    // The session is disconnected as soon as metadata arrives; a failure to
                    // disconnect is reported, not thrown.
                    execSession.disconnect();
                } catch (Exception e) {
                    Logger.INSTANCE.reportException(e);
                }

            }
        });
        execSession.connect();
    }

    /**
     * Touches only the file-session map; the active connection and terminal session are left as
     * they are.
     */
    public final void removeExecSession(int sessionId) {
        SshAgentRegistry.INSTANCE.getFileSessions().remove(sessionId);
    }

    /**
     * As the ChainCallback, a found chain is only null-checked, and onChainDidNotSet does nothing.
     */
    public void onChainFound(ChainingHost chainingHost) {
        Intrinsics.checkNotNullParameter(chainingHost, "chainingHost");
    }

    public void onChainDidNotSet() {
    }

    /**
     * HostLoader gets the full adapter set; its host interaction repository comes from the
     * constructor's default.
     */
    public ExecSessionHelper() {
        super();
        // Each adapter comes from RepositoryProvider and is null-checked, so construction throws
        // if any repository is missing.
        HostsDBAdapter hostDBAdapter = RepositoryProvider.getInstance().getHostDBAdapter();
        Intrinsics.checkNotNullExpressionValue(hostDBAdapter, "getHostDBAdapter(...)");
        GroupDBAdapter groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        Intrinsics.checkNotNullExpressionValue(groupDBAdapter, "getGroupDBAdapter(...)");
        LocalConfigDBAdapter localConfigDBAdapter = RepositoryProvider.getInstance().getLocalConfigDBAdapter();
        Intrinsics.checkNotNullExpressionValue(localConfigDBAdapter, "getLocalConfigDBAdapter(...)");
        SshConfigDBAdapter sshConfigDBAdapter = RepositoryProvider.getInstance().getSshConfigDBAdapter();
        Intrinsics.checkNotNullExpressionValue(sshConfigDBAdapter, "getSshConfigDBAdapter(...)");
        SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter();
        Intrinsics.checkNotNullExpressionValue(sshConfigIdentityDBAdapter, "getSshConfigIdentityDBAdapter(...)");
        TelnetConfigDBAdapter telnetConfigDBAdapter = RepositoryProvider.getInstance().getTelnetConfigDBAdapter();
        Intrinsics.checkNotNullExpressionValue(telnetConfigDBAdapter, "getTelnetConfigDBAdapter(...)");
        TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter();
        Intrinsics.checkNotNullExpressionValue(telnetConfigIdentityDBAdapter, "getTelnetConfigIdentityDBAdapter(...)");
        IdentityDBAdapter identityDBAdapter = RepositoryProvider.getInstance().getIdentityDBAdapter();
        Intrinsics.checkNotNullExpressionValue(identityDBAdapter, "getIdentityDBAdapter(...)");
        SshKeyDBAdapter sshKeyDBAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
        Intrinsics.checkNotNullExpressionValue(sshKeyDBAdapter, "getSshKeyDBAdapter(...)");
        ProxyDBAdapter proxyDBAdapter = RepositoryProvider.getInstance().getProxyDBAdapter();
        Intrinsics.checkNotNullExpressionValue(proxyDBAdapter, "getProxyDBAdapter(...)");
        SnippetDBAdapter snippetDBAdapter = RepositoryProvider.getInstance().getSnippetDBAdapter();
        Intrinsics.checkNotNullExpressionValue(snippetDBAdapter, "getSnippetDBAdapter(...)");
        SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter();
        Intrinsics.checkNotNullExpressionValue(sharedSshConfigIdentityDBAdapter, "getSharedSshConfigIdentityDBAdapter(...)");
        SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter();
        Intrinsics.checkNotNullExpressionValue(sharedTelnetConfigIdentityDBAdapter, "getSharedTelnetConfigIdentityDBAdapter(...)");
        HostLoader hostLoader = new HostLoader(
                hostDBAdapter,
                groupDBAdapter,
                localConfigDBAdapter,
                sshConfigDBAdapter,
                sshConfigIdentityDBAdapter,
                telnetConfigDBAdapter,
                telnetConfigIdentityDBAdapter,
                identityDBAdapter,
                sshKeyDBAdapter,
                proxyDBAdapter,
                snippetDBAdapter,
                sharedSshConfigIdentityDBAdapter,
                sharedTelnetConfigIdentityDBAdapter
        );
        // The group adapter is fetched a second time for ChainsInteractor, which gets this helper
        // as its callback.
        GroupDBAdapter chainGroupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        Intrinsics.checkNotNullExpressionValue(chainGroupDBAdapter, "getGroupDBAdapter(...)");
        ChainHostsDBAdapter chainHostsDBAdapter = RepositoryProvider.getInstance().getChainHostsDBAdapter();
        Intrinsics.checkNotNullExpressionValue(chainHostsDBAdapter, "getChainHostsDBAdapter(...)");
        this.chainsInteractor = new ChainsInteractor(hostLoader, chainGroupDBAdapter, chainHostsDBAdapter, this);
    }

    static {
        Companion = new ExecSessionHelper.Companion(null);
        $stable = SessionHelper.$stable | ChainsInteractor.$stable;
    }

    /**
     * Holds no state; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
