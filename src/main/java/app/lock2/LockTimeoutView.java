/*
 * Displays the lock timeout as milliseconds, minutes, a state code or a message.
 */
package app.lock2;

public interface LockTimeoutView {
    void setTimeoutMillis(long millis);

    void setTimeoutMinutes(int minutes);

    void setTimeoutState(int state);

    void showTimeoutMessage(String message);
}
