/*
 * Carries a terminal session over Mosh through MoshClient: connect hands the client host, port and
 * key plus callbacks that set the connected flag and pass connect, disconnect and error on as
 * state notifications. Received bytes go to whichever output stream the terminal set last, while
 * typed bytes and resizes go straight to the client. History, OS and shell come back as an empty
 * list, Unknown and an empty string.
 */
package com.valmenex.terminal.transport.mosh;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.MoshClient;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import emulation.EmulationType;

import os.OsType;

import sessiontypes.SessionType;

/**
 * A terminal's transport over Mosh, to the mosh-server that an SSH exec started on host:port with
 * its session key.
 */
public class MoshClientSessionTransport extends BaseTransport {

    /** Posted when the app pauses or resumes, so Mosh sessions can stop or restart their timers. */
    public static final class OnPauseResumeMoshEvent {
    }

    private final String host;
    private final String port;
    private final String key;
    private final MoshClient moshClient = new MoshClient();
    /**
     * Both fields are volatile, so a write on one thread, such as in a client callback, is visible
     * to reads on another, such as isConnected.
     */
    private volatile OutputStream outputStream;
    private volatile boolean connected;

    public MoshClientSessionTransport(String host, String port, String key) {
        super(SessionType.MOSH);
        this.host = host;
        this.port = port;
        this.key = key;
    }

    @Override
    public void connect() {
        moshClient.connect(host, port, key, new MoshClient.IMoshOptions() {
            @Override
            public void onConnect() {
                connected = true;
                notifyOnConnected();
            }

            @Override
            public void onData(byte[] data) {
                // Read once into a local so a stream swapped by setOutputStream mid-call is not
                // used after the null check; with no stream set, the data is dropped.
                OutputStream out = outputStream;
                if (out != null) {
                    try {
                        out.write(data);
                        out.flush();
                    } catch (IOException ignored) {
                        // the terminal is gone
                    }
                }
            }

            @Override
            public void onDisconnect() {
                connected = false;
                notifyOnDisconnected();
            }

            @Override
            public void onError(int errno, int errType, String message) {
                connected = false;
                // errno is passed as the listener's type and errType as its code.
                notifyOnFail(errno, errType, message);
            }
        });
    }

    @Override
    public void disconnect() {
        // Unlike dispose, this also clears the flag and tells the listener.
        moshClient.close();
        connected = false;
        notifyOnDisconnected();
    }

    @Override
    public void dispose() {
        moshClient.close();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public List<String> getHistoryCommands() {
        return new ArrayList<>();
    }

    @Override
    public OsType getOSType() {
        return OsType.Unknown;
    }

    @Override
    public String getShellType() {
        return "";
    }

    @Override
    protected void onTerminalSessionTypeUpdate(EmulationType emulationType) {
    }

    @Override
    protected boolean resizeImpl(int termWidth, int termHeight, int pixelWidth, int pixelHeight) {
        // Only the cell counts reach Mosh and the pixel sizes are dropped; returning true is
        // enough because BaseTransport.resize calls this only while connected.
        moshClient.resize(termWidth, termHeight);
        return true;
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public void write(byte[] bytes) {
        moshClient.write(bytes);
    }
}
