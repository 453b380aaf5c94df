/*
 * Wraps a port-forwarding transport as a background TerminalSession. A listener registered on the
 * transport in the constructor turns its connected, disconnected and failed events into the base
 * session's notifications. A successful connect step reports nothing itself, because the
 * transport's own connected event is what signals it. A failed connect step and a successful
 * disconnect step are reported directly.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.sessions.common.base.TerminalSession;
import com.valmenex.terminal.transport.common.base.Transport;

import sessiontypes.SessionType;

public final class PortForwardingSession extends TerminalSession {

    /**
     * Created as a field initializer so it already exists when the constructor registers it, after
     * super has run.
     */
    private final Transport.Listener onPfSessionTransportChanged = new Transport.Listener() {
        @Override
        public void onConnected() {
            notifyOnConnect();
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnect();
        }

        @Override
        public void onFail(int errCode, int errSubCode, String errMsg) {
            notifyFailed(errCode, errSubCode, errMsg);
        }
    };

    public PortForwardingSession(PortForwardingSessionTransport transport) {
        super(SessionType.Background, transport);
        transport.setOnSessionTransportStateChanged(onPfSessionTransportChanged);
    }

    /**
     * Left empty because the transport listener's onConnected already calls notifyOnConnect.
     */
    protected void onConnectProcessingSuccessful() {}

    @Override
    protected void onConnectProcessingFailed(int errorCode, int errorSubCode, String errorMsg) {
        notifyFailed(errorCode, errorSubCode, errorMsg);
    }

    @Override
    protected void onDisconnectProcessingSuccessful() {
        notifyOnDisconnect();
    }
}
