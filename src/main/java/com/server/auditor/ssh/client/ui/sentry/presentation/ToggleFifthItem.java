/*
 * Renders the last list row: a column holding a top spacer and a full-width transparent button
 * whose label comes from SentryDebuggerComposables. Tapping the button sets fourthFlag to true,
 * and ScreenContentLambda reads that flag to show the test-event dialog. The column's layout node
 * is set up directly on the composer, so node creation or reuse, the property updates and endNode
 * must stay paired and in this order.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import app.ui.components.ComposeButtonKt;

import sentry.presentation.SentryDebuggerComposables;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

final class ToggleFifthItem implements Function3 {
    final MutableState fourthFlag;

    /**
     * Click body: writes true through the activity's static setter, and the dialog's dismiss
     * lambda later writes false.
     */
    private static final Unit raiseFlag(MutableState $fourthFlag$delegate) {
        SentryDebuggerActivity.setFourthFlag($fourthFlag$delegate, true);
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope $this$item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-685494738, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:223)");
        }
        final MutableState mutableState = this.fourthFlag;
        Modifier.Companion companion = Modifier.Companion;
        // Column measure policy that stacks children from the top and aligns them to the start
        // edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // The 64-bit composite key hash is folded to an int with Long.hashCode; that int is what
        // is remembered and applied to the node below.
        int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        // A null applier means this is not running inside a UI composition, and invalidApplier
        // reports it before any node is touched.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a new layout node is built with the constructor; on later passes the
        // existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer $this$restartableContent$iv = composer;
        // The measure policy and the current composition locals are pushed to the node through the
        // node companion's setters.
        RuntimeBridges.set($this$restartableContent$iv, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        RuntimeBridges.set($this$restartableContent$iv, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is applied again only on insertion or when it differs from the remembered
        // one, which avoids a node update on every pass.
        if ($this$restartableContent$iv.getInserting() || !Intrinsics.areEqual($this$restartableContent$iv.rememberedValue(), currentCompositeKeyHash)) {
            $this$restartableContent$iv.updateRememberedValue(currentCompositeKeyHash);
            $this$restartableContent$iv.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        RuntimeBridges.set($this$restartableContent$iv, materializedModifier, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // A spacer with top padding of 10 separates the button from the row above.
        SpacerKt.Spacer(FoundationLayoutBridges.padding$default(companion, 0.0f, 10, 0.0f, 0.0f, 13, null), composer, 6);
        composer.startReplaceGroup(5004770);
        Object value$iv = composer.rememberedValue();
        // Created only when the slot is empty; the captured flag object stays the same for the
        // composition, so it is not checked again.
        if (value$iv == Composer.Companion.getEmpty()) {
            value$iv = (Function0) () -> raiseFlag(mutableState);
            composer.updateRememberedValue(value$iv);
        }
        Function0 onClick = (Function0) value$iv;
        composer.endReplaceGroup();
        // The button fills the row's width, and its label is the SentryDebuggerComposables
        // send-test-event content.
        ComposeButtonKt.transparentButton(onClick, bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0f, 1, null), false, null, null, null, null, null,
                null, SentryDebuggerComposables.INSTANCE.getSendTestEventButton(), composer, 805306422, 508);
        // endNode closes the node opened by startReusableNode; dropping either one would unbalance
        // the composer's groups.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    ToggleFifthItem(MutableState fourthFlag) {
        this.fourthFlag = fourthFlag;
    }
}
