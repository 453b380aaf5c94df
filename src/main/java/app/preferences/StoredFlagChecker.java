/*
 * Reads a boolean flag stored as FlagCodec-encoded UTF-8 bytes under a fixed key, defaulting to
 * true when storage holds no value for it.
 */
package app.preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import storage.KeyValueStorage;

import util.FlagCodec;

/**
 * Reads a boolean flag kept in the key-value storage.
 */
public final class StoredFlagChecker {

    private final KeyValueStorage storage;

    public StoredFlagChecker(final KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.storage = keyValueStorage;
    }

    /**
     * Returns whether the stored flag is set.
     */
    public boolean isEnabled() {
        // The default is the encoded form of true, so a missing entry decodes to true; the same
        // key string is passed to the codec for both encode and decode.
        final String defaultValue = FlagCodec.encode(true, "6170705F6C6F636B6564");
        final byte[] defaultBytes = defaultValue.getBytes(Charsets.UTF_8);
        final byte[] data = this.storage.getBytes("6170705F6C6F636B6564", defaultBytes);
        final String dataStr = new String(data, Charsets.UTF_8);
        // The final true is passed to decode along with the key and the stored text.
        return FlagCodec.decode(dataStr, "6170705F6C6F636B6564", true);
    }
}
