package sessionlogs.components;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.ComposedModifierKt;

public abstract class SessionLogTimeItemCellKt {
    /**
     * Shows sessionCreatedTime above sessionDuration in a column inside a row. Both strings must
     * be non-null, though the duration line can still be left out by the check before its text.
     */
    public static final void SessionLogTimeItemCell(final String sessionCreatedTime, final String sessionDuration, Modifier modifier, Composer composer, final int changedFlags, final int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(sessionCreatedTime, "sessionCreatedTime");
        Intrinsics.checkNotNullParameter(sessionDuration, "sessionDuration");
        Composer startRestartGroup = composer.startRestartGroup(-478022369);
        // Change fields are mask 6 for sessionCreatedTime, 48 for sessionDuration and 384 for
        // modifier. Bits 1, 2 and 4 of defaultFlags fill the matching field without comparing, and
        // only bit 4 also substitutes a default value.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.V(sessionCreatedTime) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.V(sessionDuration) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.V(modifier) ? 256 : 128;
        }
        // Skips only when all three fields read unchanged and the force bit is clear.
        if ((dirty & 147) != 146 || !startRestartGroup.i()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478022369, dirty, -1, "com.example.app.ui.sessionlogs.components.SessionLogTimeItemCell (SessionLogTimeItemCell.kt:26)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = companion.i();
            Modifier paddedModifier = PaddingKt.p(modifier, 10, 0.0f, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.g(), verticalAlignment, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.J();
            if (startRestartGroup.e()) {
                startRestartGroup.q(constructor);
            } else {
                startRestartGroup.t();
            }
            Composer updater = startRestartGroup;
            Updater.e(updater, rowPolicy, ComposeUiNode.Companion.c());
            Updater.e(updater, currentCompositionLocalMap, ComposeUiNode.Companion.e());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.b();
            // The hash is written only when the stored value differs, so an unchanged hash is not
            // re-applied on every recomposition.
            if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.v(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.e(updater, materialize, ComposeUiNode.Companion.d());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Arrangement.f_2 verticalArrangement = arrangement.d();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.k(), startRestartGroup, 6);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            // The inner column gets a bare Modifier.Companion, so the caller's modifier applies
            // only to the outer row.
            Modifier materialize2 = ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion);
            Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.J();
            if (startRestartGroup.e()) {
                startRestartGroup.q(constructor2);
            } else {
                startRestartGroup.t();
            }
            Composer updater2 = startRestartGroup;
            Updater.e(updater2, columnPolicy, ComposeUiNode.Companion.c());
            Updater.e(updater2, currentCompositionLocalMap2, ComposeUiNode.Companion.e());
            Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.b();
            if (updater2.e() || !Intrinsics.areEqual(updater2.E(), Integer.valueOf(currentCompositeKeyHash2))) {
                updater2.v(Integer.valueOf(currentCompositeKeyHash2));
                updater2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.e(updater2, materialize2, ComposeUiNode.Companion.d());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle body1 = appTheme.getTypography(startRestartGroup, 6).getBody1();
            TextOverflow.a_2 companion2 = TextOverflow.Companion;
            // dirty & 14 forwards sessionCreatedTime's change field as the text call's
            // first-argument field.
            TextKt.j(sessionCreatedTime, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, companion2.b(), false, 1, 0, null, body1, startRestartGroup, dirty & 14, 24960, 110590);
            startRestartGroup.W(1607136961);
            if (!StringsKt.m0(sessionDuration)) {
                TextStyle body2 = appTheme.getTypography(startRestartGroup, 6).getBody2();
                // Shifting right by 3 moves sessionDuration's field (16 or 32) into the
                // first-argument slot (2 or 4). The duration uses body2 and the theme's secondary
                // color, where the created time uses body1.
                TextKt.j(sessionDuration, null, appTheme.getColors(startRestartGroup, 6).getSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, companion2.b(), false, 1, 0, null, body2, startRestartGroup, (dirty >> 3) & 14, 24960, 110586);
            }
            startRestartGroup.Q();
            startRestartGroup.x();
            startRestartGroup.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.M();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier was reassigned above, so the lambda needs this final copy holding the
            // possibly defaulted value.
            final Modifier modifier2 = modifier;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SessionLogTimeItemCellKt.SessionLogTimeItemCell$lambda$1(sessionCreatedTime, sessionDuration, modifier2, changedFlags, defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry that replays the call with the captured arguments. OR-ing 1 forces the body to
     * run instead of skipping.
     */
    private static final Unit SessionLogTimeItemCell$lambda$1(String sessionCreatedTime, String sessionDuration, Modifier modifier, int changedFlags, int defaultFlags, Composer composer, int ignoredFlags) {
        SessionLogTimeItemCell(sessionCreatedTime, sessionDuration, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
