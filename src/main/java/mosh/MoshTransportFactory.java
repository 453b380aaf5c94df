package mosh;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.mosh.MoshClientSessionTransport;

import app.ui.connection.TransportFactory;

/**
 * Builds Mosh transports to the mosh-server started on host:port with the given session key.
 */
public class MoshTransportFactory implements TransportFactory {
    private final String host;
    private final String port;
    private final String key;

    public MoshTransportFactory(String host, String port, String key) {
        this.host = host;
        this.port = port;
        this.key = key;
    }

    @Override
    public BaseTransport create() {
        return new MoshClientSessionTransport(host, port, key);
    }
}
