/*
 * Adapts an exec transport into a terminal session: connect, metadata, disconnect and failure
 * events from the transport are forwarded to the matching notify methods of the base session. The
 * history command list and OS type are read from the same transport, and a failed connect attempt
 * goes through the same failure path as a transport failure.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.sessions.common.base.TerminalSession;

import java.util.List;

import sessiontypes.SessionType;
import os.OsType;
import transport.ExecTransportStateListener;

public class ExecSession extends TerminalSession {
    /**
     * The one bridge from transport events to the session's listeners, so every event reaches them
     * through the base class notify methods.
     */
    private ExecTransportStateListener mOnExecSessionTransportStateChanged = new ExecTransportStateListener() {
        @Override
        public void onConnected() {
            notifyOnConnect();
        }

        @Override
        public void onMetaData() {
            notifyOnMetadataUpdate();
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnect();
        }

        @Override
        public void onFail(int state, int api, String error) {
            notifyFailed(state, api, error);
        }
    };

    public ExecSession(ExecSessionTransport transport) {
        super(SessionType.Exec, transport);
        // The transport is stored again here; the getters below cast it back to
        // ExecSessionTransport, which is always its type because the constructor accepts nothing
        // else.
        mTransport = transport;
        // Registering the listener in the constructor means events arrive only after the session
        // object exists.
        transport.setOnExecSessionTransportStateChangedListerner(mOnExecSessionTransportStateChanged);
    }


    public List<String> getHistoryCommands() {
        return ((ExecSessionTransport) mTransport).getHistoryCommands();
    }

    public OsType getOSType() {
       return ((ExecSessionTransport) mTransport).getOSType();
    }

    @Override
    protected void onDisconnectProcessingSuccessful() {

    }

    @Override
    protected void onConnectProcessingFailed(int state, int api, String error) {
        // A failed connect is sent down the same path as a transport onFail, so listeners see one
        // kind of failure.
        mOnExecSessionTransportStateChanged.onFail(state,api, error);
    }

    protected void onConnectProcessingSuccessful() {

    }
}
