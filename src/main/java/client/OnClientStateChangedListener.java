package client;

/**
 * State changes of a LibTermiusSshClient.
 */
public interface OnClientStateChangedListener {
    void onConnected();

    void onDisconnected();

    void onFailed(int errorCode, int subErrorCode, String message);
}
