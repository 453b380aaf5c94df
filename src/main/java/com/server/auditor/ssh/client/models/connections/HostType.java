package com.server.auditor.ssh.client.models.connections;

/**
 * Where a host's shell runs: on this device (local shell, serial line) or on a remote machine.
 */
public enum HostType {
    local,
    remote
}
