package com.server.auditor.ssh.client.contracts;

/**
 * Extends ProgressView3 (its own members are declared there), adding setup steps, title and
 * message commands.
 */
public interface TeamSetupView extends ProgressView3 {

    void startSetup();

    /**
     * Declared here beside the members ProgressView3 provides.
     */
    void showProgress3();

    void showSuccess();

    void close();

    void updateTitle();

    void showNextStep();

    void showMessage(String message);
}
