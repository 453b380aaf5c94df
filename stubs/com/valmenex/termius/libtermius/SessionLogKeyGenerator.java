// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

import java.security.SecureRandom;

/** Keys for encrypted session logs. */
public final class SessionLogKeyGenerator {
    private SessionLogKeyGenerator() {
    }

    /** A fresh random 32-byte secret-stream key. */
    public static byte[] generateSecretStreamKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
