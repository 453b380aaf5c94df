/*
 * Draws the hosts icon block inside an AnimatedVisibility scope. It emits a single column node
 * that stacks its children at the bottom, centers them horizontally, and sizes itself to its
 * content at the bottom center of the available space. The column holds the shaped empty-screen
 * icon built from the ic_nav_hosts vector, followed by a spacer of height 30. The node is opened
 * or reused, its measure policy, locals, key hash and modifier are set, both children are
 * composed, and endNode closes it. invoke casts the scope, composer and flags and calls
 * renderContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import ui.compose.components.EmptyScreenIcons;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;

final class HostsIconContent implements Function3 {
    /**
     * Shared stateless instance; HostsEmptyScreenSingletons wraps it under key 148838584, which is
     * also the trace key.
     */
    public static final HostsIconContent INSTANCE = new HostsIconContent();

    /**
     * Unlike the button and card contents, this method has no skip check, so the body runs every
     * time it is invoked. Only the receiver scope is null-checked.
     */
    public final void renderContent(AnimatedVisibilityScope AnimatedVisibility, androidx.compose.runtime.Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(148838584, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$148838584.<anonymous> (HostsEmptyScreen.kt:134)");
        }
        // Bottom arrangement with center-horizontal alignment puts the stacked children at the
        // column's bottom edge, centered across its width.
        androidx.compose.foundation.layout.Arrangement.Vertical tmp2_arrangement$iv = androidx.compose.foundation.layout.Arrangement.INSTANCE.getBottom();
        androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Horizontal tmp3_horizontalAlignment$iv = alignmentCompanion.getCenterHorizontally();
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // wrapContentSize with bottom-center alignment lets the column take its content size and
        // places it at the bottom center of the space it is given.
        androidx.compose.ui.Modifier tmp1_$this$Column$iv = bridges.FoundationLayoutBridges.wrapContentSize$default(modifierCompanion, alignmentCompanion.getBottomCenter(), false, 2, null);
        // The column measure policy combines the arrangement and alignment chosen above.
        androidx.compose.ui.layout.MeasurePolicy tmp5_measurePolicy$iv = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(tmp2_arrangement$iv, tmp3_horizontalAlignment$iv, $composer, 54);
        // The composite key hash reduced to int, compared later with the remembered slot to decide
        // whether the node's hash must be set.
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap tmp7_currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier tmp9_materialized$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, tmp1_$this$Column$iv);
        ComposeUiNode.Companion tmp10_this$iv$iv = ComposeUiNode.Companion;
        Function0 tmp11_factory$iv$iv = tmp10_this$iv$iv.getConstructor();
        // emit the column layout node
        if ($composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A node is created from the factory only when inserting; on recomposition the existing
        // column node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(tmp11_factory$iv$iv);
        } else {
            $composer.useNode();
        }
        androidx.compose.runtime.Composer composer = $composer;
        // The measure policy and composition locals are pushed to the node through
        // RuntimeBridges.set on each pass.
        bridges.RuntimeBridges.set(composer, tmp5_measurePolicy$iv, tmp10_this$iv$iv.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(composer, tmp7_currentCompositionLocalMap$iv, tmp10_this$iv$iv.getSetResolvedCompositionLocals());
        Function2 tmp12_modifier$iv$iv = tmp10_this$iv$iv.getSetCompositeKeyHash();
        // The hash setter runs only for a new node or a changed hash, and the remembered slot is
        // refreshed for the next comparison.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            composer.updateRememberedValue(compositeKeyHash);
            composer.apply(compositeKeyHash, tmp12_modifier$iv$iv);
        }
        bridges.RuntimeBridges.set(composer, tmp9_materialized$iv, tmp10_this$iv$iv.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance tmp13_this = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // The icon is composed first, so it sits above the spacer; the two remaining parameters
        // are left at their defaults.
        EmptyScreenIcons.EmptyScreenShapedIcon(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_hosts, $composer, 54), null, null, $composer, 0, 6);
        // Composed after the icon, the height-30 spacer leaves that much room between the icon and
        // the column's bottom edge.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 30), $composer, 6);
        // Closes the column only after both children, so both are attached to it.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The three untyped arguments are cast before use; a wrong type or a null flag value fails
        // here.
        renderContent((AnimatedVisibilityScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
