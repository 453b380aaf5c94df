/*
 * Four no-argument calls switching the key screen between prompt, list, error and loading.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface KeyActionsView extends MvpView {
    void showKeyPrompt();
    void showKeyList();
    void showKeyError();
    void showKeyLoading();
}
