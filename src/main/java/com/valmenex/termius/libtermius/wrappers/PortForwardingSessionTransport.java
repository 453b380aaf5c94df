/*
 * Wraps a LibTermiusSshClient as a background SessionTransport that opens one SSH port-forwarding
 * rule. The rule must be set with setPortForwardingRule before connect, which turns it into
 * PortForwardingOptions and starts the client. Client state changes are relayed to the transport's
 * listeners. A connected signal is passed on only once the forwarding itself is in place, so the
 * options carry a callback that re-enters onConnected.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.options.PortForwardingOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.util.HashMap;
import java.util.Map;

import client.OnClientStateChangedListener;

import sessiontypes.SessionType;

import enums.PFType;

public class PortForwardingSessionTransport extends SessionTransport {
    /**
     * Keys are the rule type strings returned by IPFRule.getType(); a type missing from the map
     * yields null here.
     */
    public static Map<String, PFType> TYPES_MAP = new HashMap<>();
    private final LibTermiusSshClient mLibTermiusSshClient;

    private static final String defaultBindAddress = "127.0.0.1";
    static {
        TYPES_MAP.put("Local Rule",  PFType.Local);
        TYPES_MAP.put("Remote Rule", PFType.Remote);
        TYPES_MAP.put("Dynamic Rule", PFType.Dynamic);
    }

    private IPFRule mPortForwardingRule;
    /**
     * Starts with its own logger until setLogger replaces it.
     */
    private ConnectionLogger connectionLogger = new ConnectionLogger();

    @Override
    public void setLogger(ConnectionLogger connectionLogger) {
        this.connectionLogger = connectionLogger;
    }

    @Override
    public ConnectionLogger getLogger() {
        return connectionLogger;
    }

    /**
     * mOnClientStateChanged is assigned by its field initializer, which runs before this
     * constructor body, so the listener registered here is not null even though it is declared
     * further down.
     */
    protected PortForwardingSessionTransport(SshOptions sshOptions) {
        super(SessionType.Background);
        mLibTermiusSshClient = new LibTermiusSshClient(sshOptions);
        mLibTermiusSshClient.setOnClientStateChangedListener(mOnClientStateChanged);
    }

    public void setPortForwardingRule(IPFRule PFRule) {
        this.mPortForwardingRule = PFRule;
    }

    private final OnClientStateChangedListener mOnClientStateChanged = new OnClientStateChangedListener() {

        @Override
        public void onConnected() {
            // Listener is notified once port forwarding is set up, see IOnPortForwardingConnected
            if (PortForwardingSessionTransport.this.isConnected()) {
                notifyOnConnected();
            }
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnected();
        }

        @Override
        public void onFailed(int errorCode, int subErrorCode, String message) {
            notifyOnFail(errorCode, subErrorCode, message);
        }

    };

    public interface IOnPortForwardingConnected {
        void onPortForwardingConnected();
    }

    public void setOnSessionTransportStateChanged(SessionTransport.OnSessionTransportStateChanged listener) {
        setMOnSessionTransportStateChanged(listener);
    }

    private PortForwardingOptions preparePortForwardingOptions(IPFRule portForwardingRule) {

        PortForwardingSessionTransport.IOnPortForwardingConnected onPortForwardingConnected = new IOnPortForwardingConnected() {
            @Override
            public void onPortForwardingConnected() {
                // Routes into the same onConnected handler, whose isConnected check passes once
                // the client reports a non-null port forwarding.
                mOnClientStateChanged.onConnected();
            }
        };

        String boundAddress = portForwardingRule.getBoundAddress();

        // An empty bound address falls back to 127.0.0.1.
        if (boundAddress.isEmpty()) {
            boundAddress = defaultBindAddress;
        }

        // A type missing from TYPES_MAP gives a null enum, and switching on it throws
        // NullPointerException.
        switch (TYPES_MAP.get(portForwardingRule.getType())) {
            case Local:
                return PortForwardingOptions.createLocalPortForwarding(boundAddress,
                        portForwardingRule.getHost(),
                        portForwardingRule.getLocalPort(),
                        portForwardingRule.getRemotePort(),
                        onPortForwardingConnected);
            case Remote:
                return PortForwardingOptions.createRemotePortForwarding(boundAddress, portForwardingRule.getHost(),
                        portForwardingRule.getLocalPort(),
                        portForwardingRule.getRemotePort(), onPortForwardingConnected);
            case Dynamic:
                // Dynamic forwarding uses only the bind address and local port; the rule's host
                // and remote port are not read.
                return PortForwardingOptions.createDynamicPortForwarding(boundAddress, portForwardingRule.getLocalPort(), onPortForwardingConnected);
        }

        return null;
    }

    @Override
    public void connect() {
        if (mPortForwardingRule == null) {
            throw new IllegalStateException("Port Forwarding rule is null");
        }
        // Options are rebuilt from the current rule on every connect, so a rule set after
        // construction takes effect here.
        mLibTermiusSshClient.setPortForwardingOptions(preparePortForwardingOptions(mPortForwardingRule));
        mLibTermiusSshClient.connect();
    }

    @Override
    public void disconnect() throws Exception {
        mLibTermiusSshClient.forceClose();
    }

    @Override
    public boolean isConnected() {
        // Both conditions are needed: the SSH client can be connected before the forwarding
        // exists.
        return mLibTermiusSshClient.isConnected() && mLibTermiusSshClient.getPortForwardingOptions().getPortForwarding() != null;
    }

    @Override
    public void dispose() {
        mLibTermiusSshClient.dispose();
    }

    public boolean isVirtualChainRule() {
        // A missing rule or a rule with id 0 counts as a virtual chain rule.
        return mPortForwardingRule == null || mPortForwardingRule.getId() == 0;
    }

    public int getBindPort() {
        // Returns 0 until the forwarding is connected, so callers cannot tell an unbound port from
        // a bind port of 0.
        return isConnected()
                ? mLibTermiusSshClient.getPortForwardingOptions().getPortForwarding().getBindPort()
                : 0;
    }
}
