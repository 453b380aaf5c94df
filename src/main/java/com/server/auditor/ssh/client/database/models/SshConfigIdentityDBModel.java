/*
 * A synced row that links a config to an identity by their two ids, on top of the fields it
 * inherits from SyncableModel. The single constructor always sets both ids, so the -1 initializers
 * never last past construction.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * Links a config (ssh_config_id) to the identity it uses.
 */
public class SshConfigIdentityDBModel extends SyncableModel {

    private long sshConfigId = -1L;
    private long identityId = -1L;

    public SshConfigIdentityDBModel(long sshConfigId, long identityId) {
        this.sshConfigId = sshConfigId;
        this.identityId = identityId;
    }

    public long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

}
