/*
 * Contract for a session list screen: list, connecting, empty state and sync error.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SessionListView extends MvpView {
    void showSessionList();
    void showConnecting();
    void showEmptyState();
    void showSyncError();
    void initView();
}
