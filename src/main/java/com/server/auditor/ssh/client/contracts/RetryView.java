/*
 * Moxy view contract: initialise the screen, close the flow, or retry the last request.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface RetryView extends MvpView {

    void initView();

    void closeFlow();

    void retryLastRequest();
}
