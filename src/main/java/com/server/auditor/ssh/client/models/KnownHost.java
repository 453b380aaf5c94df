package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A stored known host as the lists show it: its local id, host name, key and vault, read from its
 * known_hosts row.
 */
public class KnownHost {

    private final long id;
    private final String host;
    private final String key;
    private final VaultKeyId vaultKeyId;
    private boolean inHosts;

    public KnownHost(KnownHostsDBModel model) {
        this.id = model.getIdInDatabase();
        this.host = model.getHostname();
        this.key = model.getPublicKey();
        this.vaultKeyId = model.getVaultKeyId();
    }

    public long getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    /** The host's public key as stored (type and base64 body). */
    public String getKey() {
        return key;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    /** Whether a saved host has this entry's address (the list then offers no "add to hosts"). */
    public boolean isInHosts() {
        return inHosts;
    }

    public void setInHosts(boolean inHosts) {
        this.inHosts = inHosts;
    }
}
