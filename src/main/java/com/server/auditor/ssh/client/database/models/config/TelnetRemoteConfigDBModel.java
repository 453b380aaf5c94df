package com.server.auditor.ssh.client.database.models.config;

import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * Telnet settings of a host or group.
 */
public class TelnetRemoteConfigDBModel extends SyncableModel {

    private Integer port;
    private String colorScheme;
    private String charset;

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }


    /** The identity the config used before identities were linked to configs (ssh/telnet_config_identity); kept for merges of old objects. */
    private Long identityId;

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
