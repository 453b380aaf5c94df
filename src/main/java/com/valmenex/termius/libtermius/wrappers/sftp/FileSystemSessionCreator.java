/*
 * Builds file-system sessions for a ConnectionFactory. It wraps the transport made by the given
 * TransportFactory in a FileSystemSession, registers that session with the SftpSessionHelper under
 * its id, and refreshes the session notification when a storage service is available.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.SessionStorageService;
import com.valmenex.termius.libtermius.wrappers.SftpSessionHelper;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import app.ui.connection.ConnectionFactory;
import app.ui.connection.TransportFactory;

public final class FileSystemSessionCreator extends ConnectionFactory {

    public static final int $stable = 8;
    private final SftpSessionHelper sftpSessionHelper;

    public FileSystemSessionCreator(long sessionId, TransportFactory creator, SftpSessionHelper sftpSessionHelper) {
        super(sessionId, creator);
        this.sftpSessionHelper = sftpSessionHelper;
    }

    @Override
    protected FileSystemSession createImpl(long sessionId, TransportFactory creator) {
        // The factory must produce a FileSystemSessionTransport; any other transport type makes
        // this cast throw ClassCastException.
        FileSystemSessionTransport transport = (FileSystemSessionTransport) creator.create();

        FileSystemSession session = new FileSystemSession(transport);
        // The id is set before registering, so the stored session already carries the key it is
        // filed under.
        session.setSessionId(sessionId);

        sftpSessionHelper.putSession(sessionId, session);

        SessionStorageService sessionStorageService = SessionManager.getInstance().mSessionStorageService;
        // With no storage service the notification update is skipped, but the session is still
        // registered and returned.
        if (sessionStorageService != null) {
            sessionStorageService.updateNotification(NotificationType.NOTIFICATION_START_SFTP_SESSION);
        }

        return session;
    }
}
