/*
 * Maps connection flags and a connection type to the protocol label of a session log, checking the
 * flags before the type.
 */
package app.sessionlogs;

import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol;

public final class SessionLogProtocolMapper {
    /**
     * The order is mosh, then quick connect, then the type, so a mosh quick connection reports
     * MOSH. Types other than the four listed return null, which callers must handle.
     */
    public final SessionLogProtocol resolveProtocol(boolean isMosh, boolean isQuickConnect, ConnectionType connectionType) {
        if (isMosh) {
            return SessionLogProtocol.MOSH;
        }
        if (isQuickConnect) {
            return SessionLogProtocol.QUICK_CONNECTION;
        }
        if (connectionType == ConnectionType.local) {
            return SessionLogProtocol.LOCAL_TERMINAL;
        }
        if (connectionType == ConnectionType.ssh) {
            return SessionLogProtocol.SSH;
        }
        if (connectionType == ConnectionType.telnet) {
            return SessionLogProtocol.TELNET;
        }
        if (connectionType == ConnectionType.serial) {
            return SessionLogProtocol.SERIAL;
        }
        return null;
    }
}
