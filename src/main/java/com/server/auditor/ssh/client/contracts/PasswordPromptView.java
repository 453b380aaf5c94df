package com.server.auditor.ssh.client.contracts;

/**
 * Adds password prompting on top of the progress contract of ProgressIndicatorView.
 */
public interface PasswordPromptView extends ProgressIndicatorView {

    /**
     * Shows the given error text for the entered password.
     */
    void showPasswordError(String error);
    void clearPassword();
    void requestPassword();
}
