package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpTopic;

/**
 * Extends ProgressIndicatorView (its own members are declared there), adding credential-form, error and
 * save-button commands.
 */
public interface SetupCredentialsView extends ProgressIndicatorView {

    void showProgress2();

    void hideProgress3();

    /**
     * Any of the four values may be filled; this interface sets no rule on which are empty or
     * null.
     */
    void fillCredentials(String login, String password, String key, String passphrase);

    void showErrorMessage(String errorMessage);

    void showSuccess();

    void close();

    void showEmptyState();

    void updateTitle();

    void enableButton();

    void openHelp(HelpTopic topic);

    void showMessage(String message);

    void setSaveEnabled(boolean enabled);
}
