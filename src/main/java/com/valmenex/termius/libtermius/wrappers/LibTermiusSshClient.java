/*
 * Wraps one SshClient and the SshOptions it connects with, and relays the connection state from
 * the options to a single OnClientStateChangedListener. The constructor registers itself with the
 * options and maps their ClientStateListener events: connect and disconnect pass straight through,
 * and failures go through onError. Before connecting, callers set port forwarding, SFTP or shell
 * options; onConnected opens the first one set in that order. The wrapper also stores what exec
 * commands learn about the host: OS type, CLI type and shell history.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.sftp.Sftp;
import com.valmenex.termius.libtermius.wrappers.options.PortForwardingOptions;
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import client.OnClientStateChangedListener;

import listeners.ClientStateListener;

import os.OsType;

/**
 * One SSH connection made from SshOptions. Once connected it opens what it was set up for: the
 * port forwarding of its PortForwardingOptions, or else the SFTP channel of its SftpOptions, or
 * else the shell of its shell options.
 * Connection state goes to the OnClientStateChangedListener.
 */
public class LibTermiusSshClient {

    /**
     * One native client per wrapper; dispose releases it.
     */
    private final SshClient sshClient = new SshClient();
    private final SshOptions sshOptions;
    private OnClientStateChangedListener onClientStateChangedListener;
    private PortForwardingOptions portForwardingOptions;
    private SftpOptions sftpOptions;
    private SshClient.IShellOptions shellOptions;
    private Sftp sftp;
    private OsType osType = OsType.Unknown;
    /**
     * volatile, so isConnected on any thread sees the latest write from onConnected or
     * onDisconnected.
     */
    private volatile boolean connected;

    public LibTermiusSshClient(SshOptions sshOptions) {
        this.sshOptions = sshOptions;
        // Lets the options call back into this wrapper: onConnected, onError and onSftpReady.
        sshOptions.setOptionsListener(this);
        sshOptions.setOnClientStateChangedListener(new ClientStateListener() {
            @Override
            public void onConnected() {
                // The listener is read once into a local, so it cannot become null between the
                // check and the call.
                OnClientStateChangedListener listener = onClientStateChangedListener;
                if (listener != null) {
                    listener.onConnected();
                }
            }

            @Override
            public void onDisconnected() {
                OnClientStateChangedListener listener = onClientStateChangedListener;
                if (listener != null) {
                    listener.onDisconnected();
                }
            }

            @Override
            public void onFailed(int errorType, int errorCode, String message) {
                // Failures go through onError, so both failure paths share one listener check.
                LibTermiusSshClient.this.onError(errorType, errorCode, message);
            }
        });
    }

    public void setOnClientStateChangedListener(OnClientStateChangedListener listener) {
        onClientStateChangedListener = listener;
    }

    public void connect() {
        sshClient.connect(sshOptions);
    }

    /** Called by SshOptions once authenticated: opens the forwarding or SFTP channel, if any. */
    public void onConnected() {
        // Set before any channel opens, so isConnected is already true while a forwarding, SFTP or
        // shell channel is still being opened.
        connected = true;
        // Precedence: with both forwarding and SFTP options set, only forwarding opens; the shell
        // opens only when neither is set.
        if (portForwardingOptions != null) {
            sshClient.portForwarding(portForwardingOptions.getType(), portForwardingOptions);
        } else if (sftpOptions != null) {
            sshClient.sftp(sftpOptions);
        } else if (shellOptions != null) {
            sshClient.shell(shellOptions);
        }
    }

    public void onDisconnected() {
        connected = false;
        // getSftp returns null after a disconnect until the next onSftpReady.
        sftp = null;
    }

    public void onError(int errorType, int errorCode, String message) {
        OnClientStateChangedListener listener = onClientStateChangedListener;
        if (listener != null) {
            listener.onFailed(errorType, errorCode, message);
        }
    }

    public void onSftpReady(Sftp sftp) {
        // The channel is stored before the listener hears onConnected, so a listener calling
        // getSftp finds it.
        this.sftp = sftp;
        OnClientStateChangedListener listener = onClientStateChangedListener;
        if (listener != null) {
            listener.onConnected();
        }
    }

    public Sftp getSftp() {
        return sftp;
    }

    public boolean isConnected() {
        return connected;
    }

    public void forceClose() {
        sshOptions.setCanceled(true);
        sshClient.close();
    }

    public void dispose() {
        sshClient.dispose();
    }

    public void exec(SshClient.IExecOptions execOptions) {
        // Exec runs as another channel on this client; both transports send their detection and
        // exec commands through here.
        sshClient.exec(execOptions);
    }

    public PortForwardingOptions getPortForwardingOptions() {
        return portForwardingOptions;
    }

    public void setPortForwardingOptions(PortForwardingOptions portForwardingOptions) {
        this.portForwardingOptions = portForwardingOptions;
    }

    public SftpOptions getSftpOptions() {
        return sftpOptions;
    }

    public void setSftpOptions(SftpOptions sftpOptions) {
        this.sftpOptions = sftpOptions;
    }

    public SshClient.IShellOptions getShellOptions() {
        return shellOptions;
    }

    /** The interactive shell to open once connected (the terminal's channel). */
    public void setShellOptions(SshClient.IShellOptions shellOptions) {
        this.shellOptions = shellOptions;
    }

    public OsType getOSType() {
        return osType;
    }

    public void setOSType(OsType osType) {
        this.osType = osType;
    }

    /**
     * Until set, cliType is unknown and cliTypeRaw is empty.
     */
    private cli.CliType cliType = cli.CliType.unknown;
    private String cliTypeRaw = "";
    /**
     * A copy-on-write list, so the live list that getHistoryCommands hands out can be iterated
     * while updateHistoryCommands replaces its contents.
     */
    private final java.util.List<String> historyCommands = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The login shell CliDetectExecCommand found on the host. */
    public cli.CliType getCliType() {
        return cliType;
    }

    public void setCliType(cli.CliType cliType) {
        this.cliType = cliType;
    }

    public String getCliTypeRaw() {
        return cliTypeRaw;
    }

    public void setCliTypeRaw(String cliTypeRaw) {
        this.cliTypeRaw = cliTypeRaw;
    }

    /** The host's shell history as FetchHistoryExecCommand read it last. */
    public java.util.List<String> getHistoryCommands() {
        // Returns the live list, not a copy; callers see later updates.
        return historyCommands;
    }

    public void updateHistoryCommands(java.util.List<String> commands) {
        // clear and addAll are two steps, so a reader in between may see an empty list.
        historyCommands.clear();
        historyCommands.addAll(commands);
    }
}
