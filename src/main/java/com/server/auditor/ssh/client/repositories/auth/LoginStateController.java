/*
 * Wraps TermiusStorage with two login-state writes: turning the storage setting on, and clearing
 * the stored API key.
 */
package com.server.auditor.ssh.client.repositories.auth;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class LoginStateController {
    private final TermiusStorage termiusStorage;

    public LoginStateController(TermiusStorage termiusStorage) {
        this.termiusStorage = termiusStorage;
    }

    public final void enableStorageSetting() {
        termiusStorage.setStorageSettingEnabled(true);
    }

    /** Forgets the signed-in account's token (its API key). */
    public final void clear() {
        termiusStorage.setApiKey(null);
    }
}
