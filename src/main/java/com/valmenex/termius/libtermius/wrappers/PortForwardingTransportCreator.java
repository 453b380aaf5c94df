/*
 * Builds a PortForwardingSessionTransport from stored SshOptions and one IPFRule. Each create call
 * makes a new transport and sets the rule on it before returning, so the rule is in place before
 * the caller can use the transport.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator;
import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

/** Makes the transport of a port forwarding session: one SSH connection forwarding one rule. */
public class PortForwardingTransportCreator extends SshTransportCreator {
    private final SshOptions sshOptions;
    private final IPFRule rule;

    public PortForwardingTransportCreator(SshOptions sshOptions, IPFRule rule) {
        this.sshOptions = sshOptions;
        this.rule = rule;
    }

    @Override
    public PortForwardingSessionTransport create() {
        PortForwardingSessionTransport transport = new PortForwardingSessionTransport(sshOptions);
        transport.setPortForwardingRule(rule);
        return transport;
    }
}
