/*
 * Draws a three-segment strength bar. An integer score is turned into a count of filled segments
 * and a color, and a remembered lambda hands both to a horizontal lazy list whose items are drawn
 * by StrengthSegmentContent. The composable folds per-parameter change flags into a dirty mask,
 * skips its body when nothing changed, and registers a restart lambda that calls back into itself
 * with the resolved arguments. The four colors are read from AppColors once, when the class
 * initializes.
 */
package app.talletia;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.graphics.Color;

import kotlin.Pair;
import kotlin.Unit;

import palette.AppColors;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;

public abstract class PasswordStrengthIndicatorKt {
    /**
     * Segment colors for the no-score, weak, medium and strong cases; all four are set in the
     * static initializer and never reassigned.
     */
    private static final long defaultColor;
    private static final long weakColor;
    private static final long mediumColor;
    private static final long strongColor;

    /**
     * Bit 0 of defaultsIntValue marks strength as omitted and bit 1 marks modifier as omitted;
     * omitted values become -1 and Modifier.Companion. In the changed mask each parameter has a
     * three-bit slot, where 4 means changed, 2 means unchanged and 6 is set for a defaulted
     * argument.
     */
    public static final void PasswordStrengthIndicator(int strength, Modifier modifier, Composer composer, int changed, int defaultsIntValue) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1828405416);
        int strengthDefault = defaultsIntValue & 1;
        if (strengthDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(strength) ? 4 : 2);
        }
        int modifierDefault = defaultsIntValue & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each slot. It equals 18 only when both arguments
        // are reported unchanged and no restart is forced, and only then may the composer skip the
        // body.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (strengthDefault != 0) {
                strength = -1;
            }
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1828405416, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthIndicator (PasswordStrengthIndicator.kt:32)");
            }
            // Maps the strength score to the number of filled segments and their color.
            Pair pair = (strength < 0 || strength >= 3) ? (3 > strength || strength >= 4) ? (4 > strength || strength > Integer.MAX_VALUE) ? new Pair(0, bridges.UiGraphicsBridges.box(defaultColor)) : new Pair(3, bridges.UiGraphicsBridges.box(strongColor)) : new Pair(2, bridges.UiGraphicsBridges.box(mediumColor)) : new Pair(1, bridges.UiGraphicsBridges.box(weakColor));
            // Tracing the nested conditions: scores 0 to 2 give one weak segment, 3 gives two
            // medium segments, and 4 or more gives three strong ones. Any negative score,
            // including the default -1, gives zero segments with the fallback color.
            int filledCount = ((Number) pair.component1()).intValue();
            long color = bridges.UiGraphicsBridges.unbox((Color) pair.component2());
            Arrangement.HorizontalOrVertical arrangement = bridges.FoundationLayoutBridges.spacedBy(Arrangement.INSTANCE, 10);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The row fills the width allowed by the caller's modifier and has height 4; each
            // segment sizes itself as a fraction of this row.
            Modifier rowModifier = bridges.FoundationLayoutBridges.height(FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0f, 1, null), 4);
            restartComposer.startReplaceGroup(-1633490746);
            // The item lambda is rebuilt only when the filled count or the color changes. For
            // example, a score moving from 3 to 4 changes both (2 to 3 segments, medium to strong)
            // and yields a new lambda, while an unchanged pair reuses the cached one.
            boolean invalid = restartComposer.changed(filledCount) | restartComposer.changed(color);
            Object cached = restartComposer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = (Function1) scope -> buildStrengthItems(filledCount, color, (LazyListScope) scope);
                restartComposer.updateRememberedValue(cached);
            }
            Function1 function1 = (Function1) cached;
            restartComposer.endReplaceGroup();
            // Only the modifier, arrangement, vertical alignment and item lambda are supplied; the
            // null and false slots fall back to LazyRow's defaults through the mask 462.
            LazyDslKt.LazyRow(rowModifier, null, null, false, arrangement, verticalAlignment, null, false, null, function1, restartComposer, 221184, 462);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When a restart scope is returned, it gets a lambda that recomposes with the already
        // resolved strength and modifier and the original masks.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            int finalStrength = strength;
            Modifier finalModifier = modifier;
            scopeUpdate.updateScope((nextComposer, flags) -> recomposePasswordStrengthIndicator(finalStrength, finalModifier, changed, defaultsIntValue, nextComposer, flags));
        }
    }

    private static final Unit buildStrengthItems(int filledCount, long color, LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        // Always exactly three items, each keyed by its index and with no content type. Each item
        // is drawn by a StrengthSegmentContent that holds the current count and color.
        lazyListScope.items(3, index -> itemKey(index), index -> null, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1624003924, true, new StrengthSegmentContent(filledCount, color)));
        return Unit.INSTANCE;
    }

    private static final Object itemKey(int it) {
        return Integer.valueOf(it);
    }

    private static final Unit recomposePasswordStrengthIndicator(int strength, Modifier modifier, int changed, int defaultsIntValue, Composer composer, int flags) {
        // Setting bit 0 makes the masked check in PasswordStrengthIndicator differ from 18, so a
        // restarted call never skips.
        PasswordStrengthIndicator(strength, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsIntValue);
        return Unit.INSTANCE;
    }

    static {
        // Read once at class initialization, so PasswordStrengthIndicator uses these cached values
        // rather than calling AppColors on each composition.
        defaultColor = AppColors.getInactiveColor();
        weakColor = AppColors.getWeakColor();
        mediumColor = AppColors.getMediumColor();
        strongColor = AppColors.getStrongColor();
    }
}
