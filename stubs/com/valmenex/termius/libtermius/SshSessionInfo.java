// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** What the server told about itself once the session was set up. */
public class SshSessionInfo {
    private final String softwareVersion;

    public SshSessionInfo(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /** The server's identification string, e.g. "SSH-2.0-OpenSSH_9.6". */
    public String getSoftwareVersion() { return softwareVersion; }
}
