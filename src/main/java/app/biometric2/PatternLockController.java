/*
 * Keeps the lock pattern as the UTF-8 bytes of a hash and loads it from and saves it to
 * KeyValueStorage under one fixed key. It answers the LockStateListener queries from that pattern
 * plus three in-memory flags. initPattern must run first: it sets pattern and emptyPattern, and
 * the methods that read pattern throw UninitializedPropertyAccessException before that. setPattern
 * and clearLockInput change only the in-memory pattern, and onUnlocked writes it back to storage.
 * Matching hashes the entered cells with PatternCodec.hashPattern and compares the bytes.
 */
package app.biometric2;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Charsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sync.crypto.CryptoUtils;

import storage.KeyValueStorage;

import app.lock2.LockStateListener;

import com.server.auditor.ssh.client.pincode.pattern.widget.PatternCodec;

public final class PatternLockController implements LockStateListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Default that storage returns when the key holds nothing; isLockEnabled treats a pattern
     * equal to it as no lock.
     */
    private static final byte[] EMPTY_PATTERN_HASH = {-11, -2, -8, -2};
    public static final int PATTERN_LENGTH = 8;
    /**
     * Bytes of the SHA-1 text of a fixed string, built in initPattern; clearLockInput installs it
     * as the pattern to mean cleared.
     */
    private byte[] emptyPattern;
    private byte[] pattern;
    private boolean patternLockEnabled;
    /**
     * Written by setPatternVisible and read by isPinSet; patternVisible is the flag that setLocked
     * writes.
     */
    private boolean patternRequired;
    private boolean patternVisible;
    private final KeyValueStorage storage;

    public PatternLockController(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.storage = keyValueStorage;
    }

    public void initPattern() {
        String sha1 = CryptoUtils.getSHA1("disabled_lock_pattern");
        Intrinsics.checkNotNullExpressionValue(sha1, "getSHA1(...)");
        byte[] bytes = sha1.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        this.emptyPattern = bytes;
        this.pattern = this.storage.getBytes("70696E5F73637265656E5F6C6F636B5F636F6465", EMPTY_PATTERN_HASH);
        byte[] storedPattern = this.pattern;
        byte[] emptyPatternValue = null;
        if (storedPattern == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pattern");
            storedPattern = null;
        }
        byte[] currentEmptyPattern = this.emptyPattern;
        if (currentEmptyPattern == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPattern");
        } else {
            emptyPatternValue = currentEmptyPattern;
        }
        // patternRequired becomes true unless the stored pattern equals emptyPattern; after a
        // cleared pattern was saved by onUnlocked, it comes back false.
        setPatternVisible(!Arrays.equals(storedPattern, emptyPatternValue));
        // Every init starts unlocked, so isLockScreenShown stays false until setLocked(true).
        setLocked(false);
    }

    @Override // app.lock2.LockStateListener
    public boolean isPatternMatching(List patternCells) {
        Intrinsics.checkNotNullParameter(patternCells, "patternCells");
        String patternHash = PatternCodec.hashPattern(patternCells);
        Intrinsics.checkNotNullExpressionValue(patternHash, "patternToSha1(...)");
        byte[] bytes = patternHash.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] currentPattern = this.pattern;
        if (currentPattern == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pattern");
            currentPattern = null;
        }
        // Arrays.equals compares contents, so a separate array holding the same hash text still
        // matches.
        return Arrays.equals(currentPattern, bytes);
    }

    public boolean isPatternVisible() {
        return this.patternVisible;
    }

    @Override // app.lock2.LockStateListener
    public void setPattern(List patternCells) {
        Intrinsics.checkNotNullParameter(patternCells, "patternCells");
        String patternHash = PatternCodec.hashPattern(patternCells);
        Intrinsics.checkNotNullExpressionValue(patternHash, "patternToSha1(...)");
        byte[] bytes = patternHash.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Only memory changes here; the new pattern is lost unless onUnlocked later writes it to
        // storage.
        this.pattern = bytes;
    }

    public void setPatternLockEnabled(boolean enabled) {
        this.patternLockEnabled = enabled;
    }

    @Override // app.lock2.LockStateListener
    public void setPatternVisible(boolean visible) {
        this.patternRequired = visible;
    }

    @Override // app.lock2.LockStateListener
    public boolean isPinSet() {
        return this.patternRequired;
    }

    @Override // app.lock2.LockStateListener
    public boolean isPatternSet() {
        // True when the lock is enabled but not locked: with patternLockEnabled true and
        // patternVisible false this returns true and isLockScreenShown returns false.
        return isBiometricOn() && !isPatternVisible();
    }

    @Override // app.lock2.LockStateListener
    public boolean isBiometricOn() {
        return this.patternLockEnabled;
    }

    @Override // app.lock2.LockStateListener
    public boolean isLockEnabled() {
        byte[] currentPattern = this.pattern;
        if (currentPattern == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pattern");
            currentPattern = null;
        }
        // False when nothing is stored (EMPTY_PATTERN_HASH) and after clearLockInput sets the
        // emptyPattern hash.
        return !Arrays.equals(currentPattern, EMPTY_PATTERN_HASH) && !Arrays.equals(currentPattern, this.emptyPattern);
    }

    @Override // app.lock2.LockStateListener
    public boolean isLockScreenShown() {
        // While the lock is enabled this is the opposite of isPatternSet; both are false when
        // patternLockEnabled is false.
        return isBiometricOn() && isPatternVisible();
    }

    @Override // app.lock2.LockStateListener
    public void onUnlocked() {
        KeyValueStorage keyValueStorage = this.storage;
        byte[] currentPattern = this.pattern;
        if (currentPattern == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pattern");
            currentPattern = null;
        }
        // Persists whatever pattern is in memory, including emptyPattern after clearLockInput,
        // under the same key initPattern reads.
        keyValueStorage.putBytes("70696E5F73637265656E5F6C6F636B5F636F6465", currentPattern);
    }

    @Override // app.lock2.LockStateListener
    public void clearLockInput() {
        byte[] currentEmptyPattern = this.emptyPattern;
        if (currentEmptyPattern == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyPattern");
            currentEmptyPattern = null;
        }
        this.pattern = currentEmptyPattern;
        // Clearing also unlocks, so isLockScreenShown turns false at once.
        setLocked(false);
    }

    @Override // app.lock2.LockStateListener
    public void setLocked(boolean locked) {
        this.patternVisible = locked;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
