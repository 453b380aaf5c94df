/*
 * Describes a proxy by type, host and port, set at creation, plus an optional identity id that is
 * set later. Port and identity id are boxed, so either can be null.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A proxy (type, host, port) an SSH config connects through, with an optional identity.
 */
public class ProxyDBModel extends SyncableModel {

    private String type;
    private String host;
    /**
     * An Integer rather than an int, so a proxy can have no port at all.
     */
    private Integer port;
    /**
     * Not a constructor argument, so it stays null until setIdentityId is called.
     */
    private Long identityId;

    public ProxyDBModel(String type, String host, Integer port) {
        this.type = type;
        this.host = host;
        this.port = port;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

}
