package com.server.auditor.ssh.client.contracts;

import java.util.List;

/**
 * Session list view; progress handling comes from ProgressIndicatorView.
 */
public interface ChooseTwoFactorProviderView extends ProgressIndicatorView {
    void showSessions(List terminalSessionModels);

    /**
     * Updates one session by its identifier rather than redrawing the whole list.
     */
    void showSessionUpdate(String sessionIdentifier, long position);
}
