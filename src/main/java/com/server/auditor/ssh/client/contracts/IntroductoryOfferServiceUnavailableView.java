package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/** The introductory offer's "service unavailable" screen, as its presenter drives it. */
public interface IntroductoryOfferServiceUnavailableView extends MvpView {

    void initView();

    void finishFlow();

    void navigateToNextScreen();
}
