/*
 * Contract for a vault operations screen: its empty state, vault name, and notices that an import
 * or export finished.
 */
package com.server.auditor.ssh.client.contracts.vaults;

import moxy.MvpView;

public interface VaultOperationsView extends MvpView {

    void initView();
    void showEmptyVault();
    void hideEmptyState();
    void showVaultName(String username);
    void showImportDone();
    void showExportDone();

}
