/*
 * Lays out the screen's title row by building a Column node by hand: it fills the width, pads the
 * content, stacks children from the top at the start edge, and places the title text styled from
 * AppTheme followed by a Spacer. renderContent computes the measure policy, composite key hash,
 * composition locals and materialized modifier, then starts a reusable node, creates or reuses it,
 * writes those values into it through the node setters, emits the two children, and ends the node.
 * SentryDebuggerComposables registers INSTANCE under key -2045389070 as a Function3, and invoke
 * casts the untyped arguments for renderContent.
 */
package sentry.presentation;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import bridges.Material3Bridges;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

final class SentryDebuggerItemContent implements Function3 {

    public static final SentryDebuggerItemContent INSTANCE = new SentryDebuggerItemContent();

    public final void renderContent(LazyItemScope actionBarBinding, Composer it, int i) {
        // A null lazy item receiver fails here with NullPointerException before any node is
        // started.
        Intrinsics.checkNotNullParameter(actionBarBinding, "$this$item");
        // i = 16 gives 16 & 17 = 16 and allows skipping when the composer is skipping; i = 17 or 0
        // rebuilds the column.
        if (!((i & 17) == 16) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -2045389070,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-2045389070.<anonymous> (SentryDebuggerActivity.kt:91)"
                );
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // fillMaxWidth is applied first and the padding wraps it, so the padding sits inside
            // the full-width bounds.
            Modifier columnModifier = FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), 15, 0.0f, 2, null);
            // Column measurement places children top to bottom, aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), it, 0);
            // Long.hashCode folds the 64-bit key into an int by XOR of its halves: 0x1_0000_0002
            // becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(it, 0));
            CompositionLocalMap localMap = it.getCurrentCompositionLocalMap();
            // These values are read before the node starts because the setters below write them
            // into the node once it exists.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(it, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // A composer without an applier cannot attach the node, so invalidApplier is called
            // before any node work.
            if (it.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Every startReusableNode needs the matching endNode after the children; the children
            // emitted in between become the column's contents.
            it.startReusableNode();
            // On first composition a node is created from the ComposeUiNode constructor; on later
            // passes the existing node is reused.
            if (it.getInserting()) {
                it.createNode(factory);
            } else {
                it.useNode();
            }
            Composer updater = it;
            // The measure policy and composition locals are written through set, in the same order
            // on every pass.
            RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The hash is reapplied only while inserting or when it differs from the remembered
            // one; if a recomposition computes the same hash, the apply step is skipped.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // The materialized modifier is written last, after the measure policy, locals and hash
            // are in place.
            RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The title uses AppTheme's title style read through the current composer, with other
            // parameters left at their defaults.
            Material3Bridges.Text(
                    "Sentry Debugger",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTheme.INSTANCE.getTypography(it, 6).getTitleStyle(),
                    it,
                    6,
                    0,
                    131070
            );
            // The Spacer is the second child of the column, placed below the title.
            SpacerKt.Spacer(FoundationLayoutBridges.padding$default(modifierCompanion, 0.0f, 0.0f, 0.0f, 10, 7, null), it, 6);
            // Closes the node opened by startReusableNode; dropping it would leave the composer's
            // node nesting unbalanced.
            it.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast in the order item scope, composer, flags; a null flags value fails
        // when unboxed.
        renderContent((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
