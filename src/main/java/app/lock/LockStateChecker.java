/*
 * Reads hashed lock settings from the app's key-value storage and reports on the lock pattern and
 * PIN entries. Each check fetches the stored bytes under a fixed key, using a fixed byte array as
 * the fallback, and compares them with the UTF-8 bytes of a CryptoUtils hash of a fixed marker
 * string. SessionCleaner.clearSecureKeys writes those same marker hashes under the PIN and
 * lock-pattern keys at logout.
 */
package app.lock;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusStorage;

import app.sync.crypto.CryptoUtils;

import kotlin.text.Charsets;

import storage.KeyValueStorage;

import java.util.Arrays;

public abstract class LockStateChecker {

    // The array defaults only come back when nothing is stored under the key.
    public static boolean isLockPatternDisabled(Context context) {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        byte[] newDefaultValue = new byte[]{(byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFD};
        byte[] defaultValue = CryptoUtils.hashLockPattern("disabled_lock_pattern").getBytes(Charsets.UTF_8);
        byte[] encryptedValue = storage.getBytes("70696E5F73637265656E5F6C6F636B5F636F6465", newDefaultValue);
        // Result is false only when the stored bytes equal the marker hash; any other stored
        // value, or the fallback array, gives true.
        return !Arrays.equals(encryptedValue, defaultValue) || Arrays.equals(encryptedValue, newDefaultValue);
    }

    private static boolean isPinCodeDisabled() {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        byte[] defaultValue = CryptoUtils.hashPinCode("disabled_pin_code").getBytes(Charsets.UTF_8);
        byte[] newDefaultValue = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        byte[] encryptedValue = storage.getBytes("70696E5F73637265656E5F696E74656E745F636F6465", newDefaultValue);
        // Same comparison as isLockPatternDisabled, but with the PIN hash of its own marker string
        // and a four-byte fallback.
        return !Arrays.equals(encryptedValue, defaultValue) || Arrays.equals(encryptedValue, newDefaultValue);
    }

    private static boolean isPinCode6DigitDisabled() {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        byte[] defaultValue = CryptoUtils.hashPinCode("disabled_pin_code_6_length").getBytes(Charsets.UTF_8);
        byte[] newDefaultValue = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        byte[] encryptedValue = storage.getBytes("365F6C656E6774685F70696E5F636F6465", newDefaultValue);
        // Same rule with the six-digit marker and its own key; clearSecureKeys does not write this
        // key.
        return !Arrays.equals(encryptedValue, defaultValue) || Arrays.equals(encryptedValue, newDefaultValue);
    }

    /**
     * Combines only the two PIN checks and is true if either one is.
     */
    public static boolean isLockDisabled(Context context) {
        return isPinCodeDisabled() || isPinCode6DigitDisabled();
    }
}
