/*
 * Lists the commands a presenter can send to an email account screen: email error and progress
 * display, the auth method help topic, the authentication to show, going back, and a
 * password-saved callback.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface EmailAccountView extends MvpView {

    void showEmailError(String message);

    void showAuthMethod(HelpTopic contextHelp);

    void navigateBack();

    void showProgress();

    void hideProgress();

    void onPasswordSaved();

    void showAuthentication(EmailAuthentication authentication);
}
