/*
 * Declares the three commands a Moxy presenter sends to a trial screen.
 */
package com.server.auditor.ssh.client.contracts.trials;

import moxy.MvpView;

public interface TrialView extends MvpView {

    void initView();
    void navigateBack();
    void retryLastRequest();
}
