/*
 * An immutable holder that pairs a Connection with its TerminalSession, the tab index it occupies
 * and that tab's SessionType. The constructor stores its arguments as given, with no null checks.
 */
package sessions;

import com.valmenex.terminal.sessions.common.base.TerminalSession;
import com.server.auditor.ssh.client.models.connections.Connection;

import sessiontypes.SessionType;

public class ConnectionSession {
    public final Connection connection;
    public final TerminalSession terminalSession;
    public final int tabIndex;
    public final SessionType tabInfo;

    public ConnectionSession(SessionType tabInfo, Connection connection, TerminalSession terminalSession, int tabIndex) {
        this.connection = connection;
        this.terminalSession = terminalSession;
        this.tabIndex = tabIndex;
        this.tabInfo = tabInfo;
    }
}
