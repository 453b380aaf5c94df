/*
 * Callbacks for a connection's lifecycle changes, with a failure reported as a reason code, a port
 * and a message.
 */
package app.connection;

public interface ConnectionListener {

    void onConnect();

    void onDisconnect();

    void onResume();

    void onPause();

    void onFailed(int cancellationReason, int failedPort, String message);

    void onMetadataUpdate();
}
