/*
 * Keeps the app-lock state in the key-value storage: a salted boolean flag, read as true when
 * missing, and the time of the last unlock as decimal milliseconds. onAppStarted and
 * onAppForeground refresh the unlock time while the flag is false. When the flag is true,
 * onAppForeground hands over to checkLockState, which compares the elapsed time with the stored
 * timeout and either opens the pin screen or stores the flag as false. Whether a lock is
 * configured at all is decided by comparing the stored pin, 6-digit pin and pattern with hashes of
 * fixed "disabled" strings.
 */
package app.lock2;

import android.content.Context;
import android.content.Intent;
import app.di.RepositoryProvider;
import app.helpers.NetworkConnectivity;
import app.sync.crypto.CryptoUtils;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.pincode.PinScreenActivity;
import java.util.Arrays;
import kotlin.text.Charsets;
import kotlin.Unit;
import numbers.NumberParser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;

/**
 * Decides when the app has to show the pin screen and keeps the lock flag and unlock time up to date.
 */
public final class AppLockManager {

    public static final Companion Companion = new Companion(null);

    /**
     * Fallback arrays are passed to getBytes so that a missing value is read as a known array
     * rather than as null. Each check uses its own array.
     */
    private static final byte[] pinIntentDefault = {-1, -2, -3};

    private static final byte[] pinCodeDefault = {-1, -1, -1, -1};

    private static final byte[] pinLength6Default = {-1, -2, -3, -3, -2, -1};

    private static final byte[] pinLength6Fallback = {-1, -1, -1, -1, -1, -1};

    private static final byte[] patternDefault = {-2, -1, -3};

    private static final byte[] patternFallback = {-2, -2, -2, -2, -3};

    /**
     * Called back with the connectivity result. Online starts the profile and bulk sync, while
     * offline only sets the sync status to "offline". It returns Unit so it can serve as the
     * lambda's result.
     */
    private static final Unit applyOnlineState(boolean isConnected) {
        if (isConnected) {
            RepositoryProvider.getInstance().getSyncServiceHelper().startProfileAndBulkSync();
        } else {
            TermiusStorage.getInstance().getSyncStatusStore().setValue("offline");
        }

        return Unit.INSTANCE;
    }

    /**
     * Stores the flag as false, the unlocked state, and stamps the unlock time with now, which
     * restarts the timeout window.
     */
    private static final void markLocked(KeyValueStorage keyValueStorage) {
        byte[] bytes = LockHashes.buildSaltedKey(false, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.putBytes("6170705F6C6F636B6564", bytes);

        keyValueStorage.putBytes("6170705F756E6C6F636B5F74696D65", String.valueOf(System.currentTimeMillis()).getBytes(Charsets.UTF_8));
    }

    /**
     * Stores the flag as true before launching the pin screen from the application context.
     * NEW_TASK is required because that context is not an activity, and CLEAR_TOP closes any
     * activities above an already running pin screen.
     */
    private static final void lockAndOpenPinScreen(KeyValueStorage keyValueStorage, Context context) {
        byte[] bytes = LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.putBytes("6170705F6C6F636B6564", bytes);
        Intent intent = new Intent(context.getApplicationContext(), PinScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("pin_screen_action_enter");
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * True when the stored pattern is not the SHA-1 of the disabled marker, or when nothing is
     * stored and the fallback came back. A missing pattern therefore counts as changed.
     */
    private final boolean isPatternChanged(KeyValueStorage keyValueStorage) {
        byte[] storedPattern = keyValueStorage.getBytes("70696E5F73637265656E5F6C6F636B5F636F6465", patternFallback);

        String sha1 = CryptoUtils.getSHA1("disabled_lock_pattern");
        Intrinsics.checkNotNullExpressionValue(sha1, "getSHA1(...)");
        byte[] bytes = sha1.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

        return !Arrays.equals(storedPattern, bytes) || Arrays.equals(storedPattern, patternFallback);
    }

    /**
     * Same rule as the pattern check, against the SHA-256 of the 4-digit pin's disabled marker.
     */
    private final boolean isPinCodeChanged(KeyValueStorage keyValueStorage) {
        byte[] storedPin = keyValueStorage.getBytes("70696E5F73637265656E5F696E74656E745F636F6465", pinCodeDefault);

        String sha256 = CryptoUtils.getSHA256("disabled_pin_code");
        Intrinsics.checkNotNullExpressionValue(sha256, "getSHA256(...)");
        byte[] bytes = sha256.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

        return !Arrays.equals(storedPin, bytes) || Arrays.equals(storedPin, pinCodeDefault);
    }

    /**
     * Same rule again, for the 6-digit pin.
     */
    private final boolean isPinLength6Changed(KeyValueStorage keyValueStorage) {
        byte[] storedPin = keyValueStorage.getBytes("365F6C656E6774685F70696E5F636F6465", pinLength6Fallback);

        String sha256 = CryptoUtils.getSHA256("disabled_pin_code_6_length");
        Intrinsics.checkNotNullExpressionValue(sha256, "getSHA256(...)");
        byte[] bytes = sha256.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

        return !Arrays.equals(storedPin, bytes) || Arrays.equals(storedPin, pinLength6Fallback);
    }

    public final void checkLockState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        long currentTimeMillis = System.currentTimeMillis();

        // The timeout is read as a decimal string and falls back to "0" when missing.
        byte[] storedTimeout = keyValueStorage.getBytes("70696E5F636F64655F74696D65", "0".getBytes(Charsets.UTF_8));

        int lockTimeout = Integer.valueOf(String.valueOf(NumberParser.parseLongOrDefault(new String(storedTimeout, Charsets.UTF_8), 0L))).intValue();

        byte[] bytes = LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // A missing flag reads as true, so a first run is treated as locked.
        byte[] storedFlag = keyValueStorage.getBytes("6170705F6C6F636B6564", bytes);

        boolean lockedFlag = LockHashes.parseSaltedFlag(new String(storedFlag, Charsets.UTF_8), "6170705F6C6F636B6564", true);

        byte[] storedUnlockTime = keyValueStorage.getBytes("6170705F756E6C6F636B5F74696D65", "0".getBytes(Charsets.UTF_8));

        // The timeout is stored in minutes.
        long unlockDeadline = lockTimeout * 60000L + NumberParser.parseLongOrDefault(new String(storedUnlockTime, Charsets.UTF_8), 0L);
        // Worked example: a timeout of 5 and an unlock time of 1,000,000 give a deadline of
        // 1,300,000 ms. The sync check runs on every call, before any lock decision, whenever the
        // user is logged in with sync on.
        if (TermiusStorage.getInstance().isLoggedIn() && TermiusStorage.getInstance().isSyncEnabled()) {
            NetworkConnectivity.checkConnectivity(isConnected -> applyOnlineState(isConnected));
        }

        // The lock is skipped only when the flag is false, this is not a cold start and now is
        // before the deadline. With the numbers above, now at 1,200,000 just restarts the window,
        // while 1,400,000 falls through to the settings check.
        if (!lockedFlag && !TermiusApplication.isColdStart() && currentTimeMillis < unlockDeadline) {
            markLocked(keyValueStorage);
            return;
        }

        Intrinsics.checkNotNull(keyValueStorage);
        // Only a configured pin, 6-digit pin or pattern can lead to the pin screen.
        if (isLockSettingsChanged(keyValueStorage)) {
            // A timeout value of 31 never opens the pin screen.
            if (!Intrinsics.areEqual(String.valueOf(lockTimeout), "31")) {
                lockAndOpenPinScreen(keyValueStorage, context);
                return;
            } else {
                markLocked(keyValueStorage);
                return;
            }
        }
        // No lock is configured, so the flag is stored as false and the timeout window restarts.
        markLocked(keyValueStorage);
    }

    public final boolean isLockSettingsChanged(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");

        // The checks short-circuit in the order pin, 6-digit pin, pattern; any one counting as
        // changed is enough.
        return isPinCodeChanged(keyValueStorage) || isPinLength6Changed(keyValueStorage) || isPatternChanged(keyValueStorage);
    }

    /**
     * A false flag means the app is unlocked, so coming to the foreground just moves the unlock
     * time to now. A true or missing flag runs the full check.
     */
    public final void onAppForeground(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();

        byte[] bytes = LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] storedFlag = keyValueStorage.getBytes("6170705F6C6F636B6564", bytes);
        boolean lockedFlag = LockHashes.parseSaltedFlag(new String(storedFlag, Charsets.UTF_8), "6170705F6C6F636B6564", true);

        if (!lockedFlag) {
            keyValueStorage.putBytes("6170705F756E6C6F636B5F74696D65", String.valueOf(System.currentTimeMillis()).getBytes(Charsets.UTF_8));
            return;
        }

        checkLockState(context);
    }

    public final void onAppStarted(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        // Nothing to do when pin code, 6-digit pin code and pattern are all disabled.
        byte[] storedPin = keyValueStorage.getBytes("70696E5F73637265656E5F696E74656E745F636F6465", pinIntentDefault);

        String pinHash = CryptoUtils.getSHA256("disabled_pin_code");
        Intrinsics.checkNotNullExpressionValue(pinHash, "getSHA256(...)");
        byte[] bytes = pinHash.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The checks nest so that the method returns early only when all three stored values equal
        // their disabled hashes. Missing values read as fallback arrays that differ from the ones
        // the change checks use.
        if (Arrays.equals(storedPin, bytes)) {
            byte[] storedPin6 = keyValueStorage.getBytes("365F6C656E6774685F70696E5F636F6465", pinLength6Default);
            String pin6Hash = CryptoUtils.getSHA256("disabled_pin_code_6_length");
            Intrinsics.checkNotNullExpressionValue(pin6Hash, "getSHA256(...)");
            byte[] bytes2 = pin6Hash.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            if (Arrays.equals(storedPin6, bytes2)) {
                byte[] storedPattern = keyValueStorage.getBytes("70696E5F73637265656E5F6C6F636B5F636F6465", patternDefault);
                String sha1 = CryptoUtils.getSHA1("disabled_lock_pattern");
                Intrinsics.checkNotNullExpressionValue(sha1, "getSHA1(...)");
                byte[] bytes3 = sha1.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                if (Arrays.equals(storedPattern, bytes3)) {
                    return;
                }
            }
        }

        byte[] bytes4 = LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
        byte[] storedFlag = keyValueStorage.getBytes("6170705F6C6F636B6564", bytes4);
        boolean lockedFlag = LockHashes.parseSaltedFlag(new String(storedFlag, Charsets.UTF_8), "6170705F6C6F636B6564", true);

        // With a lock configured, only a false flag records now as the unlock time; a true flag
        // leaves everything as it is.
        if (!lockedFlag) {
            keyValueStorage.putBytes("6170705F756E6C6F636B5F74696D65", String.valueOf(System.currentTimeMillis()).getBytes(Charsets.UTF_8));
        }
    }

    /**
     * Holds no state or members.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
