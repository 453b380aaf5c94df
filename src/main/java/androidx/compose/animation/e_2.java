/*
 * Static helpers for a size-animation modifier. a() clips the modifier to its bounds and then
 * appends a SizeAnimationModifierElement anchored at top start, carrying the given spec and
 * listener. b() fills in defaults chosen by a bit mask and then calls a(). c() exposes a sentinel
 * size and d() tests a size against it.
 */
package androidx.compose.animation;

import androidx.compose.ui.unit.IntSize;

import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.functions.Function2;

public abstract class e_2 {
    // Sentinel size with both halves at Integer.MIN_VALUE; d() checks a size against it
    private static final long a = (4294967295L & (long) Integer.MIN_VALUE | ((long) Integer.MIN_VALUE << 32));

    public static final androidx.compose.ui.Modifier a(androidx.compose.ui.Modifier modifier, FiniteAnimationSpec animationSpec, Function2 listener) {
        return androidx.compose.ui.draw.ClipKt.clipToBounds(modifier).then(new SizeAnimationModifierElement(animationSpec, androidx.compose.ui.Alignment.Companion.getTopStart(), listener));
    }

    /**
     * Bit 0 of defaultsMask replaces animationSpec with the androidx.compose.animation.core.AnimationSpecKt.j default. Bit 1 clears the
     * listener. marker is never read.
     */
    public static androidx.compose.ui.Modifier b(androidx.compose.ui.Modifier modifier, FiniteAnimationSpec animationSpec, Function2 listener, int defaultsMask, Object marker) {
        // A defaultsMask of 3 applies both defaults and gives the default spring with no listener.
        // A mask of 0 keeps both arguments as passed.
        if ((defaultsMask & 1) != 0) {
            animationSpec = androidx.compose.animation.core.AnimationSpecKt.spring$default(0.0f, 400.0f, IntSize.b(VisibilityThresholdsKt.getVisibilityThreshold(IntSize.Companion)), 1, null);
        }
        if ((defaultsMask & 2) != 0) {
            listener = null;
        }
        return a(modifier, animationSpec, listener);
    }

    public static final long c() {
        // The packed value is 0x8000000080000000.
        return a;
    }

    public static final boolean d(long size) {
        // Returns true unless IntSize.e matches the size against the sentinel.
        return !IntSize.e(size, a);
    }
}
