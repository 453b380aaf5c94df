package listeners;

/**
 * What SshOptions reports about its connection to the client that owns it.
 */
public interface ClientStateListener {
    void onConnected();

    void onDisconnected();

    void onFailed(int errorType, int errorCode, String message);
}
