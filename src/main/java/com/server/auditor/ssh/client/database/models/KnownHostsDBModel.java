/*
 * Pairs a host name with the public key accepted for it. Both strings are set at creation and can
 * be replaced through setters, and their format is not checked.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A host key the user accepted, by host name.
 */
public class KnownHostsDBModel extends SyncableModel {

    private String hostname;
    private String publicKey;

    public KnownHostsDBModel(String hostname, String publicKey) {
        this.hostname = hostname;
        this.publicKey = publicKey;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
