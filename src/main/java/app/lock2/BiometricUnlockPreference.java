/*
 * Reads the biometric-unlock flag, stored in salted form under a fixed key.
 */
package app.lock2;

import com.server.auditor.ssh.client.app.TermiusStorage;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;

/**
 * Reads the stored preference for biometric unlock.
 */
public final class BiometricUnlockPreference {
    private final KeyValueStorage keyValueStorage;

    public BiometricUnlockPreference(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    public final boolean isBiometricUnlockEnabled() {
        // Reads from the application-wide storage; defaults to disabled.
        byte[] bytes = LockHashes.buildSaltedKey(false, "7573655F746F7563685F6964").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // A missing key returns the false-salted default, which parses back to false.
        String value = new String(TermiusStorage.getInstance().getKeyValueStorage().getBytes("7573655F746F7563685F6964", bytes), Charsets.UTF_8);

        // A stored value shorter than the salt plus four characters, or with another prefix, also
        // yields false.
        return LockHashes.parseSaltedFlag(value, "7573655F746F7563685F6964", false);
    }
}
