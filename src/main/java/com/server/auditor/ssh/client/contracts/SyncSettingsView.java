/*
 * Extends KeyImportView with the calls a presenter makes on a sync settings screen. These cover
 * title and email display, toggles for sync, cloud, auto sync, fingerprint, visibility and
 * read-only mode, progress and error dialogs, loading and empty states, and leaving or finishing
 * the screen.
 */
package com.server.auditor.ssh.client.contracts;

public interface SyncSettingsView extends KeyImportView {
    void showTitle(String login);

    void hideKeyboard();

    void setSyncEnabled(boolean syncEnabled);

    void showSyncDisabled();

    void navigateBack();

    void setCloudEnabled(boolean isEnabled);

    void showEmail(String email);

    void setAutoSync(boolean enabled);

    void showCredentials(String title, String text);

    void showEmptyState();

    void showCount(int count);

    void hideSpinner();

    void showProgressDialog();

    void showErrorDialog();

    void finishScreen();

    void dismissDialog();

    void setPasswordVisible(boolean visible);

    void showContent();

    void setLoading(boolean isLoading);

    void showSuccess();

    void showMessage(String message);

    void setFingerprintEnabled(boolean enabled);

    /**
     * Takes an int rather than a boolean, unlike setVisible.
     */
    void showBadge(int visible);

    void setVisible(boolean visible);

    void setReadOnly(boolean readOnly);

    void showWarning(String team_required);

    void showTip(String tip);

    void showLink(String che_lnk);
}
