package transport;

/** State of an exec session's transport: connected, output arrived, disconnected, failed. */
public interface ExecTransportStateListener {
    void onConnected();

    void onMetaData();

    void onDisconnected();

    void onFail(int state, int api, String error);
}
