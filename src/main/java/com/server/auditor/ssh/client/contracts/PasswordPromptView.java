package com.server.auditor.ssh.client.contracts;

/**
 * Adds password prompting on top of the progress contract of ProgressView3.
 */
public interface PasswordPromptView extends ProgressView3 {

    /**
     * Shows the given error text for the entered password.
     */
    void showPasswordError(String error);
    void clearPassword();
    void requestPassword();
}
