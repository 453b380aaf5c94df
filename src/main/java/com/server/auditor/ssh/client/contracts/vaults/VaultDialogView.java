/*
 * Contract for a vault dialog view: key name, key error message, and hiding progress.
 */
package com.server.auditor.ssh.client.contracts.vaults;

import moxy.MvpView;

public interface VaultDialogView extends MvpView {

    void initView();
    void showKeyName(String keyName);
    void showKeyError(String errorMessage);
    void hideProgress();

}
