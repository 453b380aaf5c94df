// Stand-in for the native libtermius library (not available): its vault crypto helpers, built on BouncyCastle.
package com.valmenex.termius.libtermius.crypto;

import org.bouncycastle.math.ec.rfc7748.X25519;

import java.security.SecureRandom;

/** Key material for the vault encryption: X25519 key pairs and random 32-byte keys. */
public final class Utils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Utils() {
    }

    public static KeyPair generateKeyPair() {
        byte[] privateKey = new byte[X25519.SCALAR_SIZE];
        X25519.generatePrivateKey(RANDOM, privateKey);
        byte[] publicKey = new byte[X25519.POINT_SIZE];
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
        return new KeyPair(publicKey, privateKey);
    }

    public static byte[] generateEncryptionKey() {
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        return key;
    }

    /** The format version a ciphertext starts with (its first byte); -1 for an empty one. */
    public static int getVersionFromCiphertext(byte[] ciphertext) {
        if (ciphertext == null || ciphertext.length == 0) {
            return -1;
        }
        return ciphertext[0] & 0xff;
    }
}
