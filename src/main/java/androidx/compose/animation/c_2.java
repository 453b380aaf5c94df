package androidx.compose.animation;

import r.i2_2;

/**
 * Forwards both calls unchanged to the wrapped delegate and keeps no state of its own.
 */
final class c_2 implements q.b_2, q.e_2 {
    private final q.e_2 b;

    public c_2(q.e_2 delegate) {
        this.b = delegate;
    }

    @Override
    public v1.m_2 b(v1.m_2 modifier, h_2 enter, j_2 exit, String label) {
        return this.b.b(modifier, enter, exit, label);
    }

    @Override
    public i2_2 c() {
        return this.b.c();
    }
}
