/*
 * Starts and stops SSH port-forwarding sessions, one per rule, each kept under an int pfId in the
 * SshAgentRegistry key-session map. createPortForwardingSession checks the connection and may stop
 * to prompt for a host chain. Otherwise it builds SshOptions with proxy and keep-alive settings,
 * creates the session through PortForwardingSessionCreator and passes it to
 * connectPortForwardingSession, which attaches a state listener and connects. The result listener
 * calls createPortForwardingSession again with an adjusted connection when a chain comes up, a
 * passphrase or identity is supplied, or a retry is asked for. Cleanup of a map entry, its
 * notification and the listeners is done by removePFRule or inline in
 * disconnectPortForwardingSession.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import app.assist.HostLoader;
import di.AppSettings;
import app.di.RepositoryProvider;
import app.connection.ConnectionListener;
import app.helpers.ViewExtensionsKt;
import app.ui.connection.ConnectionFactory;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import keepalive.KeepAliveSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ssh.SshAgentRegistry;

import timber.log.Timber;

import chains.ChainsInteractor;

public final class PortForwardingSessionHelper extends SessionHelper<PortForwardingSession> implements ChainsInteractor.ChainCallback {

    public static final Companion Companion = new Companion(null);
    /**
     * Host used once a chain is up: the chain exposes a local port, so the session is pointed at
     * this address and that port.
     */
    private static final String localHostAddress = "127.0.0.1";

    /**
     * This helper is passed as the chain callback, but both callback methods are empty, so the
     * interactor is only queried through getChainingHost.
     */
    private final ChainsInteractor chainsInteractor = new ChainsInteractor(new HostLoader(RepositoryProvider.getInstance().getHostDBAdapter(), RepositoryProvider.getInstance().getGroupDBAdapter(), RepositoryProvider.getInstance().getLocalConfigDBAdapter(), RepositoryProvider.getInstance().getSshConfigDBAdapter(), RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter(), RepositoryProvider.getInstance().getTelnetConfigDBAdapter(), RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter(), RepositoryProvider.getInstance().getIdentityDBAdapter(), RepositoryProvider.getInstance().getSshKeyDBAdapter(), RepositoryProvider.getInstance().getProxyDBAdapter(), RepositoryProvider.getInstance().getSnippetDBAdapter(), RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter(), RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter()), RepositoryProvider.getInstance().getGroupDBAdapter(), RepositoryProvider.getInstance().getChainHostsDBAdapter(), this);

    public static final int $stable = SessionHelper.$stable | ChainsInteractor.$stable;

    /**
     * The listener is attached before connect() so that state changes raised while connecting have
     * a receiver.
     */
    private final void connectPortForwardingSession(final Connection connection, final IPFRule pfRule, final long pfId, final SshOptions sshOptions, final PortForwardingSession portForwardingSession) {

        portForwardingSession.setOnSessionStateChangedListener(new ConnectionListener() {
            public void onConnect() {
                ConnectionLogger connectionLogger = portForwardingSession.getConnectionLogger();
                if (connectionLogger != null) {
                    connectionLogger.setWhitelist(CollectionsKt.listOf(3));
                }
                sshOptions.onSuccess();
                notifyConnectionsChanged();
                SessionManager.getInstance().getNotificationHelper().showPortForwardingNotification(pfRule, connection);

            }

        @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            public void onDisconnect() {
                // The rule is removed before the chain session is closed; hostChainSessionId is
                // only set on connections rebuilt in onChainConnected.
                PortForwardingSessionHelper.this.removePFRule(pfId);
                Integer hostChainSessionId = connection.getSafeSshProperties().getHostChainSessionId();
                if (hostChainSessionId != null) {
                    SessionManager.getInstance().closeHostChainSession(hostChainSessionId);
                }
                notifyConnectionsChanged();
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                // The connecting queue is told only when the connection-flow setting is off.
                if (!AppSettings.INSTANCE.getConnectionFlowSetting().isEnabled())
                    NewConnectionFlowQueue.INSTANCE.onDisconnectPortForwardingConnecting(pfId);

            }

            public void onFailed(int errorCode, int subErrorCode, String errorMessage) {
                LoggingUtils.Formatting formatting = LoggingUtils.Formatting;
                ConnectionLogger connectionLogger = portForwardingSession.getConnectionLogger();
                // With no logger, an empty list is formatted instead, so onFailed still gets a
                // string.
                List logs = connectionLogger != null ? connectionLogger.getLogs() : null;
                String formatEntries = formatting.formatEntries(logs != null ? logs : CollectionsKt.emptyList());
                sshOptions.onFailed(formatEntries);
                // removePFRule already calls notifyConnectionsChanged on this helper, so only the
                // terminal helper is refreshed here; the chain session is not closed on this path.
                removePFRule(pfId);
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                if (!AppSettings.INSTANCE.getConnectionFlowSetting().isEnabled()) {
                    NewConnectionFlowQueue.INSTANCE.onDisconnectPortForwardingConnecting(pfId);
                }

            }

            public void onMetadataUpdate() {
            }
        });
        portForwardingSession.connect();

    }



    /**
     * May return without starting anything: when validation fails, or when a host-chain prompt is
     * shown and the listener below later re-enters this method.
     */
    public final void createPortForwardingSession(final Connection connection, final IPFRule pfRule, final long pfId) {

        SshOptions.LibTermiusResultListener resultListener = new SshOptions.LibTermiusResultListener() {
            public void onChainConnected(Integer chainConnectionId, int localPort) {
                ActiveConnection activeConnection = new ActiveConnection(connection.cloneConnection());
                activeConnection.setUUID(connection.getUUID());
                activeConnection.getSafeSshProperties().setHostChainSessionId(chainConnectionId);
                activeConnection.setHost(localHostAddress);
                activeConnection.getSafeSshProperties().setPort(localPort);
                activeConnection.setMetaHostAddress(connection.getHost());
                activeConnection.setMetaPort(connection.getSafeSshProperties().getPort().toString());
                createPortForwardingSession(activeConnection, pfRule, pfId);

            }

            public void onCancel() {
                Analytics.getInstance().trackConnectionCancel(connection, Avo.Type.PORT_FORWARDING.toString());
                // The cancel is recorded in analytics before the rule's session is torn down.
                disconnectPortForwardingSession(pfId);
            }

            public void onRetry(Integer id) {
                createPortForwardingSession(connection, pfRule, pfId);
            }

            // The passphrase goes on the key of a new ActiveConnection, which is registered with
            // SessionManager under pfId before the retry.
            public void onSetPassphrase(String passphrase) {
                ActiveConnection activeConnection = new ActiveConnection(connection.cloneConnection());
                SshKeyDBModel sshKey = activeConnection.getSafeSshProperties().getSshKey();
                if (sshKey != null) {
                    sshKey.setPassphrase(passphrase);
                }
                SessionManager.getInstance().updateActiveConnection((int) pfId, activeConnection);
                createPortForwardingSession(activeConnection, pfRule, pfId);
            }

            public void onSetIdentity(Identity identity) {
                Connection cloneConnection = getClonedConnection(identity, connection);
                Connection activeConnection = (cloneConnection instanceof ActiveConnection) ? cloneConnection : null;
                // The cloned connection is wrapped in an ActiveConnection only if it is not one
                // already.
                createPortForwardingSession(activeConnection == null ? new ActiveConnection(cloneConnection) : activeConnection, pfRule, pfId);
            }

            public void onStartupSnippetVariablesChanged() {
            }

            public void onConnectionTypeSelected(ConnectionType connectionType, int index, boolean enabled, String value) {
            }
        };

        PortForwardingSession portForwardingSession;

        SshProperties safeSshProperties = connection.getSafeSshProperties();
        SshOptions options = new SshOptions(connection, resultListener, (int) pfId, false, isPostQuantumCryptoEnabled());

        // Without premium features, agent forwarding and the proxy are switched off on the
        // connection itself. This happens before validation, so the proxy read below is then null.
        if (!TermiusStorage.getInstance().hasPremiumFeatures()) {
            connection.getSafeSshProperties().setUseAgentForwarding(false);
            connection.getSafeSshProperties().setProxy(null);
        }
        boolean isValidAddress = validateAddress(connection, options);

        // The chain check runs only for a valid address, with premium features, and when no chain
        // session exists yet. A chain with at least one host shows the prompt and clears
        // isValidAddress, so no session is created on this call.
        if (isValidAddress && TermiusStorage.getInstance().hasPremiumFeatures() && safeSshProperties.getHostChainSessionId() == null) {
            
            ChainingHost chainingHost = chainsInteractor.getChainingHost(connection.getHostId().longValue(), false);
            if (chainingHost != null && !chainingHost.getHostList().isEmpty()) {
                options.onPromptHostChain(chainingHost);
                isValidAddress = false;
            }
        }

        // validateLibTermiusConnection is evaluated only when the address check passed.
        if (isValidAddress && validateLibTermiusConnection(connection, options)) {

            ConnectionFactory connectionFactory;
            PortForwardingTransportCreator transportCreator;

            Proxy proxy = connection.getSafeSshProperties().getProxy();

            ProxyOptions proxyOptions = proxy != null ? ViewExtensionsKt.toProxyOptions(proxy) : null;
            if (proxyOptions != null) {
                options.setProxyOptions(proxyOptions);
            }
            KeepAliveSettings mKeepAliveSettings = new KeepAliveSettings(TermiusStorage.getInstance().getSettings());
            options.setKeepAliveInterval(mKeepAliveSettings.getInterval());
            options.setKeepAliveWantReply(mKeepAliveSettings.getWantReply());
            transportCreator = new PortForwardingTransportCreator(options, pfRule);
            connectionFactory = new PortForwardingSessionCreator(pfId, transportCreator);

            // If creation throws, the error is logged, a failure message is reported only for
            // SSH-type connections, and the connecting queue is told whatever the connection-flow
            // setting is. The session is left null, so nothing connects.
            try {
                portForwardingSession = (PortForwardingSession) connectionFactory.create();
            }  catch (Exception e) {
                Logger.INSTANCE.logException(e);
                if (connection.getType() == ConnectionType.ssh) {
                    SshOptions sshOptions = options;
                    sshOptions.onFailed(TermiusApplication.getAppContext().getString(R.string.failed_on_create_background_session));
                }
                NewConnectionFlowQueue.INSTANCE.onDisconnectPortForwardingConnecting(pfId);
                portForwardingSession = null;
            }
            if (portForwardingSession != null) {
                maybeSetHostChainLogger(connection, portForwardingSession);
                // A session already attached to the options is kept.
                if (options.getSession() == null) {
                    options.setSession(portForwardingSession);
                }
                connectPortForwardingSession(connection, pfRule, pfId, options, portForwardingSession);
            }
        }
    }


    /**
     * An empty network string disconnects every rule. Otherwise only sessions whose network
     * matches are disconnected. The keys are copied before any rule is disconnected, so
     * entries removed by disconnectPortForwardingSession do not shift the walk.
     */
    public final void disconnectAllPFRules(String network) {
        for (Integer key : getPFRulesIds()) {
            int keyAt = key;
            PortForwardingSession portForwardingSession = SshAgentRegistry.INSTANCE.getKeySessions().get(keyAt);
            if (network.length() == 0 || (portForwardingSession != null && Intrinsics.areEqual(portForwardingSession.network, network))) {
                disconnectPortForwardingSession((long) keyAt);
            }
        }
    }

    /**
     * If a session exists and is not already disconnecting, disconnect() is called and the method
     * returns, leaving the map entry in place; if disconnect() throws, the rule is removed
     * instead. Otherwise the cleanup runs inline: the notification is cancelled, a session already
     * disconnecting is disconnected again, and the entry is dropped. pfId is narrowed to an int
     * key, so it must fit in an int.
     */
    public final void disconnectPortForwardingSession(long pfId) {
        PortForwardingSession portForwardingSession = SshAgentRegistry.INSTANCE.getKeySessions().get((int) pfId);
        if (portForwardingSession != null && !portForwardingSession.isDisconnectStarted()) {
            try {
                portForwardingSession.disconnect();
                return;
            } catch (Exception e) {
                Timber.Forest.e(e);
                removePFRule(pfId);
                return;
            }
        }

        RuleDBModel itemByLocalId = RepositoryProvider.getInstance().getPFRulesDBAdapter().getItemByLocalId(pfId);
        if (itemByLocalId != null) {
            SessionManager.getInstance().getNotificationHelper().cancelPortForwarding(itemByLocalId);
        }
        if (portForwardingSession != null) {
            try {
                portForwardingSession.disconnect();
            } catch (Exception e) {
                // The checked exception is rethrown as is, so the map removal and notification
                // steps after it do not run.
                throw sneakyThrow(e);
            }
        }
        SshAgentRegistry.INSTANCE.getKeySessions().remove((int) pfId);
        SessionStorageService mSessionStorageService = SessionManager.getInstance().mSessionStorageService;
        if (mSessionStorageService != null) {
            mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_PORT_FORWARDING);
        }
        notifyConnectionsChanged();

    }

    /**
     * Returns a new list of keys in index order, so callers can remove entries while walking it.
     * The size is read once, before any removal.
     */
    public final List<Integer> getPFRulesIds() {
        ArrayList<Integer> arrayList = new ArrayList();
        int size = SshAgentRegistry.INSTANCE.getKeySessions().size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Integer.valueOf(SshAgentRegistry.INSTANCE.getKeySessions().keyAt(i)));
        }
        return arrayList;
    }

    /**
     * Clears a rule without disconnecting its session. A missing rule row or map entry just skips
     * that step; the stop notification and connection listeners are still updated.
     */
    public final void removePFRule(long pfId) {
        RuleDBModel itemByLocalId = RepositoryProvider.getInstance().getPFRulesDBAdapter().getItemByLocalId(pfId);
        if (itemByLocalId != null) {
            SessionManager.getInstance().getNotificationHelper().cancelPortForwarding(itemByLocalId);
        }
        SshAgentRegistry.INSTANCE.getKeySessions().remove((int) pfId);
        SessionStorageService mSessionStorageService = SessionManager.getInstance().mSessionStorageService;
        if (mSessionStorageService != null) {
            mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_STOP_PORT_FORWARDING);
        }
        notifyConnectionsChanged();

    }

    /**
     * Chain results are not handled through this callback here.
     */
    @Override
    public void onChainDidNotSet() {
    }

    @Override
    public void onChainFound(ChainingHost chainingHost) {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // declared RuntimeException return is never produced; it only lets a caller write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
