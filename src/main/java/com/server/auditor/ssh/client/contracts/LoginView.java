/*
 * Contract a login presenter drives: steps, progress and loading, per-field errors, navigation,
 * host key dialogs and the continue button. onLoginSuccess passes an AuthenticationModel, and
 * setUsername and the error methods take Strings.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface LoginView extends MvpView {

    void onLoginSuccess(AuthenticationModel authenticationModel);

    void showStep(int step);

    void showProgress();

    void showLoading();

    void hideLoading();

    void hideProgress();

    void showError();

    void showLoginError(String error);

    void showUsernameError(String error);

    void showPasswordError();

    void initView();

    void openSignUp();

    void on2FaRequired();

    void showLoginForm();

    void requestFocus();

    void setUsername(String username);

    void showPasswordHint();

    void navigateToLogoutFlow();

    /**
     * true enables the continue button, false disables it.
     */
    void setContinueEnabled(boolean show);

    /**
     * Both host key methods take the HelpTopic to present.
     */
    void showHostKeyDialog(HelpTopic helpTopic);

    void showHostKeyDetails(HelpTopic helpTopic);
}
