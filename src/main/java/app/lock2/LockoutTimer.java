/*
 * Tracks failed unlock attempts and a lock stamp on the boot-relative SystemClock.elapsedRealtime
 * clock, saving both as UTF-8 decimal strings in KeyValueStorage. endSession records one failure
 * and stamps the current time, startSession clears both, and load restores them. The count and
 * stamp are static fields, so every instance and the Companion share one state. The Companion
 * derives the unlock time as the stamp plus a Fibonacci number of minutes chosen by the fail
 * count, and isLocked, getLockTime and getSessionTime all read that derived time.
 */
package app.lock2;

import android.os.SystemClock;

import java.nio.charset.Charset;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

import numbers.NumberParser;

import storage.KeyValueStorage;

public final class LockoutTimer implements LockSessionState {

    public static final Companion Companion = new Companion(null);
    /**
     * Failures recorded since the last startSession; static, so all instances and the Companion
     * see one value.
     */
    private static int failCount;
    /**
     * elapsedRealtime value at the latest failure, or 0 once cleared; the unlock time is this plus
     * the delay, not this value alone.
     */
    private static long lockedUntil;
    private final KeyValueStorage keyValueStorage;

    public LockoutTimer(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    public static final int getFailCount() {
        return failCount;
    }

    public static final long getLockedUntil() {
        return lockedUntil;
    }

    @Override
    public boolean isLocked() {
        // With failCount 0 the delay is 0, so after startSession resets the stamp to 0 this is
        // false.
        return SystemClock.elapsedRealtime() < Companion.getUnlockTime(Companion);
    }

    @Override
    public long getLockTime() {
        // Reduces to the current delay in milliseconds and does not depend on the clock: failCount
        // 3 gives 3 * 60000 = 180000.
        return Companion.getUnlockTime(Companion) - lockedUntil;
    }

    @Override
    public void startSession() {
        // Each reset value is written to storage straight away, so a later load sees the cleared
        // state.
        failCount = 0;
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        String valueOf = String.valueOf(failCount);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = valueOf.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.putBytes("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", bytes);
        lockedUntil = 0L;
        KeyValueStorage keyValueStorage2 = this.keyValueStorage;
        String valueOf2 = String.valueOf(lockedUntil);
        byte[] bytes2 = valueOf2.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        keyValueStorage2.putBytes("6C6F636B65645F74696D655F6B6579", bytes2);
    }

    @Override
    public void endSession() {
        // Each failure raises the count by one, which lengthens the next delay, and restarts the
        // wait from now; both values are stored right after they change.
        int count = failCount + 1;
        failCount = count;
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        String valueOf = String.valueOf(count);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = valueOf.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.putBytes("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", bytes);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        lockedUntil = elapsedRealtime;
        KeyValueStorage keyValueStorage2 = this.keyValueStorage;
        String valueOf2 = String.valueOf(elapsedRealtime);
        byte[] bytes2 = valueOf2.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        keyValueStorage2.putBytes("6C6F636B65645F74696D655F6B6579", bytes2);
    }

    @Override
    public long getSessionTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Remaining seconds, truncated by integer division: 90500 ms left gives 90. The result
        // reaches zero and then goes negative once the unlock time has passed.
        return (Companion.getUnlockTime(Companion) - elapsedRealtime) / 1000;
    }

    public void load() {
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        Charset charset = Charsets.UTF_8;
        byte[] bytes = "0".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // A missing entry falls back to "0". Integer.parseInt throws NumberFormatException on a
        // stored value that is not a plain integer, while the stamp below falls back to 0 instead.
        byte[] bytes2 = keyValueStorage.getBytes("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", bytes);
        failCount = Integer.parseInt(new String(bytes2, charset));
        KeyValueStorage keyValueStorage2 = this.keyValueStorage;
        byte[] bytes3 = "0".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
        byte[] bytes4 = keyValueStorage2.getBytes("6C6F636B65645F74696D655F6B6579", bytes3);
        lockedUntil = NumberParser.parseLongOrDefault(new String(bytes4, charset), 0L);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts at boot, so a stored stamp can be later than the current clock.
        // When that happens and failures are recorded, the stamp is cleared to 0 in memory and in
        // storage, leaving the unlock time equal to the delay alone; failCount is kept.
        if (failCount <= 0 || lockedUntil <= elapsedRealtime) {
            return;
        }
        lockedUntil = 0L;
        KeyValueStorage keyValueStorage3 = this.keyValueStorage;
        byte[] bytes5 = "0".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes5, "getBytes(...)");
        keyValueStorage3.putBytes("6C6F636B65645F74696D655F6B6579", bytes5);
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Static bridge through which the outer class reaches the private computation.
         */
        public static final long getUnlockTime(Companion companion) {
            return companion.computeUnlockTime();
        }

        private final long computeUnlockTime() {
            long lockTime = LockoutTimer.lockedUntil;
            int failCount = LockoutTimer.failCount;
            // Stamp 1000000 with failCount 2 gives 1000000 + 2 * 60000 = 1120000.
            return lockTime + (computeDelayMinutes(failCount) * 60000L);
        }

        // Delay grows along the Fibonacci sequence: 1, 2, 3, 5, 8, ... minutes
        private final int computeDelayMinutes(int n) {
            // No failures means no added delay.
            if (n <= 0) {
                return 0;
            }
            // Lazily generates pairs starting from (1,1), maps each to its second item and takes
            // index n-1, so n=1 gives 1 and n=4 gives 5.
            return ((Number) SequencesKt.elementAt(SequencesKt.map(SequencesKt.generateSequence(TuplesKt.to(1, 1), pair -> nextFibonacciPair(pair)), pair -> pairSecond(pair)), n - 1)).intValue();
        }

        private static final Pair<Integer, Integer> nextFibonacciPair(Pair<Integer, Integer> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Shift step: (a, b) becomes (b, a+b), e.g. (2,3) becomes (3,5).
            return TuplesKt.to(it.getSecond(), ((Number) it.getFirst()).intValue() + ((Number) it.getSecond()).intValue());
        }

        private static final int pairSecond(Pair<Integer, Integer> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return ((Number) it.getSecond()).intValue();
        }

    }

}
