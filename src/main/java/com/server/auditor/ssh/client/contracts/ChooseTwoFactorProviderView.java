package com.server.auditor.ssh.client.contracts;

import java.util.List;

/**
 * Session list view; progress handling comes from ProgressView3.
 */
public interface ChooseTwoFactorProviderView extends ProgressView3 {
    void showSessions(List terminalSessionModels);

    /**
     * Updates one session by its identifier rather than redrawing the whole list.
     */
    void showSessionUpdate(String sessionIdentifier, long position);
}
