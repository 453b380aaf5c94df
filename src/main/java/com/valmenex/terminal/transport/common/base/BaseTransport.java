package com.valmenex.terminal.transport.common.base;

import java.io.OutputStream;
import java.util.List;

import emulation.EmulationType;

import os.OsType;

import sessiontypes.SessionType;

/**
 * A transport that carries a terminal's byte streams: bytes typed go out through write, bytes
 * received go to the output stream the terminal sets, and size changes go to the remote side.
 */
public abstract class BaseTransport extends SessionTransport {

    private EmulationType terminalSessionType = EmulationType.XTERM_256COLOR;
    private Runnable onMetadataChanged;

    protected BaseTransport(SessionType sessionType) {
        super(sessionType);
    }

    public abstract List<String> getHistoryCommands();

    public abstract OsType getOSType();

    public abstract String getShellType();

    public abstract void setOutputStream(OutputStream outputStream);

    public abstract void write(byte[] bytes);

    protected abstract void onTerminalSessionTypeUpdate(EmulationType emulationType);

    protected abstract boolean resizeImpl(int termWidth, int termHeight, int pixelWidth, int pixelHeight);

    /** Passes a new terminal size on while connected; false when it was not sent. */
    public boolean resize(int termWidth, int termHeight, int pixelWidth, int pixelHeight) {
        return isConnected() && resizeImpl(termWidth, termHeight, pixelWidth, pixelHeight);
    }

    public final EmulationType getTerminalSessionType() {
        return terminalSessionType;
    }

    public final void setTerminalSessionType(EmulationType emulationType) {
        if (emulationType != null) {
            terminalSessionType = emulationType;
            onTerminalSessionTypeUpdate(emulationType);
        }
    }

    /** Called when the transport learned something new about the remote side (OS, shell). */
    public final void setOnMetadataChangedListener(Runnable listener) {
        onMetadataChanged = listener;
    }

    protected void notifyOnMetadata() {
        Runnable listener = onMetadataChanged;
        if (listener != null) {
            listener.run();
        }
    }
}
