/*
 * Hands out a new LocalSessionTransport on each create call, running the configured shell, or
 * /system/bin/sh when the given path is null or empty, so each connection gets its own process.
 */
package local;

import com.valmenex.terminal.transport.common.base.BaseTransport;

import app.ui.connection.TransportFactory;

/** Builds transports to a local shell process (the Local terminal). */
public class LocalTransportFactory implements TransportFactory {
    private static final String DEFAULT_SHELL = "/system/bin/sh";

    private final String shellPath;

    public LocalTransportFactory(String shellPath) {
        this.shellPath = shellPath;
    }

    @Override
    public BaseTransport create() {
        return new LocalSessionTransport(shellPath == null || shellPath.isEmpty() ? DEFAULT_SHELL : shellPath);
    }
}
