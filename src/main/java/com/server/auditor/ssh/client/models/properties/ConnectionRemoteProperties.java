package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.SnippetItem;

/**
 * Settings of a connection to another machine (SSH or Telnet): the port and the identity used to
 * sign in.
 */
public abstract class ConnectionRemoteProperties extends ConnectionProperties {
    private Integer port;
    private Identity identity;

    protected ConnectionRemoteProperties(Long configId, String colorScheme, Integer fontSize, String charset,
                                         SnippetItem startupSnippet, Integer port, Identity identity) {
        super(configId, colorScheme, fontSize, charset, startupSnippet);
        this.port = port;
        this.identity = identity;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /** The own colour scheme, else the nearest one the group and its parents set. */
    public String getMergedColorScheme(long groupId) {
        String colorScheme = getColorScheme();
        return colorScheme != null ? colorScheme
                : app.groups.HostUtils.getGroupSshProperties(groupId).getColorScheme();
    }
}
