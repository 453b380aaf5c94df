/*
 * Draws a navigation icon in which two OS icons and a connection counter overlap inside one Box,
 * sized from ConnectionsNavIcons.getIconSizeLarge(). NavTwoConnectionsWithCounter tracks which of
 * its three arguments changed and skips all work when none did and the composer allows it.
 * Otherwise it emits an outer Box with three child Boxes in this order: the counter at center end,
 * the second style's icon at center, and the first style's icon at center start. Because a Box
 * draws later children on top, the first icon lies above the second and both lie above the
 * counter. updateNavTwoConnectionsWithCounter is registered as the restart callback that repeats
 * the call with the same arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import kotlin.Unit;

import app.hostinfo.OsIcons;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.BoxScope;

public abstract class NavTwoConnectionsWithCounterKt {
    /**
     * $changed layout: bit 0 makes the skip test fail, bits 1-2 hold connectionStyleFirst, bits
     * 4-5 connectionStyleSecond and bits 7-8 numberOfConnections; in each slot the lower bit means
     * same and the upper bit means changed.
     */
    public static final void NavTwoConnectionsWithCounter(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, final int numberOfConnections, Composer $composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        // The restart group opened here is closed by endRestartGroup on both the run and the skip
        // path; without it the composer's groups would not balance.
        Composer $composer3 = $composer.startRestartGroup(1824105434);
        // When the caller left bits 1-2 at zero, the first style is compared with the stored
        // value, giving 4 for changed or 2 for same.
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer3.changed(connectionStyleFirst) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Mask 48 checks the second style's slot; 32 records a change and 16 no change.
        if ((48 & $changed) == 0) {
            $dirty |= $composer3.changed(connectionStyleSecond) ? 32 : 16;
        }
        // The count is compared as a plain int: 256 records a new value and 128 an equal one, so
        // going from 3 to 4 connections marks it changed even when both styles stay the same.
        if ((384 & $changed) == 0) {
            $dirty |= $composer3.changed(numberOfConnections) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the 'same' bits 2, 16 and 128, which sum to 146. Example: both
        // styles same and the count changed gives 2|16|256 = 274, and 274 & 147 = 18, not 146, so
        // the body runs; only when all three are same (146) and the composer is skipping is the
        // body skipped.
        if ((($dirty & 147) == 146 && $composer3.getSkipping()) ? false : true) {
            // Trace start is paired with the traceEventEnd after the outer endNode.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1824105434, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnectionsWithCounter (NavTwoConnectionsWithCounter.kt:20)");
            }
            // Outer box that holds the counter and both icons
            Modifier outerModifier = bridges.FoundationLayoutBridges.size(Modifier.Companion, ConnectionsNavIcons.getIconSizeLarge(), 25);
            Alignment.Companion alignment = Alignment.Companion;
            // All four boxes use a top-start measure policy with min constraints not propagated,
            // possibly cached by BoxKt; each child's align modifier decides where it sits.
            androidx.compose.ui.layout.MeasurePolicy outerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            // Position data (key hash, locals, materialized modifier) is captured before the node
            // starts, then written into it once it is created or reused.
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap outerLocalMap = $composer3.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer3, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 outerFactory = node.getConstructor();
            // An applier is required for node work; if none is present, invalidApplier is called
            // first.
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            // Inserting builds a fresh layout node from the factory; otherwise the node already in
            // this slot is reused and only updated.
            if ($composer3.getInserting()) {
                $composer3.createNode(outerFactory);
            } else {
                $composer3.useNode();
            }
            Composer $composer4 = $composer3;
            bridges.RuntimeBridges.set($composer4, outerMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer4, outerLocalMap, node.getSetResolvedCompositionLocals());
            Function2 outerSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered one,
            // avoiding a node write when the position is unchanged.
            if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), Integer.valueOf(outerKeyHash))) {
                $composer4.updateRememberedValue(outerKeyHash);
                $composer4.apply(outerKeyHash, outerSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer4, outerMaterialized, node.getSetModifier());
            // align from this scope overrides the top-start default for each child placed below.
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Connections counter
            Modifier counterModifier = boxScope.align(bridges.FoundationLayoutBridges.size(Modifier.Companion, 20), alignment.getCenterEnd());
            // The counter's box is emitted first at center end with size 20, so both icon boxes
            // drawn after it lie above it where they overlap.
            androidx.compose.ui.layout.MeasurePolicy counterMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int counterKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap counterLocalMap = $composer3.getCurrentCompositionLocalMap();
            Modifier counterMaterialized = ComposedModifierKt.materializeModifier($composer3, counterModifier);
            kotlin.jvm.functions.Function0 counterFactory = node.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(counterFactory);
            } else {
                $composer3.useNode();
            }
            Composer $composer5 = $composer3;
            bridges.RuntimeBridges.set($composer5, counterMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer5, counterLocalMap, node.getSetResolvedCompositionLocals());
            Function2 counterSetKeyHash = node.getSetCompositeKeyHash();
            if ($composer5.getInserting() || !Intrinsics.areEqual($composer5.rememberedValue(), Integer.valueOf(counterKeyHash))) {
                $composer5.updateRememberedValue(counterKeyHash);
                $composer5.apply(counterKeyHash, counterSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer5, counterMaterialized, node.getSetModifier());
            // ($dirty >> 6) & 14 moves the count's bits 7-8 down to bits 1-2, the first-argument
            // slot of ThemedConnectionsCounter, so the counter can skip by itself when the count
            // is unchanged.
            ThemedConnectionsCounterKt.ThemedConnectionsCounter(numberOfConnections, $composer3, ($dirty >> 6) & 14);
            // Closes the counter's box before the next sibling starts.
            $composer3.endNode();
            // Icon of the second connection
            Modifier secondModifier = boxScope.align(bridges.FoundationLayoutBridges.size(Modifier.Companion, 20), alignment.getCenter());
            // The second icon sits at center, between the counter at the end and the first icon at
            // the start.
            androidx.compose.ui.layout.MeasurePolicy secondMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int secondKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap secondLocalMap = $composer3.getCurrentCompositionLocalMap();
            Modifier secondMaterialized = ComposedModifierKt.materializeModifier($composer3, secondModifier);
            kotlin.jvm.functions.Function0 secondFactory = node.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(secondFactory);
            } else {
                $composer3.useNode();
            }
            Composer $composer6 = $composer3;
            bridges.RuntimeBridges.set($composer6, secondMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer6, secondLocalMap, node.getSetResolvedCompositionLocals());
            Function2 secondSetKeyHash = node.getSetCompositeKeyHash();
            if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), Integer.valueOf(secondKeyHash))) {
                $composer6.updateRememberedValue(secondKeyHash);
                $composer6.apply(secondKeyHash, secondSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer6, secondMaterialized, node.getSetModifier());
            // Shift by 3 brings the second style's bits 4-5 into bits 1-2 for ThemedOsIcon, and &
            // 14 clears the other parameters.
            OsIcons.ThemedOsIcon(connectionStyleSecond, $composer3, ($dirty >> 3) & 14);
            // Ends the second icon's box; one endNode for each startReusableNode.
            $composer3.endNode();
            // Icon of the first connection
            Modifier firstModifier = boxScope.align(bridges.FoundationLayoutBridges.size(Modifier.Companion, 20), alignment.getCenterStart());
            // The first icon's box at center start is emitted last, so it is drawn on top of the
            // other two children.
            androidx.compose.ui.layout.MeasurePolicy firstMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int firstKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap firstLocalMap = $composer3.getCurrentCompositionLocalMap();
            Modifier firstMaterialized = ComposedModifierKt.materializeModifier($composer3, firstModifier);
            kotlin.jvm.functions.Function0 firstFactory = node.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(firstFactory);
            } else {
                $composer3.useNode();
            }
            Composer $composer7 = $composer3;
            bridges.RuntimeBridges.set($composer7, firstMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer7, firstLocalMap, node.getSetResolvedCompositionLocals());
            Function2 firstSetKeyHash = node.getSetCompositeKeyHash();
            if ($composer7.getInserting() || !Intrinsics.areEqual($composer7.rememberedValue(), Integer.valueOf(firstKeyHash))) {
                $composer7.updateRememberedValue(firstKeyHash);
                $composer7.apply(firstKeyHash, firstSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer7, firstMaterialized, node.getSetModifier());
            // The first style already occupies bits 1-3 of $dirty, so masking with 14 is enough.
            OsIcons.ThemedOsIcon(connectionStyleFirst, $composer3, $dirty & 14);
            $composer3.endNode();
            // The outer Box ends after its three children; this fourth endNode closes it.
            $composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // No argument changed and skipping is allowed, so the whole group and its nodes are
            // left as they are.
            $composer3.skipToGroupEnd();
        }
        // If a scope comes back, the lambda it receives reruns just this call with the same styles
        // and count.
        ScopeUpdateScope scopeUpdate = $composer3.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((composer, force) -> updateNavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, numberOfConnections, $changed, composer, force));
        }
    }

    /**
     * Restart entry for the runtime: $changed | 1 sets bit 0, which the skip test in
     * NavTwoConnectionsWithCounter needs clear, and updateChangedFlags processes the flags before
     * the call.
     */
    private static final Unit updateNavTwoConnectionsWithCounter(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int numberOfConnections, int $changed, Composer $composer, int force) {
        NavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, numberOfConnections, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
