/*
 * Contract for a vault view: setup, success display, and closing a flow by id.
 */
package com.server.auditor.ssh.client.contracts.vaults;

import moxy.MvpView;

public interface VaultView extends MvpView {
    void initView();

    void showSuccessUi();

    void closeFlow(Long flowId);
}
