/*
 * Draws a compact navigation icon in which two OS icons, one for each connection style, overlap
 * inside one Box. NavTwoConnections first works out which of its two arguments changed since the
 * last composition. When neither changed and the composer allows skipping, it does no work.
 * Otherwise it emits an outer Box node with two child Box nodes, each wrapping a ThemedOsIcon: the
 * second style first, aligned to the end, then the first style at the start, so the first icon is
 * drawn above the second where they overlap. At the end it registers updateNavTwoConnections so
 * the runtime can rerun this call by itself.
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

public abstract class NavTwoConnectionsKt {
    /**
     * $changed packs the caller's knowledge per parameter above bit 0: bits 1-2 belong to
     * connectionStyleFirst and bits 4-5 to connectionStyleSecond, where 2 means same as before and
     * 4 means changed; $dirty is that value with any unknown slot filled in by asking the
     * composer.
     */
    public static final void NavTwoConnections(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, Composer $composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        // The restart group opened here is closed by endRestartGroup at the end on both the run
        // and the skip path, keeping the composer's group stack balanced.
        Composer $composer3 = $composer.startRestartGroup(1448701345);
        // Zero in bits 1-2 means the caller did not know whether the first style changed, so the
        // composer compares it with its stored value and records 4 (changed) or 2 (same).
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer3.changed(connectionStyleFirst) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Same test for the second style using mask 48 (bits 4-5), recording 32 for changed and 16
        // for same.
        if ((48 & $changed) == 0) {
            $dirty |= $composer3.changed(connectionStyleSecond) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 plus the 'same' bit of each style, and the result equals 18 only
        // when both are unchanged and bit 0 is clear. Example: $changed 0, first changed and
        // second same gives $dirty 4|16 = 20, and 20 & 19 = 16, so the body runs; both same gives
        // 2|16 = 18, and the body is skipped if the composer is skipping.
        if ((($dirty & 19) == 18 && $composer3.getSkipping()) ? false : true) {
            // traceEventStart here pairs with the traceEventEnd after the last endNode.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1448701345, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnections (NavTwoConnections.kt:19)");
            }
            // Outer box that holds both icons
            Modifier outerModifier = bridges.FoundationLayoutBridges.size(Modifier.Companion, ConnectionsNavIcons.getIconSizeMedium(), 25);
            Alignment.Companion alignment = Alignment.Companion;
            // Every Box here uses a top-start measure policy that does not propagate min
            // constraints and may come from BoxKt's cache; children set their own place through
            // align.
            androidx.compose.ui.layout.MeasurePolicy outerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            // Key hash, composition locals and materialized modifier are read before the node
            // starts, because they describe the current position in composition and are written
            // into the node right after it is created or reused.
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap outerLocalMap = $composer3.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer3, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 outerFactory = node.getConstructor();
            // Node operations need an applier; without one, invalidApplier is called before any
            // node is touched.
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            // On first composition a new layout node is built from the constructor factory; on
            // recomposition the node already at this slot is reused and only its properties are
            // updated below.
            if ($composer3.getInserting()) {
                $composer3.createNode(outerFactory);
            } else {
                $composer3.useNode();
            }
            Composer $composer4 = $composer3;
            bridges.RuntimeBridges.set($composer4, outerMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer4, outerLocalMap, node.getSetResolvedCompositionLocals());
            Function2 outerSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value, so an unchanged position costs one comparison and no node write.
            if ($composer4.getInserting() || !Intrinsics.areEqual($composer4.rememberedValue(), Integer.valueOf(outerKeyHash))) {
                $composer4.updateRememberedValue(outerKeyHash);
                $composer4.apply(outerKeyHash, outerSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer4, outerMaterialized, node.getSetModifier());
            // BoxScopeInstance supplies align, which places each child inside the outer box
            // instead of at the default top start.
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Icon of the second connection
            Modifier secondModifier = boxScope.align(bridges.FoundationLayoutBridges.size(Modifier.Companion, 20), alignment.getCenterEnd());
            // The second icon's box is emitted before the first; a Box draws later children on
            // top, so the first icon overlaps this one.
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
            Composer $composer5 = $composer3;
            bridges.RuntimeBridges.set($composer5, secondMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer5, secondLocalMap, node.getSetResolvedCompositionLocals());
            Function2 secondSetKeyHash = node.getSetCompositeKeyHash();
            if ($composer5.getInserting() || !Intrinsics.areEqual($composer5.rememberedValue(), Integer.valueOf(secondKeyHash))) {
                $composer5.updateRememberedValue(secondKeyHash);
                $composer5.apply(secondKeyHash, secondSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer5, secondMaterialized, node.getSetModifier());
            // Shifting $dirty right by 3 moves the second style's bits 4-5 down to bits 1-2, the
            // slot of ThemedOsIcon's argument, so that call can skip when this style is unchanged;
            // & 14 drops every other parameter's bits.
            OsIcons.ThemedOsIcon(connectionStyleSecond, $composer3, ($dirty >> 3) & 14);
            // Closes the second icon's box; each startReusableNode is matched by one endNode.
            $composer3.endNode();
            // Icon of the first connection
            Modifier firstModifier = boxScope.align(bridges.FoundationLayoutBridges.size(Modifier.Companion, 20), alignment.getCenterStart());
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
            Composer $composer6 = $composer3;
            bridges.RuntimeBridges.set($composer6, firstMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set($composer6, firstLocalMap, node.getSetResolvedCompositionLocals());
            Function2 firstSetKeyHash = node.getSetCompositeKeyHash();
            if ($composer6.getInserting() || !Intrinsics.areEqual($composer6.rememberedValue(), Integer.valueOf(firstKeyHash))) {
                $composer6.updateRememberedValue(firstKeyHash);
                $composer6.apply(firstKeyHash, firstSetKeyHash);
            }
            bridges.RuntimeBridges.set($composer6, firstMaterialized, node.getSetModifier());
            // The first style already sits in bits 1-3 of $dirty, so & 14 passes it through
            // without a shift.
            OsIcons.ThemedOsIcon(connectionStyleFirst, $composer3, $dirty & 14);
            $composer3.endNode();
            // This third endNode closes the outer Box opened before both children.
            $composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Neither style changed and skipping is allowed, so the composer jumps past the whole
            // group and the existing nodes stay as they are.
            $composer3.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the lambda lets the runtime recompose just this
        // call with the same two styles.
        ScopeUpdateScope scopeUpdate = $composer3.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((composer, force) -> updateNavTwoConnections(connectionStyleFirst, connectionStyleSecond, $changed, composer, force));
        }
    }

    /**
     * Restart entry for the runtime: ORing 1 sets bit 0, which the skip test in NavTwoConnections
     * requires to be clear, and the flags pass through updateChangedFlags before the call.
     */
    private static final Unit updateNavTwoConnections(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int $changed, Composer $composer, int force) {
        NavTwoConnections(connectionStyleFirst, connectionStyleSecond, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
