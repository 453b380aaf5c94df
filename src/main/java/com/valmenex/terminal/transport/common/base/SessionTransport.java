/*
 * Base for a transport of one session kind: it keeps the session type fixed from construction, a
 * connection logger that can be swapped, and one state listener. Subclasses implement connect,
 * disconnect, dispose and isConnected, and call the protected notify methods to pass onConnected,
 * onDisconnected and onFail on to that listener.
 */
package com.valmenex.terminal.transport.common.base;

import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;

import sessiontypes.SessionType;

/**
 * A transport of one session kind: connects, disconnects, and reports its state to the one
 * listener set on it.
 */
public abstract class SessionTransport extends Transport {

    public interface OnStateChangedListener {
        void onConnected();

        void onDisconnected();

        void onFail(int type, int code, String message);
    }

    public interface OnSessionTransportStateChanged extends OnStateChangedListener {
    }

    private final SessionType sessionType;
    /**
     * Only one listener is held; setting another replaces it, and setting null stops all
     * notifications.
     */
    private OnStateChangedListener mOnSessionTransportStateChanged;
    private ConnectionLogger logger = new ConnectionLogger();

    protected SessionTransport(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public final SessionType getSessionType() {
        return sessionType;
    }

    public abstract boolean isConnected();

    public abstract void connect();

    public abstract void disconnect() throws Exception;

    public abstract void dispose();

    public ConnectionLogger getLogger() {
        return logger;
    }

    public void setLogger(ConnectionLogger logger) {
        this.logger = logger;
    }

    public final void setMOnSessionTransportStateChanged(OnStateChangedListener listener) {
        mOnSessionTransportStateChanged = listener;
    }

    protected void notifyOnConnected() {
        // Reading the field once means the null check and the call see the same listener even if
        // it is replaced in between.
        OnStateChangedListener listener = mOnSessionTransportStateChanged;
        if (listener != null) {
            listener.onConnected();
        }
    }

    protected void notifyOnDisconnected() {
        OnStateChangedListener listener = mOnSessionTransportStateChanged;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    protected void notifyOnFail(int type, int code, String message) {
        OnStateChangedListener listener = mOnSessionTransportStateChanged;
        if (listener != null) {
            listener.onFail(type, code, message);
        }
    }
}
