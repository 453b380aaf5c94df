/*
 * Drives an interactive SSH shell for a terminal session on top of LibTermiusSshClient. The
 * constructor wires two sets of callbacks. The shell options mark the session connected in onReady
 * and start host detection there. The client-state listener turns a lost or failed connection into
 * session events. Bytes passed to write go to the RemoteTerminal and also feed a line recorder
 * that builds the session's command history; the shell's output goes to whatever output stream the
 * terminal has set. After the shell opens, exec commands run one at a time on the same connection,
 * and each final answer raises a metadata notice.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.RemoteTerminal;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.arch.CliDetectExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.FetchHistoryExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.OsDetectExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import client.OnClientStateChangedListener;
import emulation.EmulationType;
import os.OsType;
import sessiontypes.SessionType;

/**
 * The transport of an SSH terminal: an SSH connection (LibTermiusSshClient) with an interactive
 * shell on a PTY. It counts as connected once the shell is open; typed bytes go to the shell, the
 * shell's output goes to the terminal, and size changes go to the PTY. Once the shell is open, the
 * remote OS and the remote shell history are read over exec channels of the same connection.
 */
public class ShellSessionTransport extends BaseTransport {

    private final LibTermiusSshClient libTermiusSshClient;
    private final SshOptions sshOptions;
    private final Map<String, String> envVariables;
    private final boolean canGetOsType;
    private final boolean canParseHistory;
    /**
     * Lines typed in this session; guarded, together with typedLine, by this object's lock.
     */
    private final List<String> historyCommands = new ArrayList<>();
    /**
     * Characters typed since the last Enter.
     */
    private final StringBuilder typedLine = new StringBuilder();
    private ConnectionLogger connectionLogger = new ConnectionLogger();
    /**
     * volatile: resize and type updates replace it, and the shell options read it from the
     * client's side.
     */
    private volatile PtyOptions ptyOptions;
    /**
     * Non-null only while the shell is open; write, resize, isConnected and host detection all
     * check it.
     */
    private volatile RemoteTerminal remoteTerminal;
    private volatile OutputStream outputStream;

    public ShellSessionTransport(SshOptions sshOptions, PtyOptions ptyOptions, Map<String, String> envVariables,
                                 ShellTransportCreator.AgentOptions agentOptions, boolean canGetOsType,
                                 boolean canParseHistory) {
        super(SessionType.Terminal);
        this.ptyOptions = ptyOptions;
        this.envVariables = envVariables;
        this.canGetOsType = canGetOsType;
        this.canParseHistory = canParseHistory;
        this.sshOptions = sshOptions;
        // Agent forwarding: once the engine has set it up, the connection's key joins the agent.
        final SshClient.IAgentOptions sshAgentOptions = agentOptions == null ? null
                : new AgentTransportOptions(agentOptions.isAgentForwardingEnabled(), agentOptions.getAgentStorage(),
                        sshOptions.getConnection(), SessionManager.getInstance().terminalSessionHelper, sshOptions);
        // Created after the agent options, so the shell options below can capture them.
        libTermiusSshClient = new LibTermiusSshClient(sshOptions);
        libTermiusSshClient.setShellOptions(new SshClient.IShellOptions() {
            @Override
            public PtyOptions getPtyOptions() {
                // Read when the shell opens, so a resize or type change made before that is
                // already included.
                return ShellSessionTransport.this.ptyOptions;
            }

            @Override
            public void onReady(RemoteTerminal terminal) {
                remoteTerminal = terminal;
                // The session counts as connected only here, once the shell is open, not when the
                // SSH connection comes up.
                notifyOnConnected();
                // Host detection starts only after listeners have heard the session is connected.
                detectRemote();
            }

            @Override
            public void onData(byte[] data) {
                OutputStream out = outputStream;
                if (out != null) {
                    try {
                        // Flushed after each chunk, so the terminal gets the output without
                        // waiting for more.
                        out.write(data);
                        out.flush();
                    } catch (IOException ignored) {
                        // the terminal is gone
                    }
                }
            }

            @Override
            public void onDisconnect(int code) {
                // Cleared before notifying, so listeners already see isConnected as false.
                remoteTerminal = null;
                notifyOnDisconnected();
            }

            @Override
            public SshClient.IAgentOptions getAgentOptions() {
                return sshAgentOptions;
            }
        });
        libTermiusSshClient.setOnClientStateChangedListener(new OnClientStateChangedListener() {
            @Override
            public void onConnected() {
                // The SSH connection is up; the session is connected once the shell is open.
            }

            @Override
            public void onDisconnected() {
                // Notifies only if a shell was open; if onDisconnect already cleared the shell,
                // the session gets no second disconnect event.
                if (remoteTerminal != null) {
                    remoteTerminal = null;
                    notifyOnDisconnected();
                }
            }

            @Override
            public void onFailed(int errorType, int errorCode, String message) {
                // A failure clears the shell whether or not one was open and always reports the
                // fail.
                remoteTerminal = null;
                notifyOnFail(errorType, errorCode, message);
            }
        });
    }

    public Map<String, String> getEnvVariables() {
        return envVariables;
    }

    @Override
    public void setLogger(ConnectionLogger connectionLogger) {
        this.connectionLogger = connectionLogger;
    }

    @Override
    public ConnectionLogger getLogger() {
        return connectionLogger;
    }

    @Override
    public synchronized List<String> getHistoryCommands() {
        // With history off nothing is returned, although recordTyped still collects typed lines.
        if (!canParseHistory) {
            return Collections.emptyList();
        }
        // The remote shell's history file first, then the lines typed in this session.
        List<String> commands = new ArrayList<>(libTermiusSshClient.getHistoryCommands());
        // Example: remote history [a, b] and typed [c] give [a, b, c].
        commands.addAll(historyCommands);
        return commands;
    }

    public synchronized List<String> getTypedCommands() {
        return canParseHistory ? new ArrayList<>(historyCommands) : Collections.<String>emptyList();
    }

    public List<String> getRemoteHistoryCommands() {
        // The client's live list, not a copy.
        return canParseHistory ? libTermiusSshClient.getHistoryCommands() : Collections.<String>emptyList();
    }

    /**
     * The OS (uname and the release files, else RouterOS) and, for the history, the login shell
     * and then its history file are asked one after another; each answer is passed on as metadata.
     * Servers that take one channel only are not asked.
     */
    private void detectRemote() {
        if (!sshOptions.getCanUseMultipleChannels()) {
            return;
        }
        // With both flags the queue is OsDetect, CliDetect, FetchHistory; with neither it is empty
        // and runNext returns at once.
        List<ExecCommand> commands = new ArrayList<>();
        if (canGetOsType) {
            commands.add(new OsDetectExecCommand());
        }
        if (canParseHistory) {
            commands.add(new CliDetectExecCommand());
            commands.add(new FetchHistoryExecCommand());
        }
        runNext(commands.iterator());
    }

    private void runNext(Iterator<ExecCommand> commands) {
        // The chain stops as soon as the shell is gone, even if commands remain.
        if (commands.hasNext() && remoteTerminal != null) {
            run(commands.next(), commands);
        }
    }

    private void run(final ExecCommand command, final Iterator<ExecCommand> rest) {
        // Every command, alternatives included, gets the client before its exec.
        command.setLibTermiusSshClient(libTermiusSshClient);
        libTermiusSshClient.exec(new SshClient.IExecOptions() {
            @Override
            public String getCommand() {
                return command.getCommand();
            }

            @Override
            public String getShortName() {
                return command.getShortName();
            }

            @Override
            public void onComplete(int code, byte[] output) {
                command.setExecuted(true);
                String response = output == null ? "" : new String(output, java.nio.charset.StandardCharsets.UTF_8);
                // A rejected response with an alternative replaces the command in the same slot;
                // metadata is raised only once a command's answer stands.
                ExecCommand alternative = command.onResponse(code, response) ? null : command.getAlternativeExecCommand();
                if (alternative != null) {
                    // The alternative carries the rest of the queue along, so the chain goes on
                    // after it.
                    run(alternative, rest);
                } else {
                    notifyOnMetadata();
                    runNext(rest);
                }
            }

            @Override
            public void onError(int state, int api, String error) {
                command.onError(state, api, error);
                // An error skips any alternative and the metadata notice, but the next command in
                // the queue still runs.
                runNext(rest);
            }
        });
    }

    @Override
    public OsType getOSType() {
        // With OS detection off the answer is Unknown, whatever the client holds.
        return canGetOsType ? libTermiusSshClient.getOSType() : OsType.Unknown;
    }

    @Override
    public String getShellType() {
        return "";
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public void write(byte[] bytes) {
        // Typed bytes are dropped, and not recorded, while no shell is open.
        RemoteTerminal terminal = remoteTerminal;
        if (terminal != null) {
            terminal.write(bytes);
            recordTyped(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /**
     * Each line the user sends (ended by Enter) joins the session's command history; a backspace
     * takes back the last typed character, and key sequences (starting with ESC) are not text.
     */
    private synchronized void recordTyped(String text) {
        // An ESC anywhere in the chunk discards the whole chunk, including any plain text around
        // it.
        if (text.indexOf('\u001b') >= 0) {
            return;
        }
        for (char c : text.toCharArray()) {
            if (c == '\r' || c == '\n') {
                // Example: typing "ls -la", two backspaces, "h" and Enter gives "ls -la", then "ls
                // -", then "ls -h", so "ls -h" is recorded.
                String command = typedLine.toString().trim();
                // Blank lines are skipped, so "\r\n" adds one entry: the second terminator finds
                // an empty line.
                if (!command.isEmpty()) {
                    historyCommands.add(command);
                }
                typedLine.setLength(0);
            } else if (c == 0x7f || c == '\b') {
                typedLine.setLength(Math.max(0, typedLine.length() - 1));
            } else if (c >= ' ') {
                typedLine.append(c);
            }
        }
    }

    @Override
    protected void onTerminalSessionTypeUpdate(EmulationType emulationType) {
        PtyOptions current = ptyOptions;
        // Keeps the size and changes only the terminal type in the stored options; nothing is sent
        // to an open shell here.
        ptyOptions = new PtyOptions(emulationType.getTerminalName(), current.getColumns(), current.getRows());
    }

    @Override
    protected boolean resizeImpl(int termWidth, int termHeight, int pixelWidth, int pixelHeight) {
        PtyOptions current = ptyOptions;
        // Stored even when no shell is open, so a later shell opens at this size; the call then
        // returns false.
        ptyOptions = new PtyOptions(current.getTerminalType(), termWidth, termHeight);
        RemoteTerminal terminal = remoteTerminal;
        if (terminal == null) {
            return false;
        }
        // Only columns and rows reach the shell; the pixel size is not passed on.
        terminal.resize(termWidth, termHeight);
        return true;
    }

    @Override
    public boolean isConnected() {
        // Needs both an open shell and a live SSH connection.
        return remoteTerminal != null && libTermiusSshClient.isConnected();
    }

    @Override
    public void connect() {
        libTermiusSshClient.connect();
    }

    @Override
    public void disconnect() {
        RemoteTerminal terminal = remoteTerminal;
        if (terminal != null) {
            // The shell channel is closed first, then the whole connection is force-closed.
            terminal.close();
        }
        libTermiusSshClient.forceClose();
    }

    @Override
    public void dispose() {
        libTermiusSshClient.dispose();
    }
}
