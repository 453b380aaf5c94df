package com.server.auditor.ssh.client.contracts.account;

import moxy.MvpView;

/**
 * View contract behind AccountLogoutViewState; every call goes through that state, not straight to the
 * view.
 */
public interface AccountLogoutView extends MvpView {

    void makeLogout();

    void initView();

    void navigateBack();

    void navigateToSignInChooserScreen();
}
