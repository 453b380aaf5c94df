// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Application and key handle of a security-key (sk-*) OpenSSH private key. */
public class SKKeyInfo {
    private final String application;
    private final byte[] keyHandle;

    public SKKeyInfo(String application, byte[] keyHandle) {
        this.application = application;
        this.keyHandle = keyHandle;
    }

    public String getApplication() { return application; }
    public byte[] getKeyHandle() { return keyHandle; }
}
