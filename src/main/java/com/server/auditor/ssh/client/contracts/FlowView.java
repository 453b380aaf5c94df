/*
 * Moxy view contract: set up the views, then close with a result code.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface FlowView extends MvpView {

    void initViews();

    void closeFlow(int resultCode);
}
