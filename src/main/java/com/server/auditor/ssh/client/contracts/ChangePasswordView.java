package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Moxy view of the change-password screen: its input, progress and the outcomes of the change.
 */
public interface ChangePasswordView extends MvpView {

    void showChangePasswordBlocked();

    void showBadRequestError();

    void initView();

    void showChangePasswordError();

    void showProgressDialog();

    void hideProgressDialog();

    void showNetworkError();

    void showUnexpectedError();

    void showKeyboard();

    void navigateUp();

    void showErrorSnackBar(String message);

    void showThrottlingError(int errorCode);

    void showEmptyTokenError();

    void finishWithSuccess();

    void updateInputFieldError(String errorText);

    void updateConfirmButtonState(boolean isEnabled);
}
