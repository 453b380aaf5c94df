package com.valmenex.terminal.transport.ssh.portforwarding;

/**
 * A port-forwarding rule: type "Local Rule", "Remote Rule" or "Dynamic Rule", the bound address
 * and local port, the target host and remote port, and its stored id (0 for a rule not stored).
 */
public interface IPFRule {
    String getType();

    String getBoundAddress();

    int getLocalPort();

    String getHost();

    int getRemotePort();

    long getId();
}
