/*
 * Declares the calls a presenter can make on an options screen: lifecycle hooks, input and state
 * resets, enabling controls, and switching between progress, empty, error, list and success
 * displays.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface OptionsView extends MvpView {
    void clearInput();

    void hideProgress();

    void initView();

    void onBackPressed();

    void onStart();

    void refresh();

    void reset();

    void setEnabled(boolean enabled);

    void showEmptyState();

    void showErrorState();

    void showList();

    void showMessage(String message);

    void showProgress();

    void showSuccess();

    void showTitle(String title);
}
