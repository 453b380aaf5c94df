/*
 * Draws a decorative backdrop inside a Box. It adds a child Box sized to its parent and painted
 * with a two-color linear gradient inside a thin border, both with the same rounded shape. The
 * three colors are fixed ARGB values built once in the static initializer. Because it extends
 * BoxScope, it can only be called from a Box's content, and it uses the same skip and restart
 * pattern as the other composables.
 */
package app.talletia;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.draw.AlphaKt;

public abstract class WelcomeAccentCardKt {
    private static final long borderColor;
    private static final long gradientStartColor;
    private static final long gradientEndColor;

    /**
     * The receiver has its own flag in bit 31 of defaultsIntValue, and bit 0 marks the modifier as
     * omitted, in which case it becomes Modifier.Companion.
     */
    public static final void WelcomeAccentCard(BoxScope boxScope, Modifier modifier, Composer composer, int changed, int defaultsIntValue) {
        int dirty;
        Intrinsics.checkNotNullParameter(boxScope, "<this>");
        Composer restartComposer = composer.startRestartGroup(59640930);
        if ((defaultsIntValue & (-2147483648)) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(boxScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultsIntValue & 1;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Skips the body when the receiver and modifier are reported unchanged and no restart is
        // forced.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(59640930, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeAccentCard (WelcomeAccentCard.kt:28)");
            }
            // Alpha 0.4 comes after the border in the chain, so the translucency applies to the
            // gradient background added next and not to the border of width 1 drawn around it.
            Modifier cardModifier = AlphaKt.alpha(bridges.FoundationBridges.border(modifier, 1, borderColor, bridges.FoundationShapeBridges.RoundedCornerShape(15)), 0.4f);
            // A second shape with the same radius 15 makes the background's corners match the
            // border.
            androidx.compose.foundation.shape.RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(15);
            // matchParentSize sizes the box to the parent Box after its other children are
            // measured, so the card never changes the parent's size. Mask 14 leaves the gradient's
            // start, end and tile mode at their defaults.
            androidx.compose.foundation.layout.BoxKt.Box(boxScope.matchParentSize(bridges.FoundationBridges.background$default(cardModifier, bridges.UiGraphicsBridges.linearGradient$default(Brush.Companion, CollectionsKt.listOf(new Color[]{bridges.UiGraphicsBridges.box(gradientStartColor), bridges.UiGraphicsBridges.box(gradientEndColor)}), 0L, 0L, 0, 14, null), shape, 0.0f, 4, null)), restartComposer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Modifier finalModifier = modifier;
            scopeUpdate.updateScope((nextComposer, flags) -> recomposeWelcomeAccentCard(boxScope, finalModifier, changed, defaultsIntValue, nextComposer, flags));
        }
    }

    private static final Unit recomposeWelcomeAccentCard(BoxScope boxScope, Modifier modifier, int changed, int defaultsIntValue, Composer composer, int flags) {
        // Bit 0 forces the restarted call past the skip check.
        WelcomeAccentCard(boxScope, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsIntValue);
        return Unit.INSTANCE;
    }

    static {
        // Fixed colors built from literal ARGB values rather than taken from AppColors.
        borderColor = ColorKt.Color(2519610196L);
        gradientStartColor = ColorKt.Color(1716350633);
        gradientEndColor = ColorKt.Color(4278983224L);
    }
}
