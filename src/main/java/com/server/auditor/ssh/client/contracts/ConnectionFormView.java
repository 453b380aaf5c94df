package com.server.auditor.ssh.client.contracts;

/**
 * Form view contract; progress handling comes from ProgressIndicatorView.
 */
public interface ConnectionFormView extends ProgressIndicatorView {
    void showConnectionInfo(String first, String second, String third);

    void showMessage(String message);

    void showTitle(String title);

    /**
     * Separate from any progress method in ProgressIndicatorView.
     */
    void hideProgress2();

    void onSaveClicked();

    void showError(String error);
}
