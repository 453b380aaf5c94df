// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Validity of an OpenSSH certificate; validBefore in seconds since the epoch. */
public class SshCertificateInfo {
    private final long validAfter;
    private final long validBefore;

    public SshCertificateInfo(long validAfter, long validBefore) {
        this.validAfter = validAfter;
        this.validBefore = validBefore;
    }

    public long getValidAfter() { return validAfter; }
    public Long getValidBefore() { return validBefore; }
}
