package app.keyboard;

import com.valmenex.terminal.sessions.common.base.TerminalSession;

/**
 * Callbacks for the outcome of a terminal session connection attempt.
 */
public interface SessionConnectionListener {
    void onSessionConnectFailed(int errorCode);

    void onSessionConnected(TerminalSession terminalSession);

    void onSessionDisconnected(TerminalSession terminalSession);
}
