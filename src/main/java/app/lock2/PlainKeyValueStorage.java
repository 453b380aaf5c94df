/*
 * Each read and write hashes its key first, so contains, getBytes, putBytes and remove all address
 * the same entry for a given key. sync has nothing to flush, and putBytesUnsupported always
 * throws.
 */
package app.lock2;

import android.util.Base64;
import app.di.KeyValueRepository;
import app.sync.crypto.CryptoUtils;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;

/**
 * Stores values Base64-encoded and unencrypted under the SHA-256 of their key.
 */
public final class PlainKeyValueStorage extends KeyValueStorage {
    private final KeyValueRepository keyValueRepository;

    public PlainKeyValueStorage(KeyValueRepository keyValueRepository) {
        Intrinsics.checkNotNullParameter(keyValueRepository, "keyValueRepository");
        this.keyValueRepository = keyValueRepository;
    }

    private final byte[] decodeBase64(String stringToDecode) {
        // NO_WRAP keeps line breaks out of the stored strings.
        byte[] bytes = Base64.decode(stringToDecode, Base64.NO_WRAP);

        Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");

        return bytes;
    }

    private final String encodeBase64(byte[] encodedBytes) {
        String string = Base64.encodeToString(encodedBytes, Base64.NO_WRAP);

        Intrinsics.checkNotNullExpressionValue(string, "encodeToString(...)");

        return string;
    }

    @Override
    public boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String sha256 = CryptoUtils.getSHA256(key);
        if (getRepository().contains(sha256)) {
            CharSequence string = getRepository().getString(sha256, "");
            if (string != null && string.length() != 0) {
                return true;
            }
        }
        return false;
    }

    public KeyValueRepository getRepository() {
        return this.keyValueRepository;
    }

    @Override
    public KeyValueRepository getPreferences() {
        return getRepository();
    }

    /**
     * Nothing to flush, since every put and remove already goes to the repository.
     */
    @Override
    public void sync() {
    }

    @Override
    public byte[] getBytes(String key, byte[] defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String sha256 = CryptoUtils.getSHA256(key);
        String string = getRepository().getString(sha256, "");
        if (string != null && string.length() != 0) {
            try {
                return decodeBase64(string);
            } catch (Throwable unused) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String sha256 = CryptoUtils.getSHA256(key);
        getRepository().edit().remove(sha256).apply();
    }

    @Override
    public void putBytes(String key, byte[] value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        String sha256 = CryptoUtils.getSHA256(key);
        // Example: the bytes of "0" are stored as the string "MA==" under the key's hash.
        getRepository().edit().putString(sha256, encodeBase64(value)).apply();
    }

    /**
     * Always throws IllegalStateException; putBytes is the working write path.
     */
    @Override
    public void putBytesUnsupported(String key, byte[] value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        throw new IllegalStateException("do not use this function");
    }
}
