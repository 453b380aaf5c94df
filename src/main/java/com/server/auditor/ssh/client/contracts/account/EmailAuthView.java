/*
 * View contract for an email-based authentication screen driven by a presenter: loading, retry,
 * no-connection, empty and success states, messages and help topics, field and button control, and
 * navigation to email verification or unlock with a request code and master and fingerprint flags.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface EmailAuthView extends MvpView {

    void showMessage(int request);

    void showHelpTopic(HelpTopic helpTopic);

    void showLoading();

    void hideLoading();

    void finishActivity();

    void showEmailAuthentication(final int request, EmailAuthentication emailAuthentication, boolean isMaster, boolean showFingerprint);

    /**
     * Takes the same request code and flags as the navigation methods, but no EmailAuthentication.
     */
    void updateAuthState(int request, boolean isMaster, boolean showFingerprint);

    void setButtonEnabled(boolean enabled);

    void closeScreen();

    void showNoConnection();

    void showRetry();

    void navigateBack();

    void hideKeyboard();

    void showSuccess();

    void showEmptyState();

    void navigateToEmailVerification(int request, EmailAuthentication emailAuthentication, boolean isMaster, boolean showFingerprint);

    void showEmailUnlock(int request, EmailAuthentication emailAuthentication, boolean isMaster, boolean showFingerprint);

    void clearFields();
}
