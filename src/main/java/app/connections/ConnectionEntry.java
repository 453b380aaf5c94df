/*
 * Pairs a Connection with an integer sort order, both given at construction.
 */
package app.connections;

import com.server.auditor.ssh.client.models.connections.Connection;

public class ConnectionEntry {
    private Connection connection;
    private int sortOrder;

    public ConnectionEntry(int sortOrder, Connection connection) {
        this.sortOrder = sortOrder;
        this.connection = connection;
    }
}
