/*
 * Contract for a screen that lists authentication steps as they are added, shows progress, and
 * marks success or failure.
 */
package com.server.auditor.ssh.client.debug;

import moxy.MvpView;

public interface AuthStepsView extends MvpView {
    void showProgress();

    void addPasswordStep();

    void addIdentityStep();

    void addKeyStep();

    void addFingerprintStep();

    void addInteractiveStep();

    void markSuccess();

    void markFailed();

    void hideProgress();

    void initViews();

}
