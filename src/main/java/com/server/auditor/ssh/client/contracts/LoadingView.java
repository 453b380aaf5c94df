/*
 * Defines the calls a presenter uses to set up a view and to show or hide its loading state.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface LoadingView extends MvpView {
    void showLoading();

    void hideLoading();

    void initView();
}
