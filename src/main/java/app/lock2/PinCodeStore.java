/*
 * Keeps one PIN record as bytes, compares it with two marker values supplied by subclasses, and
 * stores it under a key the subclass chooses. loadPin must run first: it fetches the markers,
 * reads the stored bytes with the default marker as fallback, and sets three flags. Until then,
 * any method that reads pin, defaultPin or emptyPin throws UninitializedPropertyAccessException.
 * setPinCode and showLockSettings change the record only in memory, and refreshLockSettings writes
 * it back. Entered codes are hashed with CryptoUtils.getSHA256 and handled as the UTF-8 bytes of
 * that hash string.
 */
package app.lock2;

import app.sync.crypto.CryptoUtils;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import storage.KeyValueStorage;

public abstract class PinCodeStore implements LockSettingsView {

    private final KeyValueStorage keyValueStorage;
    /**
     * Written by setLockSettingEnabled and read back by isPinEnabledState.
     */
    private boolean locked;
    /**
     * Written by setLockSettingChecked and read by isLockActive; loadPin sets it true when the
     * stored record differs from the empty marker.
     */
    private boolean pinChanged;
    /**
     * Read by isBiometricEnabledState; loadPin resets it to false.
     */
    private boolean pinVerified;
    private byte[] pin;
    private byte[] defaultPin;
    private byte[] emptyPin;

    public PinCodeStore(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    public abstract byte[] getDefaultPin();

    public abstract byte[] getEmptyPin();

    public abstract String getStorageKey();

    @Override
    public boolean isLockActive() {
        return pinChanged;
    }

    @Override
    public boolean isLockSettingEnabled() {
        byte[] bArr = pin;
        byte[] bArr2 = null;
        if (bArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            bArr = null;
        }
        byte[] bArr3 = defaultPin;
        if (bArr3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPin");
        } else {
            bArr2 = bArr3;
        }
        // True whenever the record is anything but the default marker, such as after a hash has
        // been set or loaded.
        return !Arrays.equals(bArr, bArr2);
    }

    @Override
    public void setLockSettingEnabled(boolean z) {
        locked = z;
    }

    @Override
    public void setLockSettingChecked(boolean z) {
        pinChanged = z;
    }

    @Override
    public boolean isBiometricEnabledState() {
        return pinVerified;
    }

    public void setPinVerified(boolean z) {
        pinVerified = z;
    }

    @Override
    public boolean isPatternEnabled() {
        byte[] bArr = pin;
        byte[] bArr2 = null;
        if (bArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            bArr = null;
        }
        byte[] bArr3 = emptyPin;
        if (bArr3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPin");
        } else {
            bArr2 = bArr3;
        }
        // True when the record is the empty marker, as right after showLockSettings.
        return Arrays.equals(bArr, bArr2);
    }

    @Override
    public boolean isPinEnabledState() {
        return locked;
    }

    @Override
    public void setPinCode(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // Uses the same hashing as checkPinCode, so a later check with the same code matches byte
        // for byte.
        String encodedPin = CryptoUtils.getSHA256(pinCode);
        Intrinsics.checkNotNullExpressionValue(encodedPin, "getSHA256(...)");
        byte[] bytes = encodedPin.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        pin = bytes;
    }

    @Override
    public boolean checkPinCode(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        String encodedPin = CryptoUtils.getSHA256(pinCode);
        Intrinsics.checkNotNullExpressionValue(encodedPin, "getSHA256(...)");
        byte[] encodedPinBytes = encodedPin.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(encodedPinBytes, "getBytes(...)");
        byte[] savedPin = pin;
        if (savedPin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            savedPin = null;
        }
        // Compares hash bytes in memory only and needs loadPin or setPinCode to have set pin
        // first.
        return Arrays.equals(encodedPinBytes, savedPin);
    }

    @Override
    public void refreshLockSettings() {
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        String storageKey = getStorageKey();
        byte[] bArr = pin;
        if (bArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            bArr = null;
        }
        // Persists whatever record is in memory, including the empty marker.
        keyValueStorage.putBytes(storageKey, bArr);
    }

    @Override
    public void showLockSettings() {
        byte[] bArr = emptyPin;
        if (bArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPin");
            bArr = null;
        }
        pin = bArr;
    }

    public void loadPin() {
        defaultPin = getDefaultPin();
        emptyPin = getEmptyPin();
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        String storageKey = getStorageKey();
        byte[] bArr = defaultPin;
        if (bArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPin");
            bArr = null;
        }
        // With no stored entry, the default marker becomes the record.
        byte[] bytes = keyValueStorage.getBytes(storageKey, bArr);
        pin = bytes;
        if (bytes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pin");
            bytes = null;
        }
        byte[] bArr2 = emptyPin;
        if (bArr2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPin");
            bArr2 = null;
        }
        // The flags are derived only after pin is set; locked and pinVerified are always reset to
        // false on load.
        setLockSettingChecked(!Arrays.equals(bytes, bArr2));
        setLockSettingEnabled(false);
        setPinVerified(false);
    }

}
