/*
 * Commands a single sign-on screen accepts from its presenter: email, password and host errors,
 * progress and keyboard control, titles and messages, a help dialog, an SSO error, navigation to
 * login, main or back, and closing the activity. showSsoAuthentication passes the authentication
 * with flags for showing the host and the email.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication;

import moxy.MvpView;

public interface SingleSignOnView extends MvpView {

    void showMessageResource(int message);

    void showDialog(HelpTopic contextHelp);

    void showLoginScreen();

    void navigateBack();

    void showSsoAuthentication(int title, EnterpriseSingleSignOnAuthentication authentication, boolean shouldShowHost, boolean shouldShowEmail);

    void showProgress();

    void hideProgress();

    void showEmailError(String errorMessage);

    void showKeyboard();

    void hideKeyboard();

    void finishActivity();

    void showPasswordError(String errorMessage);

    void showHostError(String errorMessage);

    void navigateToMain();

    void showTitle(int title);

    void showSsoError();

}
