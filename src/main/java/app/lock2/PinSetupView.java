/*
 * Pin setup screen contract covering the keypad, the confirm button, the attempt count, the
 * secure, vibrate and keep-locked flags, and the progress, loading, error, hint and success
 * states.
 */
package app.lock2;

public interface PinSetupView {
    void clearPinSetup();

    void finishPinSetup();

    void hidePinSetupKeypad();

    void resetPinSetup();

    void setConfirmEnabled(boolean enabled);

    void setPinSetupAttempts(int attempts);

    void setPinSetupEnabled(boolean enabled);

    void setPinSetupKeepLocked(boolean keepLocked);

    void setPinSetupSecure(boolean secure);

    void setPinSetupVibrate(boolean vibrate);

    void showPinSetup();

    void showPinSetupError();

    void showPinSetupHint();

    void showPinSetupLoading();

    void showPinSetupMessage(String message);

    void showPinSetupProgress();

    void showPinSetupSuccess();
}
