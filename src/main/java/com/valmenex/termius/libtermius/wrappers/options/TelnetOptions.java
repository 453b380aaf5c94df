/*
 * Supplies fixed connection settings for a telnet client and relays its connection events to an
 * optional TelnetChannelCallback. Host, port, credentials and terminal type are set once in the
 * constructor. Logging and local echo are always on, no environment variables are given, and the
 * pseudo-terminal is always 80 columns by 24 rows. Each event method forwards to the callback set
 * by setTelnetChannelCallback and silently drops the event while none is set.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.TelnetClient;

import java.util.Map;

public final class TelnetOptions implements TelnetClient.ITelnetOptions {

    public static final Companion Companion = new Companion();

    public static final int $stable = 8;
    /**
     * Initial terminal width and height passed to getPtyOptions.
     */
    public static final int defaultColumnsCount = 80;
    public static final int defaultRowsCount = 24;
    private final String username;
    private final String password;
    private final String host;
    private final int port;
    private final String terminalType;
    private TelnetChannelCallback telnetChannelCallback;

    public TelnetOptions(String username, String password, String host, int port, String terminalType) {
        this.username = username;
        this.password = password;
        this.host = host;
        this.port = port;
        this.terminalType = terminalType;
    }

    @Override
    public boolean enableLogging() {
        return true;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public Map<String, String> getEnvironmentVariables() {
        // Returning null rather than an empty map means no environment variables are provided.
        return null;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public int getPort() {
        return this.port;
    }

    @Override
    public PtyOptions getPtyOptions() {
        // A fresh PtyOptions is built on each call from the stored terminal type and the 80x24
        // defaults.
        return new PtyOptions(this.terminalType, defaultColumnsCount, defaultRowsCount);
    }

    public final TelnetChannelCallback getTelnetChannelCallback() {
        return this.telnetChannelCallback;
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    @Override
    public void onConnect() {
        // The field is read once into a local, so a callback cleared on another thread between the
        // null check and the call cannot cause a NullPointerException; the other event methods
        // follow the same pattern.
        TelnetChannelCallback telnetChannelCallback = this.telnetChannelCallback;
        if (telnetChannelCallback != null) {
            telnetChannelCallback.onConnect();
        }
    }

    @Override
    public void onData(byte[] data) {
        TelnetChannelCallback telnetChannelCallback = this.telnetChannelCallback;
        if (telnetChannelCallback != null) {
            telnetChannelCallback.onData(data);
        }
    }

    @Override
    public void onDisconnect() {
        TelnetChannelCallback telnetChannelCallback = this.telnetChannelCallback;
        if (telnetChannelCallback != null) {
            telnetChannelCallback.onDisconnect();
        }
    }

    @Override
    public void onError(int errno, int errType, String message) {
        TelnetChannelCallback telnetChannelCallback = this.telnetChannelCallback;
        if (telnetChannelCallback != null) {
            telnetChannelCallback.onError(errno, errType, message);
        }
    }

    @Override
    public void onLogMessage(int errorCode, int errorSubCode, String message) {
        // Log messages without text are dropped before the callback is consulted, so the callback
        // never receives a null message.
        if (message != null) {
            TelnetChannelCallback telnetChannelCallback = this.telnetChannelCallback;
            if (telnetChannelCallback != null) {
                telnetChannelCallback.onLogMessage(errorCode, errorSubCode, message);
            }
        }
    }

    @Override
    public int getAddressType() {
        return 0;
    }

    @Override
    public boolean getLocalEcho() {
        return true;
    }

    /**
     * Passing null detaches the callback, and later events are then discarded.
     */
    public final void setTelnetChannelCallback(TelnetChannelCallback telnetChannelCallback) {
        this.telnetChannelCallback = telnetChannelCallback;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
