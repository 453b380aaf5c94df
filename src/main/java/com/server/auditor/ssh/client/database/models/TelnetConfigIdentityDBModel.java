/*
 * Works like the SSH config-identity link, but for Telnet configs: a synced row holding a Telnet
 * config's id and an identity's id. The single constructor sets both, so the -1 initializers never
 * last past construction.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * Links a config (telnet_config_id) to the identity it uses.
 */
public class TelnetConfigIdentityDBModel extends SyncableModel {

    private long telnetConfigId = -1L;
    private long identityId = -1L;

    public TelnetConfigIdentityDBModel(long telnetConfigId, long identityId) {
        this.telnetConfigId = telnetConfigId;
        this.identityId = identityId;
    }

    public long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

}
