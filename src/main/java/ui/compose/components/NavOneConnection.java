/*
 * Draws a connection's OS icon inside two nested box layout nodes that are emitted directly
 * through the composer. drawConnection creates or reuses an outer node sized from
 * ConnectionsNavIcons.getIconSizeSmall() and 25. Inside it goes an inner node of size 20,
 * centered, and OsIcons.ThemedOsIcon draws into that inner node. When the composer requests a
 * restart, the registered lambda runs drawConnection again through drawConnectionWrapper with the
 * force bit set.
 */
package ui.compose.components;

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

import app.hostinfo.OsIcons;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavOneConnection {

    /**
     * Public static forwarder to drawConnectionWrapper.
     */
    public static Unit lambda$made$0(ConnectionStyle connectionStyle, int changed, Composer composer, int p2) {
        return drawConnectionWrapper(connectionStyle, changed, composer, p2);
    }

    private static final Unit drawConnectionWrapper(ConnectionStyle connectionStyle, int changed, Composer composer, int p2) {
        // ORs the force bit 1 into the original flags, so the restarted call runs instead of
        // skipping.
        drawConnection(connectionStyle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void drawConnection(final ConnectionStyle connectionStyle, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
        Composer restartComposer = composer.startRestartGroup(-888088842);

        int changed = i;
        // When the caller left connectionStyle's bits empty, it is compared by equality. The
        // result records 4 for changed or 2 for same.
        if ((i & 6) == 0) {
            changed = i | (restartComposer.changed(connectionStyle) ? 4 : 2);
        }
        // Mask 3 keeps the same bit and the force bit, and the call skips only when they equal 2.
        // For example, a caller passing i = 2 for an unchanged style skips while the composer is
        // skipping.
        if ((changed & 3) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-888088842, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavOneConnection (NavOneConnection.kt:18)");
            }

            // The outer box aligns its children at top-start and does not propagate minimum
            // constraints.
            Alignment bottomEnd = Alignment.Companion.getTopStart();

            Modifier defaultMinSize =
                    bridges.FoundationLayoutBridges.size(
                            Modifier.Companion,
                            ConnectionsNavIcons.getIconSizeSmall(),
                            25
                    );
            boolean propagateMinConstraints = false;

            MeasurePolicy maybeCachedBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(bottomEnd, propagateMinConstraints);
            // Composite key hash of this call position, folded to an int and later written to the
            // node.
            int it = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap compositeKeyHash = restartComposer.getCurrentCompositionLocalMap();

            Modifier function2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, defaultMinSize);
            ComposeUiNode.Companion normalProductFlavor = ComposeUiNode.Companion;

            Function0 constructor = normalProductFlavor.getConstructor();

            // Emitting a node needs an applier. Without one, invalidApplier is called before any
            // node work.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();

            // On first composition the node is created from ComposeUiNode's constructor. Later
            // compositions reuse the node already at this slot.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }

            // Outer box: measure policy, composition locals, key hash, then modifier
            Composer constructor3 = restartComposer;
            bridges.RuntimeBridges.set(constructor3, maybeCachedBoxMeasurePolicy, normalProductFlavor.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(constructor3, compositeKeyHash, normalProductFlavor.getSetResolvedCompositionLocals());
            Function2 setModifier = normalProductFlavor.getSetCompositeKeyHash();
            // The hash is remembered in the slot table. It is applied to the node only when
            // inserting or when it differs from the remembered value.
            if (constructor3.getInserting() || !Intrinsics.areEqual(constructor3.rememberedValue(), it)) {
                constructor3.updateRememberedValue(it);
                constructor3.apply(it, setModifier);
            }
            bridges.RuntimeBridges.set(constructor3, function2, normalProductFlavor.getSetModifier());

            // The inner node is sized 20 and centered inside the outer box through BoxScope's
            // align.
            Modifier align = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(
                    bridges.FoundationLayoutBridges.size(Modifier.Companion, 20),
                    Alignment.Companion.getCenter()
            );
            Alignment bottomEnd2 = Alignment.Companion.getTopStart();
            boolean propagateMinConstraints2 = false;

            // The inner node repeats the outer node's steps with its own measure policy, key hash
            // and modifier.
            MeasurePolicy maybeCachedBoxMeasurePolicy2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(bottomEnd2, propagateMinConstraints2);
            int it2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            final CompositionLocalMap compositeKeyHash2 = restartComposer.getCurrentCompositionLocalMap();

            Modifier function22 = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, align);
            final ComposeUiNode.Companion normalProductFlavor2 = ComposeUiNode.Companion;
            final Function0 constructor4 = normalProductFlavor2.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor4);
            } else {
                restartComposer.useNode();
            }

            // Inner box holding the icon
            Composer wmWorldFolder = restartComposer;
            bridges.RuntimeBridges.set(wmWorldFolder, maybeCachedBoxMeasurePolicy2, normalProductFlavor2.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(wmWorldFolder, compositeKeyHash2, normalProductFlavor2.getSetResolvedCompositionLocals());
            final Function2 setNormalNumId2 = normalProductFlavor2.getSetCompositeKeyHash();
            if (wmWorldFolder.getInserting() || !Intrinsics.areEqual(wmWorldFolder.rememberedValue(), it2)) {
                wmWorldFolder.updateRememberedValue(it2);
                wmWorldFolder.apply(it2, setNormalNumId2);
            }
            bridges.RuntimeBridges.set(wmWorldFolder, function22, normalProductFlavor2.getSetModifier());

            // changed & 14 keeps only connectionStyle's three flag bits. This passes its known
            // change state on to the icon.
            OsIcons.ThemedOsIcon(
                    connectionStyle,
                    restartComposer, changed & 14
            );

            // Closes the inner node, then the outer one. Each endNode matches a startReusableNode
            // above, so removing either would unbalance the node tree.
            restartComposer.endNode();
            restartComposer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();

        // The lambda captures connectionStyle and the original i, not the computed flags.
        if (updateScope != null) {
            updateScope.updateScope((Function2<? super Composer, ? super Integer, Unit>) (val0, val1) -> {
                return drawConnectionWrapper(connectionStyle, i, val0, val1);
            });
        }

    }
}
