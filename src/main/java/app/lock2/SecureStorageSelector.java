/*
 * Chooses the storage implementation from the SDK level recorded in the repository on first use,
 * not from the running level. A recorded 0, or an empty repository with no key store, selects
 * plain storage. Otherwise the recorded level picks one of two key-store-backed classes, split at
 * SDK level M. Any failure falls back to plain storage only while the repository is empty.
 */
package app.lock2;

import android.os.Build;
import app.di.KeyValueRepository;
import java.security.KeyStore;
import logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.lock.KeyStorageException;
import storage.KeyValueStorage;

/**
 * Picks the key-value storage implementation matching the SDK level the stored data was written with.
 */
public final class SecureStorageSelector {
    public static final Companion Companion = new Companion(null);
    /**
     * Repository key under which the SDK level is recorded.
     */
    private final String sdkVersionKey;

    public SecureStorageSelector() {
        this.sdkVersionKey = "applock_storage_api_int";
    }

    public final KeyValueStorage createStorage(KeyStore keyStore, KeyValueRepository keyValueRepository, int sdkInt) {
        Intrinsics.checkNotNullParameter(keyValueRepository, "keyValueRepository");
        // Taken before the level is first written, so that entry does not make an empty repository
        // look filled.
        boolean isEmpty = keyValueRepository.getAll().keySet().isEmpty();

        try {
            int storedSdkInt;
            if (!keyValueRepository.contains(this.sdkVersionKey)) {
                keyValueRepository.edit().putInt(this.sdkVersionKey, sdkInt).commit();
                storedSdkInt = sdkInt;
            } else {
                storedSdkInt = keyValueRepository.getInt(this.sdkVersionKey, sdkInt);
            }

            // A recorded level above the running one is logged as an exception but does not stop
            // the selection.
            if (storedSdkInt > sdkInt) {
                String message = "Actual sdk version is lower than currently uses " + storedSdkInt + '/' + sdkInt + '.';
                Logger logger = Logger.INSTANCE;
                logger.logException(new KeyStorageException(message));
                logger.log(message);
            }
            KeyValueStorage keyValueStorageAndroidKeyStoreStorage;
            // A recorded 0 always selects plain storage.
            if (storedSdkInt == 0) {
                keyValueRepository.edit().putInt(this.sdkVersionKey, 0).commit();
                keyValueStorageAndroidKeyStoreStorage = new PlainKeyValueStorage(keyValueRepository);
            }
            else {
                if (keyStore == null) {
                    if (!isEmpty) {
                        // Existing data cannot be read without the key store.
                        Logger.INSTANCE.log("AndroidKeyStore is required to decrypt data (sdkInt " + storedSdkInt + ")");

                        // This exception is caught below, logged and rethrown, because the
                        // repository is not empty.
                        throw new KeyStorageException("");
                    }
                    // With nothing stored, the level is reset to 0 so later runs keep choosing
                    // plain storage.
                    keyValueRepository.edit().putInt(this.sdkVersionKey, 0).commit();
                    keyValueStorageAndroidKeyStoreStorage = new PlainKeyValueStorage(keyValueRepository);
                }
                else {
                    // The recorded level decides. Data written at SDK 21 keeps the RSA-named class
                    // even when running on SDK 30, since 21 is below M (23).
                    if (storedSdkInt < Build.VERSION_CODES.M) {
                        keyValueStorageAndroidKeyStoreStorage = new RsaKeystoreSecureStorage(keyStore, keyValueRepository);
                    }
                    else {
                        keyValueStorageAndroidKeyStoreStorage = new KeystoreSecureStorage(keyStore, keyValueRepository);
                    }
                }
            }
            // sync runs on whichever storage was chosen, before it is returned.
            keyValueStorageAndroidKeyStoreStorage.sync();
            return keyValueStorageAndroidKeyStoreStorage;
        }
        catch (Throwable e) {
            Logger.INSTANCE.logException(e);
            // Any failure with existing data propagates; only an empty repository is switched to
            // plain storage.
            if (!isEmpty) {
                throw e;
            }
            // Nothing stored yet, so fall back to the plain storage.
            keyValueRepository.edit().putInt(this.sdkVersionKey, 0).commit();
            PlainKeyValueStorage plainKeyValueStorage = new PlainKeyValueStorage(keyValueRepository);
            plainKeyValueStorage.sync();
            return plainKeyValueStorage;
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
