/*
 * Lock status and times, with calls to start and end a session.
 */
package app.lock2;

public interface LockSessionState {
    long getLockTime();

    long getSessionTime();

    boolean isLocked();

    void startSession();

    void endSession();
}
