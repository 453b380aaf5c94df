// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** A key offered for public key authentication: OpenSSH public key, private key text, passphrase. */
public class SshAuthKeyPair {
    private final String publicKey;
    private final String privateKey;
    private final String passphrase;

    public SshAuthKeyPair(String publicKey, String privateKey, String passphrase) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.passphrase = passphrase;
    }

    public String getPublicKey() { return publicKey; }
    public String getPrivateKey() { return privateKey; }
    public String getPassphrase() { return passphrase; }
}
