package com.server.auditor.ssh.client.contracts;

/**
 * Extends ProgressIndicatorView (its own members are declared there), adding setup steps, title and
 * message commands.
 */
public interface TeamSetupView extends ProgressIndicatorView {

    void startSetup();

    /**
     * Declared here beside the members ProgressIndicatorView provides.
     */
    void showProgress3();

    void showSuccess();

    void close();

    void updateTitle();

    void showNextStep();

    void showMessage(String message);
}
