package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SecureSyncFlowView extends MvpView {
    // The navigateToSecureSyncSetupScreen method is used to show Secure Sync setup screen
    void navigateToSecureSyncSetupScreen();

    /**
     * Each implementation queues this call with add-to-end-single, so it can run again for every
     * view that reattaches.
     */
    void initView();
    // The navigateBack method is used to handle action "go back"
    void navigateBack();
}
