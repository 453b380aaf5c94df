package com.server.auditor.ssh.client.contracts.account;

import moxy.MvpView;

/**
 * View contract behind AccountViewState; every call goes through that state, not straight to the
 * view.
 */
public interface AccountView2 extends MvpView {

    void makeLogout();

    void initView();

    void navigateBack();

    void navigateToSignInChooserScreen();
}
