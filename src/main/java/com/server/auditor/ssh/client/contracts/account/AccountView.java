/*
 * Declares the commands a Moxy presenter sends to the account start screen. They cover
 * subscription prices and periods, purchase, subscribe and restore dialogs and results, trial
 * notices, email verification and hints, and two-factor, password, logout and onboarding
 * navigation. Links and legal pages are also opened through it. Arguments are strings, a Uri, int
 * codes or ids, a DialogInterface, or a SubscriptionPeriod.
 */
package com.server.auditor.ssh.client.contracts.account;

import android.content.DialogInterface;
import android.net.Uri;

import com.server.auditor.ssh.client.models.SubscriptionPeriod;
import com.server.auditor.ssh.client.presenters.account.AccountStartScreenPresenter;

import moxy.MvpView;

public interface AccountView extends MvpView {
    void dismissScreen();

    void hideAll();

    void finishScreen();

    void hideRestoreButton();

    void hideSubscriptionOptions();

    /**
     * Takes a parsed Uri, while showWebPage takes a plain String url.
     */
    void openUrl(Uri uri);

    void openBackUpAndSync();

    void setContinueEnabled(boolean enabled);

    void setVerifyEmailVisible(boolean visible);

    void setPremiumButtonEnabled(boolean enabled);

    void setRestoreEnabled(boolean enabled);

    void showAccountNotice(String title, String message);

    void showAlert(String message);

    void openChangePassword();

    void showPriceLabel(String error);

    void showCodeMessage(int code, String message);

    /**
     * Receives a live DialogInterface, so the view acts on an existing dialog rather than creating
     * one.
     */
    void showDialogDismiss(DialogInterface dialogInterface);

    void showEmailHint(String email);

    void showEmailSent(String email);

    void openOnboarding();

    void showFreeTrialBanner();

    void showLicenseText(String text);

    void openDisableTwoFactor();

    void showLoginSuccess();

    void showOwnerMessage(String title, String message);

    void showNameHint(String name);

    /**
     * showPeriodPrice, showPurchaseDialog and showSubscribeDialog share the same price-and-period
     * parameters, so one lookup can feed any of them.
     */
    void showPeriodPrice(String price, SubscriptionPeriod subscriptionPeriod);

    void showPeriodTitle(int titleResId);

    void showPrivacyPolicy();

    void showProLabel();

    void showProgressDone();

    void showPromoCode(String promoCode);

    void showPurchaseDialog(String price, SubscriptionPeriod subscriptionPeriod);

    void showPurchaseError(String error);

    void showPurchaseSuccess();

    void openEnableTwoFactor();

    void showRestorePurchase();

    void showRetry();

    /**
     * Takes the presenter's own nested ChangeEmailVisibilityState type, so this interface changes whenever that
     * enum does.
     */
    void showEmptyState(AccountStartScreenPresenter.ChangeEmailVisibilityState screenState);

    void showStatusText(String text);

    void showSubscribeDialog(String price, SubscriptionPeriod subscriptionPeriod);

    void openLogout();

    /**
     * Sets the suggestion text and its visibility in a single call.
     */
    void showSuggestion(String suggestion, boolean visible);

    void showSupportLink(String link);

    void showTermsOfUse();

    void showTrialEnded();

    void showTrialOffer();

    void showUserMessage(String title, String message);

    void showWebPage(String url);
}
