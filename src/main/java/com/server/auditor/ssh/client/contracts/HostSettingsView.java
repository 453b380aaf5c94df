/*
 * Presenter callbacks for a screen: progress, empty state, save and connect button states, hosts
 * and title visibility, keyboard, and finishing the screen.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface HostSettingsView extends MvpView {

    void showEmptyState();
    void setSaveButtonEnabled(boolean isSaveButtonEnabled);
    void showProgress();
    void setHostsVisible(boolean isHostVisible);
    void hideProgress();
    void showKeyboard();
    void setConnectButtonEnabled(boolean isConnectButtonEnabled);
    void setTitleVisible(boolean isTitleVisible);
    void finishScreen();
}
