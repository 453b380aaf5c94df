/*
 * Supplies the SSH transport-creator hook with an SFTP session transport built from the SshOptions
 * given at construction.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;
import com.valmenex.terminal.transport.common.base.Transport;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/** Makes the SFTP transport of a file-system session from its SshOptions. */
public class SftpTransportCreator extends SshTransportCreator {

    private final SshOptions sshOptions;

    public SftpTransportCreator(SshOptions sshOptions) {
        this.sshOptions = sshOptions;
    }

    @Override
    public Transport create() {
        // Each call returns a new SftpSessionTransport, and every one gets the same options
        // object.
        return new SftpSessionTransport(sshOptions);
    }
}
