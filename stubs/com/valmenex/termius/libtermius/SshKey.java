// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** A key pair as text: private key (PEM or OpenSSH), OpenSSH public key line, fingerprint and type id. */
public class SshKey {
    private final String privateKey;
    private final String publicKey;
    private final String fingerprint;
    private final int type;

    public SshKey(String privateKey, String publicKey, String fingerprint, int type) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.fingerprint = fingerprint;
        this.type = type;
    }

    public String getPrivateKey() { return privateKey; }
    public String getPublicKey() { return publicKey; }
    public String getFingerprint() { return fingerprint; }
    public int getType() { return type; }
}
