// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Proxy the SSH connection goes through; type 1 = HTTP, 2 = SOCKS4, 3 = SOCKS5. */
public class ProxyOptions {
    private String host;
    private int type;
    private int port;
    private String username;
    private String password;

    public ProxyOptions() {
    }

    public void setHost(String host) { this.host = host; }
    public void setType(int type) { this.type = type; }
    public void setPort(int port) { this.port = port; }
    public void setUsername(String username) { this.username = username; }
    public void setPassword(String password) { this.password = password; }
    public String getHost() { return host; }
    public int getType() { return type; }
    public int getPort() { return port; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
}
