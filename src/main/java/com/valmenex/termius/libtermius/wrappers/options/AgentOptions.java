/*
 * Abstract base for agent options that holds an enabled flag and an SshAgentStorage, both fixed at
 * construction and handed back unchanged through the SshClient.IAgentOptions getters; subclasses
 * supply whatever else the interface requires.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.SshClient;

public abstract class AgentOptions implements SshClient.IAgentOptions {

    public static final int $stable = 8;
    private final boolean isEnabled;
    private final SshAgentStorage sshAgentStorage;

    public AgentOptions(boolean isEnabled, SshAgentStorage sshAgentStorage) {
        this.isEnabled = isEnabled;
        this.sshAgentStorage = sshAgentStorage;
    }

    @Override
    public SshAgentStorage getStorage() {
        return sshAgentStorage;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
