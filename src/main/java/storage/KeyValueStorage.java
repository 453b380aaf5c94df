package storage;

/**
 * A store of byte values under string keys (the app lock's settings, API keys and other secrets),
 * kept in preferences by one of its implementations: PlainKeyValueStorage, KeystoreSecureStorage
 * (AES) or RsaKeystoreSecureStorage (RSA). SecureStorageSelector picks and prepares one.
 */
public abstract class KeyValueStorage {

    /** Prepares the storage (loads or makes its key) before the first read or write. */
    public abstract void sync();

    /** True when a non-empty value is stored under the key. */
    public abstract boolean contains(String key);

    /** The value stored under the key, or defaultValue when there is none or it cannot be read. */
    public abstract byte[] getBytes(String key, byte[] defaultValue);

    public abstract void putBytes(String key, byte[] value);

    /** Stores the value under the key (putBytes under its short name). */
    public void put(String key, byte[] value) {
        putBytes(key, value);
    }

    /** Stores the value under the key (putBytes under another name). */
    public void putByteArray(String key, byte[] value) {
        putBytes(key, value);
    }

    /** The value stored under the key, or defaultValue (getBytes under another name). */
    public byte[] getByteArray(String key, byte[] defaultValue) {
        return getBytes(key, defaultValue);
    }

    /** The value stored under the key, or defaultValue (getBytes under its short name). */
    public byte[] get(String key, byte[] defaultValue) {
        return getBytes(key, defaultValue);
    }

    public abstract void putBytesUnsupported(String key, byte[] value);

    public abstract void remove(String key);

    /** The preferences the values are kept in (under hashed keys). */
    public abstract app.di.KeyValueRepository getPreferences();
}
