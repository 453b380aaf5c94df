package com.server.auditor.ssh.client.ssh.creators.transport.ssh.base;

import com.server.auditor.ssh.client.models.proxy.Proxy;

import app.ui.connection.TransportFactory;

/**
 * Makes the transport of an SSH-based session (SFTP, exec) from the session's SshOptions, through
 * the proxy the connection names, if any.
 */
public abstract class SshTransportCreator implements TransportFactory {

    private Proxy proxy;

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }
}
