package com.server.auditor.ssh.client.contracts;

/**
 * Form view contract; progress handling comes from ProgressView3.
 */
public interface ConnectionFormView extends ProgressView3 {
    void showConnectionInfo(String first, String second, String third);

    void showMessage(String message);

    void showTitle(String title);

    /**
     * Separate from any progress method in ProgressView3.
     */
    void hideProgress2();

    void onSaveClicked();

    void showError(String error);
}
