/*
 * Lock state queries and updates for pin, pattern and biometrics; patterns are passed as untyped
 * lists.
 */
package app.lock2;

import java.util.List;

public interface LockStateListener {
    void clearLockInput();

    boolean isBiometricOn();

    boolean isLockEnabled();

    boolean isLockScreenShown();

    boolean isPatternMatching(List pattern);

    boolean isPatternSet();

    boolean isPinSet();

    void onUnlocked();

    void setLocked(boolean locked);

    void setPattern(List pattern);

    void setPatternVisible(boolean visible);
}
