/*
 * Contract for a key import screen with loading and error states.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface KeyImportView extends MvpView {
    void showLoading();

    void showError();

    void initView();
}
