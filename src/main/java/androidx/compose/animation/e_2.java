package androidx.compose.animation;

import q3.r_2;

import r.e4_2;
import r.h0_2;

import ru.p_2;

public abstract class e_2 {
    // Sentinel size with both halves at Integer.MIN_VALUE; d() checks a size against it
    private static final long a = r_2.c(4294967295L & (long) Integer.MIN_VALUE | ((long) Integer.MIN_VALUE << 32));

    public static final v1.m_2 a(v1.m_2 modifier, h0_2 animationSpec, p_2 listener) {
        return z1.g_2.b(modifier).f(new SizeAnimationModifierElement(animationSpec, v1.e_2.a.o(), listener));
    }

    /**
     * Bit 0 of defaultsMask replaces animationSpec with the r.l_2.j default. Bit 1 clears the
     * listener. marker is never read.
     */
    public static v1.m_2 b(v1.m_2 modifier, h0_2 animationSpec, p_2 listener, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            animationSpec = r.l_2.j(0.0f, 400.0f, r_2.b(e4_2.f(r_2.b)), 1, null);
        }
        if ((defaultsMask & 2) != 0) {
            listener = null;
        }
        return a(modifier, animationSpec, listener);
    }

    public static final long c() {
        return a;
    }

    /**
     * True for any size except the sentinel, including 0×0.
     */
    public static final boolean d(long size) {
        return !r_2.e(size, a);
    }
}
