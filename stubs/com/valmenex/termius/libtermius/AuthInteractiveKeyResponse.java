// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** The key the app offers when answering an AuthInteractiveRequest with "publickey". */
public class AuthInteractiveKeyResponse {
    private final String privateKey;
    private final String publicKey;
    private final String passphrase;

    public AuthInteractiveKeyResponse(String publicKey) {
        this("", publicKey, "");
    }

    public AuthInteractiveKeyResponse(String privateKey, String publicKey, String passphrase) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.passphrase = passphrase;
    }

    public String getPrivateKey() { return privateKey; }
    public String getPublicKey() { return publicKey; }
    public String getPassphrase() { return passphrase; }
}
