/*
 * Defines the commands an authentication screen accepts through the Moxy MvpView contract,
 * covering progress and loading state, input validation and login errors, keyboard and help
 * display, and navigation out of the screen.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface AuthenticationView extends MvpView {

    void showSuccess();

    void showConfirmation();

    /**
     * The password is passed along with the email authentication data so the receiving step can
     * use it without asking again.
     */
    void showEmailAuthentication(final EmailAuthentication authentication, String password);

    void showAuthenticationDetails(final AuthenticationModel authentication, String password);

    void navigateBack();

    void showEmptyState();

    /**
     * Loading takes the username, which the view can show while it waits.
     */
    void showLoading(String username);

    void setSubmitEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setPasswordVisible(boolean visible);

    void showKeyboard();

    void hideKeyboard();

    void showValidationErrors();

    void showLoginError(String errorCode);

    void clearFields();

    void hideLoading();

    void closeScreen();

    void showHelpDialog(HelpTopic helpTopic);

    void showHelpTopic(HelpTopic topic);

    void showMessageOf();

    /**
     * The two flags are forwarded so the reset screen knows which follow-up steps it still needs.
     */
    void navigateToResetPasswordScreen(int featureType, AuthenticationModel authenticationModel, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount);

    void finishWithResult();
}
