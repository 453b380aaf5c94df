package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.server.auditor.ssh.client.models.ChainingHost;

/**
 * What a connection asks the user through the connection-flow dialog: the action
 * ("action_prompt_password", "action_failed", "action_success", ...), its message, whether it is
 * a terminal session, the connection's SshOptions (which take the answer) and, for a host chain,
 * the chain.
 */
public class InfoActivityRequest {
    private final String action;
    private final String message;
    private final boolean isTerminalSession;
    private final SshOptions sshOptions;
    private final ChainingHost chainingHost;

    public InfoActivityRequest(String action, String message, boolean isTerminalSession, SshOptions sshOptions) {
        this(action, message, isTerminalSession, sshOptions, null);
    }

    public InfoActivityRequest(String action, String message, boolean isTerminalSession, SshOptions sshOptions,
                               ChainingHost chainingHost) {
        this.action = action;
        this.message = message;
        this.isTerminalSession = isTerminalSession;
        this.sshOptions = sshOptions;
        this.chainingHost = chainingHost;
    }

    public String getAction() { return action; }
    public String getMessage() { return message; }
    public boolean isTerminalSession() { return isTerminalSession; }
    public SshOptions getSshOptions() { return sshOptions; }
    public ChainingHost getChainingHost() { return chainingHost; }
}
