/*
 * Supplies the 4-digit pin's storage key, missing-value fallback, disabled marker and attempt
 * count to the base store.
 */
package app.lock2;

import app.sync.crypto.CryptoUtils;
import kotlin.text.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;

/**
 * Pin code store for the 4-digit pin.
 */
public final class PinCodeStorage extends PinCodeStore {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Fallback bytes returned for a missing pin. They differ from the arrays AppLockManager uses
     * for the same key.
     */
    private static final byte[] defaultKey = {-3, -4, -5, -1};

    public PinCodeStorage(KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
    }

    @Override
    public byte[] getDefaultPin() {
        return defaultKey;
    }

    @Override
    public byte[] getEmptyPin() {
        // SHA-256 of the same disabled marker AppLockManager checks, so these bytes stored under
        // this key count as no pin there.
        String sha256 = CryptoUtils.getSHA256("disabled_pin_code");
        Intrinsics.checkNotNullExpressionValue(sha256, "getSHA256(...)");

        return sha256.getBytes(Charsets.UTF_8);
    }

    @Override
    public String getStorageKey() {
        // The same key AppLockManager reads for the 4-digit pin.
        return "70696E5F73637265656E5F696E74656E745F636F6465";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public int getAttemptCount() {
        // A fixed value of 4 for the base store.
        return 4;
    }
}
