/*
 * Declares the calls a presenter makes on the GitHub account link offer screen: setting it up,
 * navigating and closing with a request code.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface LinkGitHubAccountOfferView extends MvpView {

    void initView();

    void navigateToErrorScreen();
    void navigateToCongratulationsScreen(IntroductoryOfferGranted granted);

    void closeFlowWithResult(int requestCode);

    void showErrorMessage(Integer errorResId);
}
