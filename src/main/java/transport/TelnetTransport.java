/*
 * The constructor installs a callback on the TelnetOptions, and connect hands those same options
 * to TelnetClient. The callback's connect, disconnect and error calls update a volatile connected
 * flag that isConnected reads, and they notify the session. Received bytes go to whatever stream
 * setOutputStream last stored. History, OS and shell are fixed: an empty list, Unknown and an
 * empty string.
 */
package transport;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.TelnetClient;
import com.valmenex.termius.libtermius.wrappers.options.TelnetChannelCallback;
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import emulation.EmulationType;

import os.OsType;

import sessiontypes.SessionType;

/**
 * A terminal's transport over Telnet: received bytes go to the terminal's output stream, typed
 * bytes to the server, and the connection's state to the session.
 */
public class TelnetTransport extends BaseTransport {

    private final TelnetOptions telnetOptions;
    private final TelnetClient telnetClient = new TelnetClient();
    /**
     * Volatile because it is set from the session and read in the data callback.
     */
    private volatile OutputStream outputStream;
    private volatile boolean connected;

    public TelnetTransport(SessionType sessionType, TelnetOptions telnetOptions) {
        super(sessionType);
        this.telnetOptions = telnetOptions;
        telnetOptions.setTelnetChannelCallback(new TelnetChannelCallback() {
            @Override
            public void onConnect() {
                connected = true;
                notifyOnConnected();
            }

            @Override
            public void onData(byte[] data) {
                // Read once into a local so a stream swapped concurrently cannot change between
                // the null check and the write. Data arriving before any stream is set is dropped.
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
                // An error clears connected too, so isConnected is false even without a disconnect
                // callback.
                connected = false;
                notifyOnFail(errno, errType, message);
            }

            @Override
            public void onLogMessage(int errorCode, int errorSubCode, String message) {
                // Log messages are dropped when no logger is set.
                if (getLogger() != null) {
                    getLogger().log(errorCode, errorSubCode, message);
                }
            }
        });
    }

    @Override
    public void connect() {
        telnetClient.connect(telnetOptions);
    }

    @Override
    public void disconnect() {
        telnetClient.close();
    }

    /**
     * Dispose closes the client just as disconnect does.
     */
    @Override
    public void dispose() {
        telnetClient.close();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public List<String> getHistoryCommands() {
        // A new empty list on each call, so TerminalSession.getHistoryCommands is empty for
        // Telnet.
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

    /** The terminal type is announced once, when connecting; a later change is not sent. */
    @Override
    protected void onTerminalSessionTypeUpdate(EmulationType emulationType) {
    }

    @Override
    protected boolean resizeImpl(int termWidth, int termHeight, int pixelWidth, int pixelHeight) {
        // termWidth is the column count and termHeight the row count. The pixel size is not sent,
        // and true is returned whatever the client does.
        telnetClient.resize(termWidth, termHeight);
        return true;
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public void write(byte[] bytes) {
        telnetClient.write(bytes);
    }
}
