package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Loading, content and empty state are separate calls, so callers pick which to pair.
 */
public interface SimpleStateView extends MvpView {

    void showContent();

    void hideLoading();

    void showLoading();

    void showEmptyState();
}
