package app.keyboard;

import com.valmenex.terminal.sessions.common.base.TerminalSession;

/**
 * Callbacks for the outcome of a terminal session connection attempt.
 */
public interface SessionConnectionListener {
    void onSessionConnectFailed(int errorCode);

    void onSessionConnected(TerminalSession terminalSession);

    void onSessionDisconnected(TerminalSession terminalSession);

    /**
     * The terminal session got its id and is being opened, so its screen can be shown; with
     * skipStartupSnippetCheck the startup snippet's variables were already dealt with.
     */
    default void onSessionStarted(int sessionId, boolean skipStartupSnippetCheck) {
    }
}
