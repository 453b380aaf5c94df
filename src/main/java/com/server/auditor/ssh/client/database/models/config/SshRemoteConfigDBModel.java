/*
 * Holds a host's or group's SSH settings on top of the SyncableModel sync fields: the port, color
 * scheme and charset, the Mosh settings, environment variables, agent forwarding, and a proxy and
 * a startup snippet referenced by id. Every field is a boxed type that starts as null, so an unset
 * value stays distinct from 0 or false. There is no constructor with arguments; the setters are
 * the only writers.
 */
package com.server.auditor.ssh.client.database.models.config;

import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * SSH settings of a host or group.
 */
public class SshRemoteConfigDBModel extends SyncableModel {

    /**
     * Because port is a boxed Integer, a caller that assigns it to an int while it is null gets a
     * NullPointerException.
     */
    private Integer port;
    private String colorScheme;
    private String charset;
    private Boolean isUseMosh;
    private String moshServerCommand;
    private String environmentVariables;
    private Boolean isUseAgentForwarding;
    private Long proxyId;
    private Long startupSnippetId;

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

    /**
     * This returns a Boolean rather than a boolean, so using it directly in an if statement throws
     * a NullPointerException while the value is null.
     */
    public Boolean isUseMosh() {
        return isUseMosh;
    }

    public void setUseMosh(Boolean isUseMosh) {
        this.isUseMosh = isUseMosh;
    }

    public String getMoshServerCommand() {
        return moshServerCommand;
    }

    public void setMoshServerCommand(String moshServerCommand) {
        this.moshServerCommand = moshServerCommand;
    }

    public String getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setEnvironmentVariables(String environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    public Boolean isUseAgentForwarding() {
        return isUseAgentForwarding;
    }

    public void setUseAgentForwarding(Boolean isUseAgentForwarding) {
        this.isUseAgentForwarding = isUseAgentForwarding;
    }

    public Long getProxyId() {
        return proxyId;
    }

    public void setProxyId(Long proxyId) {
        this.proxyId = proxyId;
    }

    public Long getStartupSnippetId() {
        return startupSnippetId;
    }

    public void setStartupSnippetId(Long startupSnippetId) {
        this.startupSnippetId = startupSnippetId;
    }


    /** The identity the config used before identities were linked to configs (ssh/telnet_config_identity); kept for merges of old objects. */
    private Long identityId;

    /**
     * This returns null unless setIdentityId has run, because nothing else in this class writes
     * the field.
     */
    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
