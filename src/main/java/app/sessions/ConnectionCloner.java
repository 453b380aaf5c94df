package app.sessions;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.models.connections.Connection;

/**
 * Finds a connection to use as a template for cloning, checking both SSH/Terminal and SFTP sessions.
 */
public final class ConnectionCloner {

    private final SessionManager sessionManager;

    public ConnectionCloner(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Returns a clone of the connection for the given session with its UUID cleared, or null if not found.
     */
    public final Connection findConnectionCopy(int connectionId) {
        // Terminal sessions are checked first; only when none is active under this id is the SFTP
        // session consulted.
        Connection connection = sessionManager.getActiveConnection(connectionId);
        if (connection == null) {
            // Assumes an SFTP session exists for the id when no terminal connection does; the
            // returned session is dereferenced without a null check.
            var sftpSession = sessionManager.getLibTermiusSftpSession(connectionId);
            connection = sftpSession.getConnection();
            if (connection == null) {
                return null;
            }
        }
        var clonedConnection = connection.cloneConnection();
        // The UUID is cleared so the clone is treated as a new connection rather than an alias of
        // the original record.
        clonedConnection.setUUID(null);
        return clonedConnection;
    }
}
