/*
 * Draws a text badge pinned to the top-end corner of its enclosing Box and lifted upward by half
 * its own measured height, so it sits across the Box's top edge. The height flows through one
 * remembered MutableState. An onGloballyPositioned callback writes half the height after layout,
 * and the lambda-based offset reads it at placement time. A restart scope registered at the end
 * lets Compose rerun only this function when the receiver or the text change.
 */
package app.ui.promo;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import androidx.compose.foundation.layout.BoxScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.material3.TextKt;

import palette.AppColors;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

public abstract class WelcomeShiftedBadgeKt {
    /**
     * Two input flag slots are tracked: bits 6 for the Box receiver and bits 48 for the text.
     */
    public static final void WelcomeShiftedBadge(BoxScope receiver, String text, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        // The restart group opened here must be closed by endRestartGroup, which also supplies the
        // scope for later reruns.
        Composer restartComposer = composer.startRestartGroup(-1530798952);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(receiver) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // Text is compared only when the caller's flags leave it unknown, setting 32 for
            // changed or 16 for unchanged.
            dirty |= restartComposer.changed(text) ? 32 : 16;
        }
        // Both inputs unchanged gives dirty = 2 | 16 = 18 and the badge is skipped; new text gives
        // 2 | 32 = 34, 34 & 19 = 2, and it is drawn again.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1530798952, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeShiftedBadge (WelcomeShiftedBadge.kt:34)");
            }
            restartComposer.startReplaceGroup(1849434622);
            Object value = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (value == companion.getEmpty()) {
                // Starts at 0, so the first frame draws the badge with no lift until its height
                // has been measured.
                value = RuntimeBridges.mutableStateOf$default(0, null, 2, null);
                restartComposer.updateRememberedValue(value);
            }
            MutableState state = (MutableState) value;
            restartComposer.endReplaceGroup();
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle textStyle = appTheme.getTypography(restartComposer, 6).getBadgeStyle();
            long color = appTheme.getColors(restartComposer, 6).getBadgeTextColor();
            // Anchors the badge to the top-end corner of the enclosing Box before any offset is
            // applied.
            Modifier modifier = receiver.align(Modifier.Companion, Alignment.Companion.getTopEnd());
            restartComposer.startReplaceGroup(5004770);
            Object value2 = restartComposer.rememberedValue();
            // Both callbacks are remembered once and capture the state from the first pass, which
            // is itself remembered, so they always refer to the same state object.
            if (value2 == companion.getEmpty()) {
                value2 = (Function1) coordinates -> storeHalfHeight(state, (LayoutCoordinates) coordinates);
                restartComposer.updateRememberedValue(value2);
            }
            Function1 onPositioned = (Function1) value2;
            restartComposer.endReplaceGroup();
            Modifier layoutModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
            restartComposer.startReplaceGroup(5004770);
            Object value3 = restartComposer.rememberedValue();
            if (value3 == companion.getEmpty()) {
                value3 = (Function1) offset -> negativeOffset(state, (Density) offset);
                restartComposer.updateRememberedValue(value3);
            }
            Function1 onOffset = (Function1) value3;
            restartComposer.endReplaceGroup();
            // The offset is applied before the padding in the modifier chain.
            Modifier offsetModifier = FoundationLayoutBridges.padding$default(OffsetKt.offset(layoutModifier, onOffset), 0.0f, 0.0f, 15, 0.0f, 11, null);
            // The Int overload of RoundedCornerShape takes a percentage, so corners are rounded at
            // 24 percent of the shape's size.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(24);
            // Background, then inner padding of 6 and 4, so the coloured shape surrounds the text.
            // Shifting dirty right by 3 moves the text flags into Text's first slot; e.g. dirty =
            // 36 gives 36 >> 3 = 4, and 4 & 14 = 4, marking the text as changed.
            bridges.Material3Bridges.Text(text, FoundationLayoutBridges.padding(bridges.FoundationBridges.background(offsetModifier, AppColors.getBadgeBackgroundColor(), shape), 6, 4), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, (dirty >> 3) & 14, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Registers a rerun that calls back into WelcomeShiftedBadge with the original flags
            // rather than the computed dirty value.
            scope.updateScope((nextComposer, nextChanged) -> updateBadge(receiver, text, changed, nextComposer, nextChanged.intValue()));
        }
    }

    private static final int readValue(MutableState state) {
        // The state holds a boxed Integer, so it is read through Number.
        return ((Number) state.getValue()).intValue();
    }

    private static final void writeValue(MutableState state, int value) {
        state.setValue(Integer.valueOf(value));
    }

    /**
     * Stores half the measured height, truncated by integer division: a height of 40 stores 20,
     * and 41 also stores 20.
     */
    private static final Unit storeHalfHeight(MutableState state, LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "it");
        // the lower 32 bits of the packed size hold the height
        writeValue(state, (int) (bridges.UiLayoutBridges.getSize(coordinates) & 0xffffffffL) / 2);
        return Unit.INSTANCE;
    }

    /**
     * With a stored value of 20, the low 32 bits hold -20 and the high 32 bits hold 0, giving an
     * offset of (0, -20).
     */
    private static final IntOffset negativeOffset(MutableState state, Density density) {
        Intrinsics.checkNotNullParameter(density, "$this$offset");
        // x stays 0; y moves the badge up by the stored half height
        return bridges.UiUnitBridges.boxIntOffset(((((long) 0) << 32) | 4294967295L & (-readValue(state))));
    }

    /**
     * Reruns the badge with bit 1 set on the original flags, which stops the skip check from
     * passing on the rerun.
     */
    private static final Unit updateBadge(BoxScope receiver, String text, int changed, Composer composer, int changed1) {
        WelcomeShiftedBadge(receiver, text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
