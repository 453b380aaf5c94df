package com.server.auditor.ssh.client.models.connections;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import java.net.URI;

/**
 * What the session code needs of a connection target: a saved host or an active (possibly
 * unsaved) connection.
 */
public interface Connection {
    /** The local id: the host's database id, or the session id of an active connection. */
    long getId();

    /** The database id of the saved host this connection belongs to, or null when unsaved. */
    Long getHostId();

    String getHost();

    String getAlias();

    void setConnectionOrigin(com.server.auditor.ssh.client.utils.analytics.Avo.ConnectionOrigin connectionOrigin);

    String getUUID();

    void setUUID(String uuid);

    ConnectionType getType();

    URI getUri();

    SshProperties getSshProperties();

    /** The SSH properties, or new empty ones when the connection has none. */
    SshProperties getSafeSshProperties();

    TelnetProperties getTelnetProperties();

    /** The Telnet properties, or new empty ones when the connection has none. */
    TelnetProperties getSafeTelnetProperties();

    LocalProperties getLocalProperties();

    SerialProperties getSerialProperties();

    HostIconUtil.OsModelType getOsModelType();

    String getCharset();

    String getColorScheme();

    /** A deep copy, independent of this connection. */
    Connection cloneConnection();
}
