package com.server.auditor.ssh.client.database.models;

/**
 * The jump hosts an SSH config connects through, as a comma-separated list of host ids.
 */
public class ChainHostsDBModel extends SyncableModel {

    private long sshConfigId = -1L;
    private String chainigHosts;

    public ChainHostsDBModel(long sshConfigId, String chainigHosts) {
        this.sshConfigId = sshConfigId;
        this.chainigHosts = chainigHosts;
    }

    public long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public String getChainigHosts() {
        return chainigHosts;
    }

    public void setChainigHosts(String chainigHosts) {
        this.chainigHosts = chainigHosts;
    }

}
