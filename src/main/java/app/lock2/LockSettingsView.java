/*
 * Settings screen contract for reading the pin, pattern, biometric and lock states, checking or
 * setting the pin code, and refreshing the lock settings shown.
 */
package app.lock2;

public interface LockSettingsView {
    boolean checkPinCode(String pinCode);

    int getAttemptCount();

    boolean isBiometricEnabledState();

    boolean isLockActive();

    boolean isLockSettingEnabled();

    boolean isPatternEnabled();

    boolean isPinEnabledState();

    void refreshLockSettings();

    void setLockSettingChecked(boolean checked);

    void setLockSettingEnabled(boolean enabled);

    void setPinCode(String pinCode);

    void showLockSettings();
}
