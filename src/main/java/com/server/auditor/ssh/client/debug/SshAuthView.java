/*
 * Contract for the SSH authentication screen: toggles for form controls, message and loading
 * display, keyboard and navigation calls, plus a static helper that supplies a default snackbar
 * message.
 */
package com.server.auditor.ssh.client.debug;

import moxy.MvpView;

public interface SshAuthView extends MvpView {
    void setSaveEnabled(boolean enabled);
    void setFormEnabled(boolean enabled);
    void setCancelEnabled(boolean enabled);
    void setPasswordVisible(boolean visible);
    void setRetryVisible(boolean visible);
    void setNextEnabled(boolean enabled);
    void setHintVisible(boolean visible);
    void setErrorState(boolean enabled);
    void setCheckboxChecked(boolean checked);

    void showMessageRes(int textRes);

    void showConnectionError();

    void showLoading();

    void showKeyboard();

    void hideKeyboard();

    void navigateBack();

    void closeScreen();

    void initViews();

    void showInfoSnackbar(String message);

    abstract class SshAuthViewDefaults {
        // Default-argument helper: bit 0 of the mask replaces the message with an empty string.
        public static void showInfoSnackbar(SshAuthView sshAuthView, String s, int mask, Object handler) {
            // Any non-null handler aborts with UnsupportedOperationException before the view is
            // touched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoSnackbar");
            }
            // Example: a mask of 1 or 3 sends an empty string, while 0 or 2 sends s unchanged;
            // higher bits are ignored.
            sshAuthView.showInfoSnackbar((mask & 1) != 0 ? "" : s);
        }
    }
}
