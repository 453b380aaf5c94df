/*
 * Draws one segment of the strength bar as a Function4 item body for a lazy list. Given the item
 * scope and index, it renders a rounded box a third of the parent's width. The box takes the
 * active color when the index is below the filled count and the inactive color otherwise. Each
 * instance carries the count and color chosen by PasswordStrengthIndicator.
 */
package app.talletia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import palette.AppColors;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

final class StrengthSegmentContent implements Function4 {
    final int filledCount;
    final long activeColor;

    StrengthSegmentContent(int filledCount, long activeColor) {
        this.filledCount = filledCount;
        this.activeColor = activeColor;
    }

    public final void drawStrengthSegment(LazyItemScope items, int index, Composer composer, int flags) {
        int dirty;
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // Bits 1 to 2 of flags carry the item scope's state and bits 4 to 5 the index's state.
        // When the caller leaves a slot undecided, the composer is asked: 4 or 32 means changed, 2
        // or 16 means unchanged.
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(items) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags read 146 and the composer allows
        // skipping.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1624003924, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthIndicator.<anonymous>.<anonymous>.<anonymous> (PasswordStrengthIndicator.kt:62)");
            }
            // 0.33333334f is the float nearest to one third, so each of the three segments takes
            // about a third of the parent's width.
            androidx.compose.ui.Modifier segmentModifier = items.fillParentMaxWidth(bridges.FoundationLayoutBridges.height(androidx.compose.ui.Modifier.Companion, 4), 0.33333334f);
            androidx.compose.foundation.shape.RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(3);
            // Segments up to the filled count use the strength color, the rest stay inactive.
            long segmentColor = index < this.filledCount ? this.activeColor : AppColors.getInactiveColor();
            // With filledCount 2, indices 0 and 1 take the active color and index 2 the inactive
            // one; with filledCount 0, all three segments are inactive.
            androidx.compose.foundation.layout.BoxKt.Box(bridges.FoundationBridges.background(segmentModifier, segmentColor, shape), composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        drawStrengthSegment((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
