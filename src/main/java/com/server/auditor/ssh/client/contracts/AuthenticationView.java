/*
 * Declares the calls a presenter makes on a sign-in screen: choosing the email or model-based
 * authentication path for a login, reporting email, password, connection and unexpected errors,
 * enabling or disabling the auth and biometric controls, and showing or hiding the loading
 * indicator and keyboard.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface AuthenticationView extends MvpView {
    void showEmailAuthentication(EmailAuthentication authenticationType, String login);

    void showLogin(String login);

    void showUsername(String login);

    void showPasswordReset();

    void showSignUp();

    void showEmailError(String emailError);

    void hideAuthentication();

    /**
     * Takes a flag, so the same call both enables and disables the control; setBiometricEnabled
     * works the same way.
     */
    void setAuthEnabled(boolean enabled);

    void showAuthError();

    void showAuthSuccess();

    void showToken(String token);

    void hideKeyboardAuth();

    void showAttemptCount(Integer count);

    void clearFields();

    void showLoadingIndicator();

    void showPasswordError(String errorMessage);

    void showAuthMessage(String errorMessage);

    void hideLoadingIndicatorAuth();

    void showNextStep();

    void showAuthorizationFlow(HelpTopic topic);

    void showBiometric();

    /**
     * Unlike showLogin and showUsername, this also gets the model that picks the authentication
     * path.
     */
    void showAuthentication(AuthenticationModel model, String login);

    void setBiometricEnabled(boolean enabled);

    void showKeyboardAuth();

    void showInternetConnectionError();

    void showUnexpectedError();
}
