/*
 * Presenter callbacks to open a billing page, initialise the view and close the flow.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface BillingFlowView extends MvpView {
    void openBillingSitePage(String url);

    void initView();

    void closeFlow();
}
