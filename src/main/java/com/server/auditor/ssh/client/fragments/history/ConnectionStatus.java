package com.server.auditor.ssh.client.fragments.history;

/**
 * The state of a connection attempt, as kept on the active connection and in its history record.
 */
public enum ConnectionStatus {
    unknown,
    connecting,
    success,
    failed,
    canceled
}
