package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

/**
 * A connection as a running (or starting) session holds it: a copy of the host or quick-connect
 * target, plus the session's own state (status, history record, session log size).
 */
public class ActiveConnection extends BaseConnection {
    public static final SerializedParcelCreator<ActiveConnection> CREATOR =
            new SerializedParcelCreator<>(ActiveConnection.class);

    private ConnectionStatus connectionStatus = ConnectionStatus.connecting;
    private Long lastConnectionId;
    private long sessionLogSize;
    private String errorMessage;
    private java.util.List<String> historyCommands = java.util.Collections.emptyList();

    public ActiveConnection(String host) {
        super(host, null);
    }

    public ActiveConnection(Connection connection) {
        super(connection);
        if (connection instanceof ActiveConnection) {
            ActiveConnection other = (ActiveConnection) connection;
            this.connectionStatus = other.connectionStatus;
            this.lastConnectionId = other.lastConnectionId;
            this.sessionLogSize = other.sessionLogSize;
            this.errorMessage = other.errorMessage;
            this.historyCommands = other.historyCommands;
        }
    }

    /**
     * Sets the settings of one protocol: ssh and telnet take their own properties; other types
     * are ignored.
     */
    public void setConfig(ConnectionType type, ConnectionRemoteProperties properties) {
        if (type == ConnectionType.ssh && properties instanceof SshProperties) {
            setSshProperties((SshProperties) properties);
        } else if (type == ConnectionType.telnet && properties instanceof TelnetProperties) {
            setTelnetProperties((TelnetProperties) properties);
        }
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public Long getLastConnectionId() {
        return lastConnectionId;
    }

    public void setLastConnectionId(Long lastConnectionId) {
        this.lastConnectionId = lastConnectionId;
    }

    /** The last message of a failed connection's log. */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The remote shell's history as the session read it. */
    public java.util.List<String> getHistoryCommands() {
        return historyCommands;
    }

    public void setHistoryCommands(java.util.List<String> historyCommands) {
        this.historyCommands = historyCommands;
    }

    public long getSessionLogSize() {
        return sessionLogSize;
    }

    public void setSessionLogSize(long sessionLogSize) {
        this.sessionLogSize = sessionLogSize;
    }
}
