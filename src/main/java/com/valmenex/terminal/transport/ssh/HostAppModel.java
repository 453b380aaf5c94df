package com.valmenex.terminal.transport.ssh;

/**
 * The host an SSH transport is connected to, as kept by its options (SshOptions.getCurrentHost).
 */
public class HostAppModel {
}
