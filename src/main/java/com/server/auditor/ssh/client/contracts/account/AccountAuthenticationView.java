/*
 * Declares the commands a Moxy presenter sends to an account sign-in screen. They cover loading
 * and single-sign-on progress, email errors and status messages, confirmation dialogs, moves to
 * the sign-up, password-reset and two-factor steps, and starting an Intent. Because it extends
 * MvpView, presenters typed on Moxy's view state call these methods, not a concrete screen.
 */
package com.server.auditor.ssh.client.contracts.account;

import android.content.Intent;

import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication;

import moxy.MvpView;

public interface AccountAuthenticationView extends MvpView {
    void clearError();

    void closeDialog();

    void finishScreen();

    void hideLoading();

    /**
     * Pairs with showSsoProgress; nothing here enforces calling them in order.
     */
    void hideSsoProgress();

    void launchIntent(Intent intent);

    void setSyncEnabled(boolean enabled);

    void setTitle2(int titleResId);

    void showConfirmDialog(int messageResId, boolean firstFlag, boolean secondFlag);

    void showEmailError(String error);

    void showLoading();

    void showMessageRes(int messageResId);

    void showNoInternet();

    void showPasswordReset();

    void showSignInSuccess();

    void showSignUp();

    /**
     * Both SSO methods carry the FirebaseSingleSignOnAuthentication along with the message id.
     */
    void showSsoAccount(int messageResId, FirebaseSingleSignOnAuthentication authentication, boolean firstFlag, boolean secondFlag);

    void showSsoLinked(int messageResId, FirebaseSingleSignOnAuthentication authentication, boolean firstFlag, boolean secondFlag);

    void showSsoLogin();

    void showSsoProgress();

    void showSsoStatus(int statusResId, boolean firstFlag, boolean secondFlag);

    void showSyncDisabled();

    void showToast(String message);

    void showTwoFactor();
}
