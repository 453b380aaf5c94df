/*
 * Operations a lock screen exposes to its controller: showing or clearing pin and pattern input,
 * error and progress feedback, biometric prompts, the retry timer and attempt counts, and flags
 * for secure mode, vibration and staying locked.
 */
package app.lock2;

import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView;

public interface LockScreenView {
    void clearInput();

    void finishScreen();

    void hideKeyboard();

    void hidePatternView();

    void hideRetryTimer();

    void setAttemptsLeft(int attemptsLeft);

    void setErrorVisible(boolean visible);

    void setKeepLocked(boolean keepLocked);

    void setPatternDisplayMode(LockPatternView.DisplayMode displayMode);

    void setPatternEnabled(boolean enabled);

    void setPinEnabled(boolean enabled);

    void setSecureMode(boolean secure);

    void setVibrateOnError(boolean vibrate);

    void showBiometricPrompt();

    void showFingerprintHint();

    void showKeyboard();

    void showLockedMessage();

    void showMessage(String message);

    void showPatternError();

    void showPinError();

    void showProgress();

    void showSetupScreen();

    void showUnlockSuccess();

    void setBiometricEnabled(boolean enabled);
}
