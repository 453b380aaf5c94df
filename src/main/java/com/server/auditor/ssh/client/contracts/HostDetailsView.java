/*
 * Contract for a host details screen that switches between progress, content and empty states.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface HostDetailsView extends MvpView {
    void showProgress();

    void showContent();

    void showEmptyState();

    void initView();
}
