/*
 * Places the children measured by b_2 once the layout is built. When invoked with a placement
 * scope, it walks the captured placeables and places each non-null one at an offset taken from the
 * content alignment of b_2's scope. The placeables array, the policy and the container width and
 * height are captured at construction, so the alignment is read at placement time rather than at
 * measure time.
 */
package androidx.compose.animation;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class b_2$a extends Lambda implements Function1 {
    final Placeable[] val$a;
    final b_2 val$b;
    final int val$c;
    final int val$d;

    public final void c(Placeable.a_2 placementScope) {
        Placeable[] placeables = this.val$a;
        b_2 policy = this.val$b;
        int width = this.val$c;
        int height = this.val$d;
        int length = placeables.length;
        for (int index = 0; index < length; index++) {
            Placeable placeable = placeables[index];
            if (placeable != null) {
                // Sizes are packed with width in the upper 32 bits and height in the lower 32, so
                // a 100x60 child gives (100L << 32) | 60. The mask stops a negative height from
                // filling the upper half.
                long size = (((long) placeable.getWidth() << 32) | (placeable.getHeight() & 4294967295L));
                // The layout direction passed here is always Ltr.
                long offset = policy.f().getContentAlignment().a(size, (((long) width) << 32 | (height & 4294967295L)), LayoutDirection.Ltr);
                Placeable.a_2.D(placementScope, placeable, IntOffset.k(offset), IntOffset.l(offset), 0.0f, 4, null);
            }
        }
    }

    @Override
    public Object invoke(Object scope) {
        this.c((Placeable.a_2) scope);
        return Unit.INSTANCE;
    }

    b_2$a(Placeable[] placeables, b_2 policy, int width, int height) {
        // super(1) makes this a one-argument lambda, and that argument is the placement scope that
        // invoke casts.
        super(1);
        this.val$a = placeables;
        this.val$b = policy;
        this.val$c = width;
        this.val$d = height;
    }
}
