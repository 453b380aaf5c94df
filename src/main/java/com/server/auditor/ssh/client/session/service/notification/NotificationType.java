/*
 * Pairs each reason for updating the sessions' notification with the string resource of its ticker
 * text.
 */
package com.server.auditor.ssh.client.session.service.notification;

import com.server.auditor.ssh.client.R;

/**
 * Why the sessions' foreground notification is being updated; each type but NOTIFICATION_NONE
 * shows its ticker text.
 */
public enum NotificationType {
    /**
     * 0 is no resource id, so this value has no ticker text to resolve.
     */
    NOTIFICATION_NONE(0),
    NOTIFICATION_START_CONNECTION(R.string.notification_ticker_connection_started),
    NOTIFICATION_CONNECTION_CLOSED(R.string.notification_ticker_connection_closed),
    NOTIFICATION_START_SFTP_SESSION(R.string.notification_ticker_sftp_started),
    NOTIFICATION_STOP_SFTP_SESSION(R.string.notification_ticker_sftp_closed),
    NOTIFICATION_START_PORT_FORWARDING(R.string.notification_ticker_port_forwarding_started),
    NOTIFICATION_STOP_PORT_FORWARDING(R.string.notification_ticker_port_forwarding_stopped),
    NOTIFICATION_DESTROY_SERVICE(R.string.notification_ticker_sessions_closed);

    /**
     * A string resource id from R.string, or 0 for NOTIFICATION_NONE.
     */
    private final int tickerTextId;

    NotificationType(int tickerTextId) {
        this.tickerTextId = tickerTextId;
    }

    public int getTickerTextId() {
        return tickerTextId;
    }
}
