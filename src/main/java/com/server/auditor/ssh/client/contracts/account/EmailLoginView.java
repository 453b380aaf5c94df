/*
 * Calls an email login presenter makes on its screen: switching between login and sign-up forms,
 * showing progress, notifications, help and login errors, starting email authentication, and
 * navigating back.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer;
import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface EmailLoginView extends MvpView{

    void initViews(String url);

    void showLoginForm();

    void showSignUpForm();

    void showNotification();

    void showEmailAuthentication(EmailAuthentication emailAuthentication, String phoneForSMSPermission);

    void showHelpScreen(HelpTopic helpTopic);

    void showProgress();

    void hideProgress();

    void navigateBack();

    void showLoginError(LoginErrorContainer loginErrorContainer);

}
