package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/** The expired Enterprise plan screen, as its presenter drives it. */
public interface ExpiredEnterpriseBasicView extends MvpView {

    void initView();

    void closeScreen();

    void continueFlow();

    void openUrl(String url);
}
