/*
 * Runs a local shell as a child process and bridges it to a terminal: connect starts the process
 * and a reader thread, write feeds bytes to the process's input, and the reader copies its output
 * to whatever stream setOutputStream last set. process and terminalOutput are volatile because the
 * reader thread and other callers touch them from different threads. Output read while no stream
 * is set is dropped, as are writes before connect. disconnect destroys the process, which ends the
 * reader's stream and so fires the disconnect notice; dispose also drops the process reference.
 */
package local;

import com.valmenex.terminal.transport.common.base.BaseTransport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import emulation.EmulationType;
import os.OsType;
import sessiontypes.SessionType;

/**
 * A terminal's transport to a shell process on the device: what is typed goes to the shell's
 * input, its output (and errors) go to the terminal. The shell runs without a pseudo-terminal.
 */
public class LocalSessionTransport extends BaseTransport {
    private final String shellPath;
    private volatile Process process;
    private volatile OutputStream terminalOutput;

    public LocalSessionTransport(String shellPath) {
        super(SessionType.Terminal);
        this.shellPath = shellPath;
    }

    @Override
    public List<String> getHistoryCommands() {
        return Collections.emptyList();
    }

    @Override
    public OsType getOSType() {
        return OsType.Unknown;
    }

    @Override
    public String getShellType() {
        return shellPath;
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        terminalOutput = outputStream;
    }

    @Override
    public void write(byte[] bytes) {
        Process current = process;
        if (current == null) {
            return;
        }
        try {
            OutputStream in = current.getOutputStream();
            in.write(bytes);
            in.flush();
        } catch (IOException ignored) {
            // the shell has exited; the reader thread reports the disconnect
        }
    }

    @Override
    protected void onTerminalSessionTypeUpdate(EmulationType emulationType) {
    }

    /**
     * Without a pseudo-terminal there is no window size to pass on, so resizing reports false.
     */
    @Override
    protected boolean resizeImpl(int termWidth, int termHeight, int pixelWidth, int pixelHeight) {
        return false;
    }

    @Override
    public boolean isConnected() {
        Process current = process;
        return current != null && current.isAlive();
    }

    @Override
    public void connect() {
        try {
            ProcessBuilder builder = new ProcessBuilder(shellPath);
            // Errors are merged into the output so one reader thread carries both.
            builder.redirectErrorStream(true);
            // TERM takes the emulation type's string form, telling programs in the shell which
            // terminal they face.
            builder.environment().put("TERM", getTerminalSessionType().toString());
            process = builder.start();
        } catch (IOException e) {
            notifyOnFail(0, 0, e.getMessage());
            return;
        }
        // The reader holds its own reference, so dispose clearing process doesn't cut off the
        // loop.
        final Process started = process;
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try (InputStream out = started.getInputStream()) {
                int read;
                while ((read = out.read(buffer)) != -1) {
                    OutputStream terminal = terminalOutput;
                    if (terminal != null) {
                        terminal.write(buffer, 0, read);
                    }
                }
            } catch (IOException ignored) {
                // closed by disconnect
            }
            notifyOnDisconnected();
        }, "local-shell");
        reader.setDaemon(true);
        reader.start();
        notifyOnConnected();
    }

    @Override
    public void disconnect() {
        Process current = process;
        if (current != null) {
            current.destroy();
        }
    }

    @Override
    public void dispose() {
        disconnect();
        process = null;
    }
}
