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
}
