package com.server.auditor.ssh.client.models.connections;

/**
 * The protocol a connection uses. none: no protocol settings yet; both_ssh_telnet: a host that has
 * both SSH and Telnet settings, so the user must choose.
 */
public enum ConnectionType {
    none,
    ssh,
    telnet,
    both_ssh_telnet,
    local,
    serial;

    /**
     * The type for a URI scheme: "ssh" and "mosh" are SSH, "telnet" is Telnet, "local" and
     * "serial" their own; anything else is none.
     */
    public static ConnectionType getConnectionType(String scheme) {
        if (scheme == null) {
            return none;
        }
        switch (scheme) {
            case "ssh":
            case "mosh":
                return ssh;
            case "telnet":
                return telnet;
            case "local":
                return local;
            case "serial":
                return serial;
            default:
                return none;
        }
    }
}
