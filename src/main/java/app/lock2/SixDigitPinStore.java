/*
 * Supplies the storage key, the two marker values and the attempt count that PinCodeStore needs
 * for its six-length PIN. The default marker is a fixed byte array. The empty marker is rebuilt on
 * each call by hashing a fixed text with CryptoUtils.getSHA256, and loadPin compares the stored
 * record against both markers.
 */
package app.lock2;

import app.sync.crypto.CryptoUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import storage.KeyValueStorage;

public final class SixDigitPinStore extends PinCodeStore {

    public static final Companion Companion = new Companion(null);
    public static final int maxPinLength = 8;
    /**
     * Returned directly by getDefaultPin, so every caller gets this same array.
     */
    private static final byte[] defaultPinBytes = new byte[]{-3, -4, -7, -2, -2, -4};

    public SixDigitPinStore(KeyValueStorage keyValueStorage) {
        super(keyValueStorage);
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
    }

    @Override
    public byte[] getDefaultPin() {
        return defaultPinBytes;
    }

    @Override
    public String getStorageKey() {
        return "365F6C656E6774685F70696E5F636F6465";
    }

    @Override
    public byte[] getEmptyPin() {
        // A new array is built on each call; PinCodeStore compares markers with Arrays.equals,
        // which checks content, so separate arrays still match.
        String encodedPin = CryptoUtils.getSHA256("disabled_pin_code_6_length");
        Intrinsics.checkNotNullExpressionValue(encodedPin, "getSHA256(...)");
        byte[] encodedPinBytes = encodedPin.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(encodedPinBytes, "getBytes(...)");
        return encodedPinBytes;
    }

    @Override
    public int getAttemptCount() {
        // Fixed attempt count reported through the interface.
        return 6;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
