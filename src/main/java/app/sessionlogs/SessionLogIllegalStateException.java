/*
 * Unchecked exception whose message is the upload failure cause sent by the upload reporter.
 */
package app.sessionlogs;

public final class SessionLogIllegalStateException extends IllegalStateException {
    public SessionLogIllegalStateException(String message) {
        super(message);
    }
}
