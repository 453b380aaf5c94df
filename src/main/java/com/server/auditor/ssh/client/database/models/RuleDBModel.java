/*
 * Holds a port-forwarding rule stored for one host: type, bind address, local port, target host,
 * remote port and label, all given at creation. It implements the engine's IPFRule, so the same
 * object handed to the port-forwarding code answers getId with its local database id from
 * SyncableModel.
 */
package com.server.auditor.ssh.client.database.models;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;

/**
 * A port-forwarding rule of a host: local, remote or dynamic.
 */
public class RuleDBModel extends SyncableModel implements IPFRule {

    private long hostId = -1L;
    /**
     * A free string; nothing here checks it against the local, remote or dynamic kinds.
     */
    private String type;
    private String boundAddress;
    /**
     * Plain ints, so both ports are whatever the constructor received, with no range check on
     * either.
     */
    private int localPort;
    private String host;
    private int remotePort;
    private String label;

    public RuleDBModel(long hostId, String type, String boundAddress, int localPort, String host, int remotePort, String label) {
        this.hostId = hostId;
        this.type = type;
        this.boundAddress = boundAddress;
        this.localPort = localPort;
        this.host = host;
        this.remotePort = remotePort;
        this.label = label;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBoundAddress() {
        return boundAddress;
    }

    public void setBoundAddress(String boundAddress) {
        this.boundAddress = boundAddress;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    /** The rule's local id, as the port-forwarding engine names it. */
    @Override
    public long getId() {
        return getIdInDatabase();
    }
}
