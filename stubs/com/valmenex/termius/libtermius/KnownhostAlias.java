// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Host and port under which a host key is stored in known hosts. */
public class KnownhostAlias {
    private final String host;
    private final String port;

    public KnownhostAlias(String host, String port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() { return host; }
    public String getPort() { return port; }
}
