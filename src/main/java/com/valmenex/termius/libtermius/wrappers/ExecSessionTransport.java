/*
 * Runs one ExecCommand over its own SSH connection and reports what happens to an
 * ExecTransportStateListener. The constructor builds the LibTermiusSshClient, gives it to the
 * command and turns the client's state events into listener calls. When the client reports
 * connected, the listener hears it first and then the command is executed. Each completion marks
 * the command executed and decodes the output as UTF-8. It then either runs the command's
 * alternative on the same client or, if the command asks for it, closes the connection. Events
 * that arrive before a listener is set reach no one.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import client.OnClientStateChangedListener;
import os.OsType;
import sessiontypes.SessionType;
import transport.ExecTransportStateListener;

/**
 * The transport of an exec session: an SSH connection that runs its ExecCommand once connected.
 * When the command does not accept the response and names an alternative, the alternative runs
 * next; a command that asks for it closes the connection after running.
 */
public class ExecSessionTransport extends SessionTransport {
    private final LibTermiusSshClient libTermiusSshClient;
    private final ExecCommand execCommand;
    private ExecTransportStateListener listener;
    /**
     * Starts with a logger of its own; setLogger replaces it.
     */
    private ConnectionLogger connectionLogger = new ConnectionLogger();

    public ExecSessionTransport(SshOptions sshOptions, ExecCommand execCommand) {
        super(SessionType.Exec);
        this.execCommand = execCommand;
        libTermiusSshClient = new LibTermiusSshClient(sshOptions);
        // The command gets the client before connect, so it holds the same client that its exec
        // runs on.
        execCommand.setLibTermiusSshClient(libTermiusSshClient);
        libTermiusSshClient.setOnClientStateChangedListener(new OnClientStateChangedListener() {
            @Override
            public void onConnected() {
                // The field is read once into a local, so a concurrent setter cannot null it
                // between the check and the call.
                ExecTransportStateListener current = listener;
                if (current != null) {
                    current.onConnected();
                }
                // The command starts only after the listener has heard onConnected.
                run(ExecSessionTransport.this.execCommand);
            }

            @Override
            public void onDisconnected() {
                ExecTransportStateListener current = listener;
                if (current != null) {
                    current.onDisconnected();
                }
            }

            @Override
            public void onFailed(int errorType, int errorCode, String message) {
                ExecTransportStateListener current = listener;
                if (current != null) {
                    current.onFail(errorType, errorCode, message);
                }
            }
        });
    }

    /**
     * Runs one command; an alternative is run from inside the previous command's completion, so
     * commands in a chain never overlap.
     */
    private void run(final ExecCommand command) {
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
                // Null output becomes an empty response, so onResponse always gets a string.
                String response = output == null ? "" : new String(output, StandardCharsets.UTF_8);
                boolean accepted = command.onResponse(code, response);
                ExecTransportStateListener current = listener;
                if (current != null) {
                    // onMetaData fires after every completed command, including one that is about
                    // to be replaced by its alternative.
                    current.onMetaData();
                }
                // Example: command A rejects its response and names B, so B gets the client and
                // runs, and A's closeAfterExecute is not consulted. If A accepts, or names no
                // alternative, closeAfterExecute decides whether to close.
                ExecCommand alternative = accepted ? null : command.getAlternativeExecCommand();
                if (alternative != null) {
                    alternative.setLibTermiusSshClient(libTermiusSshClient);
                    run(alternative);
                } else if (command.closeAfterExecute()) {
                    disconnect();
                }
            }

            @Override
            public void onError(int state, int api, String error) {
                // After an exec error no alternative runs and nothing here closes the connection;
                // the command hears of it first, then the listener.
                command.onError(state, api, error);
                ExecTransportStateListener current = listener;
                if (current != null) {
                    current.onFail(state, api, error);
                }
            }
        });
    }

    public void setOnExecSessionTransportStateChangedListerner(ExecTransportStateListener listener) {
        this.listener = listener;
    }

    public List<String> getHistoryCommands() {
        // Always empty: this transport records no commands.
        return Collections.emptyList();
    }

    public OsType getOSType() {
        return libTermiusSshClient.getOSType();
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
    public boolean isConnected() {
        return libTermiusSshClient.isConnected();
    }

    @Override
    public void connect() {
        libTermiusSshClient.connect();
    }

    @Override
    public void disconnect() {
        // forceClose cancels the options and closes the client.
        libTermiusSshClient.forceClose();
    }

    @Override
    public void dispose() {
        libTermiusSshClient.dispose();
    }
}
