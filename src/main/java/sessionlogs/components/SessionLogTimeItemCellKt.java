/*
 * Draws one session-log time cell: a padded row, centring its content vertically, holding a column
 * whose first line is the session creation time and whose optional second line is the duration in
 * the theme's secondary colour. The function records in dirty which arguments changed, skips all
 * work when none did and the composer allows skipping, otherwise emits the row and column nodes
 * and the texts, and finally registers a restart lambda that re-invokes it with the same
 * arguments.
 */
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
     * defaultFlags marks omitted parameters: bit 1 sessionCreatedTime, bit 2 sessionDuration, bit
     * 4 modifier; changedFlags carries the caller's per-parameter change bits.
     */
    public static final void SessionLogTimeItemCell(final String sessionCreatedTime, final String sessionDuration, Modifier modifier, Composer composer, final int changedFlags, final int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(sessionCreatedTime, "sessionCreatedTime");
        Intrinsics.checkNotNullParameter(sessionDuration, "sessionDuration");
        Composer startRestartGroup = composer.startRestartGroup(-478022369);
        // A default parameter gets its whole slot set (6 for the first), so it counts as unchanged
        // below; otherwise, unless the caller already filled the slot, the composer compares it
        // with the last value and records 4 if changed or 2 if equal.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(sessionCreatedTime) ? 4 : 2) | changedFlags;
        }
        // Same scheme for sessionDuration one slot higher: 48 default, 32 changed, 16 equal.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(sessionDuration) ? 32 : 16;
        }
        // modifierDefault is reused below to substitute Modifier.Companion when the caller omitted
        // modifier.
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // Mask 147 picks the unchanged bit of every slot plus bit 1; the result is 146 only when
        // all three parameters read unchanged or default. Example: nothing changed gives 2|16|128
        // = 146, so a skipping composer skips the body; a new duration gives 2|32|128, masked to
        // 130, so the body runs.
        if ((dirty & 147) != 146 || !startRestartGroup.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478022369, dirty, -1, "com.example.app.ui.sessionlogs.components.SessionLogTimeItemCell (SessionLogTimeItemCell.kt:26)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = companion.getCenterVertically();
            // Padding is applied after the caller's modifier, and the padded chain becomes the
            // row's modifier.
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(modifier, 10, 0.0f, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            // The row lays its children from the start edge and centres them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, startRestartGroup, 48);
            // The composite key hash, current composition locals and materialized modifier are
            // captured before the node is entered so they can be written into it.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; invalidApplier is reached only when none is
            // attached.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a new UI node is created; otherwise the node already at this
            // position is reused and only updated.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = startRestartGroup;
            // Measure policy, locals and modifier are written through set, while the key hash is
            // applied only on insertion or when it differs from the value remembered at this slot,
            // so an unchanged hash is not reapplied.
            bridges.RuntimeBridges.set(updater, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialize, ComposeUiNode.Companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The column is opened before the row's endNode, so it becomes the row's only child;
            // it centres its texts vertically, aligns them to the start edge and has no modifier
            // of its own.
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.getCenter();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.getStart(), startRestartGroup, 6);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion);
            Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = startRestartGroup;
            bridges.RuntimeBridges.set(updater2, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater2, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                updater2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                updater2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            bridges.RuntimeBridges.set(updater2, materialize2, ComposeUiNode.Companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            AppTheme appTheme = AppTheme.INSTANCE;
            // The creation time is drawn in body1 with ellipsis overflow; dirty & 14 forwards only
            // the first slot, so Text sees whether sessionCreatedTime changed.
            TextStyle body1 = appTheme.getTypography(startRestartGroup, 6).getBody1();
            TextOverflow.Companion companion2 = TextOverflow.Companion;
            bridges.Material3Bridges.Text(sessionCreatedTime, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, body1, startRestartGroup, dirty & 14, 24960, 110590);
            // The replace group wraps the conditional duration text, so switching between blank
            // and non-blank durations replaces only this group's content.
            startRestartGroup.startReplaceGroup(1607136961);
            // A blank duration, empty or whitespace only, leaves the cell showing the creation
            // time alone.
            if (!StringsKt.isBlank(sessionDuration)) {
                TextStyle body2 = appTheme.getTypography(startRestartGroup, 6).getBody2();
                // (dirty >> 3) & 14 moves the sessionDuration slot into Text's first slot, e.g. a
                // changed 32 becomes 4.
                bridges.Material3Bridges.Text(sessionDuration, null, appTheme.getColors(startRestartGroup, 6).getSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, body2, startRestartGroup, (dirty >> 3) & 14, 24960, 110586);
            }
            startRestartGroup.endReplaceGroup();
            // The first endNode closes the column and the second the row, the reverse order of the
            // two startReusableNode calls.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the nodes emitted earlier stay as they are.
            startRestartGroup.skipToGroupEnd();
        }
        // When the runtime returns a scope, the lambda lets it recompose this cell alone with the
        // captured arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 is an effectively final copy of modifier after the default substitution,
            // since modifier is reassigned and the lambda cannot capture it.
            final Modifier modifier2 = modifier;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SessionLogTimeItemCellKt.SessionLogTimeItemCell$lambda$1(sessionCreatedTime, sessionDuration, modifier2, changedFlags, defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit SessionLogTimeItemCell$lambda$1(String sessionCreatedTime, String sessionDuration, Modifier modifier, int changedFlags, int defaultFlags, Composer composer, int ignoredFlags) {
        // ORs in bit 1, which mask 147 includes but 146 does not, before updateChangedFlags
        // processes the flags; the same defaultFlags are passed, so omitted parameters get their
        // defaults again.
        SessionLogTimeItemCell(sessionCreatedTime, sessionDuration, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
