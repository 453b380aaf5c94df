package com.valmenex.termius.libtermius.wrappers.options;

/**
 * Receives the events of one Telnet connection that TelnetOptions forwards.
 */
public interface TelnetChannelCallback {
    void onConnect();

    void onData(byte[] data);

    void onDisconnect();

    void onError(int errno, int errType, String message);

    void onLogMessage(int errorCode, int errorSubCode, String message);
}
