/*
 * Moxy view contract for an offer screen covering status, price, error, loading, empty and retry
 * states and the button; IntroductoryOfferGranted has no import, so it resolves from this same
 * package.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface IntroOfferView extends MvpView {
    void showStatus(int status);
    void hideError();
    void setButtonEnabled(boolean enabled);
    void showPrice(String price);
    void showButtonState(ProgressButton.ButtonState state);
    void updateButtonState(ProgressButton.ButtonState state);
    void showOfferGranted(IntroductoryOfferGranted offerGranted);

    void showLoading();

    void setProgressVisible(boolean isNeedToShow);

    void showSuccessDialog();
    void showEmpty();
    void showRetry();
}
