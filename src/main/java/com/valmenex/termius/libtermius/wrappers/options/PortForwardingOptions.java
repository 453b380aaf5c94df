package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.PortForwarding;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionTransport;

/**
 * One forwarding rule for the SSH client: it listens on bind address and port (here for local and
 * dynamic rules, on the server for remote ones) and carries connections to host and host port.
 * The running forwarding is kept once the client reports it ready.
 */
public final class PortForwardingOptions implements SshClient.IPortForwardingOptions {

    private final int type;
    private final String bindAddress;
    private final int port;
    private final String host;
    private final int hostPort;
    private final PortForwardingSessionTransport.IOnPortForwardingConnected onConnected;
    private volatile PortForwarding portForwarding;

    private PortForwardingOptions(int type, String bindAddress, int port, String host, int hostPort,
                                  PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        this.type = type;
        this.bindAddress = bindAddress;
        this.port = port;
        this.host = host;
        this.hostPort = hostPort;
        this.onConnected = onConnected;
    }

    /** Listens on bindAddress:localPort here and connects to host:remotePort from the server. */
    public static PortForwardingOptions createLocalPortForwarding(String bindAddress, String host, int localPort, int remotePort,
                                                                  PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        return new PortForwardingOptions(SshClient.PORT_FORWARDING_LOCAL, bindAddress, localPort, host, remotePort, onConnected);
    }

    /** Listens on bindAddress:remotePort on the server and connects to host:localPort from here. */
    public static PortForwardingOptions createRemotePortForwarding(String bindAddress, String host, int localPort, int remotePort,
                                                                   PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        return new PortForwardingOptions(SshClient.PORT_FORWARDING_REMOTE, bindAddress, remotePort, host, localPort, onConnected);
    }

    /** A SOCKS proxy on bindAddress:localPort here whose connections leave from the server. */
    public static PortForwardingOptions createDynamicPortForwarding(String bindAddress, int localPort,
                                                                    PortForwardingSessionTransport.IOnPortForwardingConnected onConnected) {
        return new PortForwardingOptions(SshClient.PORT_FORWARDING_DYNAMIC, bindAddress, localPort, "", 0, onConnected);
    }

    public int getType() {
        return type;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getBindAddress() {
        return bindAddress;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getHostPort() {
        return hostPort;
    }

    public PortForwarding getPortForwarding() {
        return portForwarding;
    }

    @Override
    public void onReady(PortForwarding pf) {
        portForwarding = pf;
        if (onConnected != null) {
            onConnected.onPortForwardingConnected();
        }
    }

    @Override
    public void onDisconnect() {
        portForwarding = null;
    }
}
