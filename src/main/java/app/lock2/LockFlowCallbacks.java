/*
 * Callbacks that a lock setup or unlock flow fires as it saves, clears, changes, cancels, fails or
 * times out.
 */
package app.lock2;

public interface LockFlowCallbacks {
    void close();

    void onLockCleared();

    void onLockFailed();

    void onLockSaved();

    void onPatternCancelled();

    void onPinCancelled();

    void onTimeout();

    void onPinConfirmed();

    void onLockChanged();
}
