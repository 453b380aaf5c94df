/*
 * Screen operations an authentication presenter drives: going back, opening team vault setup with
 * a flow and model, and setting up views from a URL.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface AuthenticationView2 extends MvpView {

    void navigateBack();

    void navigateToSetupTeamVault(int flow, AuthenticationModel model, boolean isLoginActivity, boolean isNewAccount);

    void initViews(String url);

}
