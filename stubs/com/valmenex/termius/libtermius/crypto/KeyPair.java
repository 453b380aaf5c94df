// Stand-in for the native libtermius library (not available): its vault crypto helpers, built on BouncyCastle.
package com.valmenex.termius.libtermius.crypto;

/** A public/private key pair as raw bytes. */
public class KeyPair {
    private final byte[] publicKey;
    private final byte[] privateKey;

    public KeyPair(byte[] publicKey, byte[] privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public byte[] getPublicKey() { return publicKey; }
    public byte[] getPrivateKey() { return privateKey; }
}
