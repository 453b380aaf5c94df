/*
 * Holds the terminal session, its integer id and the connection for a terminal fragment inside a
 * ViewModel, so they survive configuration changes while the ViewModel is retained. The getters
 * and setters share these fields with no checks, and the id stays 0 until set.
 */
package com.server.auditor.ssh.client.ssh.terminal;

import androidx.lifecycle.ViewModel;

import com.server.auditor.ssh.client.models.connections.Connection;
import terminal.TerminalSession;

public final class TerminalFragmentViewModel extends ViewModel {
    private TerminalSession terminalSession;
    private int terminalSessionId;
    private Connection connection;

    public final TerminalSession getTerminalSession() {
        return terminalSession;
    }

    public final int getTerminalSessionId() {
        return terminalSessionId;
    }

    public final Connection getConnection() {
        return connection;
    }

    public final void setTerminalSession(TerminalSession terminalSession) {
        this.terminalSession = terminalSession;
    }

    public final void setTerminalSessionId(int terminalSessionId) {
        this.terminalSessionId = terminalSessionId;
    }

    public final void setConnection(Connection connection) {
        this.connection = connection;
    }
}
