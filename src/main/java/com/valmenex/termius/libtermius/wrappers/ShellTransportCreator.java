package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;
import com.valmenex.terminal.transport.common.base.Transport;
import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.util.Collections;
import java.util.Map;

/**
 * Makes the transport of an SSH terminal: one SSH connection from the SshOptions with an
 * interactive shell on a PTY, the environment variables to send, and agent forwarding when set.
 */
public class ShellTransportCreator extends SshTransportCreator {

    /** Whether the shell forwards the SSH agent, and the keys it offers. */
    public interface AgentOptions {
        boolean isAgentForwardingEnabled();

        SshAgentStorage getAgentStorage();
    }

    private final SshOptions sshOptions;
    private Map<String, String> envVariables = Collections.emptyMap();
    private boolean canGetOsType;
    private boolean canParseHistory;
    private PtyOptions ptyOptions = new PtyOptions("xterm-256color", 80, 24);
    private AgentOptions agentOptions;

    public ShellTransportCreator(SshOptions sshOptions) {
        this.sshOptions = sshOptions;
    }

    public void setEnvVariables(Map<String, String> envVariables) {
        this.envVariables = envVariables;
    }

    public void setCanGetOsType(boolean canGetOsType) {
        this.canGetOsType = canGetOsType;
    }

    public void setCanParseHistory(boolean canParseHistory) {
        this.canParseHistory = canParseHistory;
    }

    public void setPtyOptions(PtyOptions ptyOptions) {
        this.ptyOptions = ptyOptions;
    }

    public void setAgentOptions(AgentOptions agentOptions) {
        this.agentOptions = agentOptions;
    }

    @Override
    public Transport create() {
        return new ShellSessionTransport(sshOptions, ptyOptions, envVariables, agentOptions, canGetOsType, canParseHistory);
    }
}
