package androidx.compose.animation;

import androidx.compose.ui.layout.v_2;

import du.Unit;

import q3.n_2;
import q3.r_2;
import q3.t_2;

import su.u_2;

import ru.Function1;

final class b_2$a extends u_2 implements Function1 {
    final v_2[] val$a;
    final b_2 val$b;
    final int val$c;
    final int val$d;

    /**
     * Each placed child gets the offset computed from its own size inside the width×height box.
     * Direction is always left-to-right, and null slots are skipped.
     */
    public final void c(v_2.a_2 placementScope) {
        v_2[] placeables = this.val$a;
        b_2 policy = this.val$b;
        int width = this.val$c;
        int height = this.val$d;
        int length = placeables.length;
        for (int index = 0; index < length; index++) {
            v_2 placeable = placeables[index];
            if (placeable != null) {
                long size = r_2.c(((long) placeable.R0() << 32) | (placeable.H0() & 4294967295L));
                // Both sizes pack width in the high 32 bits and height in the low 32, masked so
                // the height stays non-negative.
                long offset = policy.f().g().a(size, r_2.c(((long) width) << 32 | (height & 4294967295L)), t_2.Ltr);
                v_2.a_2.D(placementScope, placeable, n_2.k(offset), n_2.l(offset), 0.0f, 4, null);
            }
        }
    }

    @Override
    public Object invoke(Object scope) {
        this.c((v_2.a_2) scope);
        return Unit.a;
    }

    b_2$a(v_2[] placeables, b_2 policy, int width, int height) {
        super(1);
        this.val$a = placeables;
        this.val$b = policy;
        this.val$c = width;
        this.val$d = height;
    }
}
