/*
 * Mutable pair that keeps a TerminalSession together with an ActiveConnection. Both fields start
 * null and are set independently, with no checks, so callers must handle either one being absent.
 */
package ssh;

import com.server.auditor.ssh.client.models.ActiveConnection;

import terminal.TerminalSession;

public class ActiveSessionHolder {
    private TerminalSession sessionState;
    private ActiveConnection activeConnection;

    public ActiveConnection getActiveConnection() {
        return activeConnection;
    }

    public TerminalSession getSessionState() {
        return sessionState;
    }

    public void setActiveConnection(ActiveConnection connection) {
        this.activeConnection = connection;
    }

    public void setSessionState(TerminalSession terminalSession) {
        this.sessionState = terminalSession;
    }
}
