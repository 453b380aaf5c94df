/*
 * Builds PortForwardingSession instances for the ConnectionFactory base. createImpl takes the
 * transport from the supplied factory, registers the new session with SshAgentRegistry under the
 * connection id, refreshes the port-forwarding notification when a storage service is present, and
 * tells both the port-forwarding and terminal helpers that their connections changed.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import app.ui.connection.ConnectionFactory;
import app.ui.connection.TransportFactory;

import ssh.SshAgentRegistry;

public final class PortForwardingSessionCreator extends ConnectionFactory {
    public PortForwardingSessionCreator(long id, TransportFactory factory) {
        super(id, factory);
    }

    @Override
    protected PortForwardingSession createImpl(long connectionId, TransportFactory creator) {
        // The factory has to produce a PortForwardingSessionTransport, or this cast throws
        // ClassCastException.
        PortForwardingSessionTransport transport = (PortForwardingSessionTransport) creator.create();
        PortForwardingSession session = new PortForwardingSession(transport);
        // The registry key is the connection id narrowed to int, so ids above the int range wrap
        // around.
        SshAgentRegistry.INSTANCE.getKeySessions().put((int)connectionId, session);
        SessionStorageService storageService = SessionManager.getInstance().mSessionStorageService;
        // With no storage service, the notification update is skipped, but both helpers below are
        // still notified.
        if (storageService != null) {
            storageService.updateNotification(NotificationType.NOTIFICATION_START_PORT_FORWARDING);
        }
        SessionManager.getInstance().portForwardingSessionHelper.notifyConnectionsChanged();
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
        return session;
    }
}
