/*
 * Keeps an ExecCommand and SshOptions and, on each create call, builds a new ExecSessionTransport
 * from them. The same command object goes to every transport it creates, so transports created
 * twice share that command and its executed state.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;
import com.valmenex.terminal.transport.common.base.Transport;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/** Makes the transport of an exec session: one SSH connection that runs one ExecCommand. */
public class ExecTransportCreator extends SshTransportCreator {
    private final ExecCommand execCommand;
    private final SshOptions sshOptions;

    public ExecTransportCreator(ExecCommand execCommand, SshOptions sshOptions) {
        this.execCommand = execCommand;
        this.sshOptions = sshOptions;
    }

    @Override
    public Transport create() {
        return new ExecSessionTransport(sshOptions, execCommand);
    }
}
