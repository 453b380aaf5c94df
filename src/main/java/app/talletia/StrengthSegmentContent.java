package app.talletia;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;

import b0.e_2;

import du.Unit;

import g0.g_2;

import palette.PaletteColors;

import q3.h_2;

import ru.Function4;

import su.Intrinsics;

/**
 * Draws one segment of the three-part strength bar; index is the segment position and filledCount
 * decides whether it takes the active color.
 */
final class StrengthSegmentContent implements Function4 {
    final int $filledCount;
    final long $activeColor;

    StrengthSegmentContent(int filledCount, long activeColor) {
        this.$filledCount = filledCount;
        this.$activeColor = activeColor;
    }

    public final void drawStrengthSegment(e_2 items, int index, Composer composer, int flags) {
        int dirty;
        Intrinsics.f(items, "$this$items");
        if ((flags & 6) == 0) {
            dirty = flags | (composer.V(items) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // Skips drawing only when both items and index are unchanged and the composer allows
        // skipping.
        if ((dirty & 147) != 146 || !composer.i()) {
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.b0(1624003924, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthIndicator.<anonymous>.<anonymous>.<anonymous> (PasswordStrengthIndicator.kt:62)");
            }
            // Each segment takes a third of the row width with a fixed height of 4, so three
            // segments fill the row between the 10-unit gaps.
            v1.m_2 segmentModifier = items.b(e0_2.i(v1.m_2.a_5, h_2.k(4)), 0.33333334f);
            g0.f_2 shape = g_2.c(h_2.k(3));
            // Segments up to the filled count use the strength color, the rest stay inactive.
            long segmentColor = index < this.$filledCount ? this.$activeColor : PaletteColors.getInactiveColor();
            androidx.compose.foundation.layout.h_2.b(androidx.compose.foundation.b_2.c(segmentModifier, segmentColor, shape), composer, 0);
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.a0();
                return;
            }
            return;
        }
        composer.M();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        drawStrengthSegment((e_2) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.a;
    }
}
