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
     * Draws two connection OS icons stacked in one box. The second is emitted first and the first
     * last, so the first icon paints on top where they overlap.
     */
    public static final void NavTwoConnections(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, Composer $composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        // The group key must stay fixed for this function; a different key makes the runtime treat
        // the output as a new group and drop its remembered state.
        Composer $composer3 = $composer.h(1448701345);
        // Each parameter has a 3-bit slot in $changed: first at bits 1..3, second at bits 4..6.
        // When the caller left the slot unknown, compare with the stored value: 4 means changed, 2
        // means same.
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer3.V(connectionStyleFirst) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((48 & $changed) == 0) {
            $dirty |= $composer3.V(connectionStyleSecond) ? 32 : 16;
        }
        // 19 masks the force bit plus the "same" bit of both slots. 18 means both styles are known
        // unchanged and no force was requested; the body is then skipped only if the composer
        // allows skipping.
        if ((($dirty & 19) == 18 && $composer3.i()) ? false : true) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1448701345, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnections (NavTwoConnections.kt:19)");
            }
            // Outer box that holds both icons
            Modifier outerModifier = SizeKt.r(Modifier.a_5, ConnectionsNavIcons.getIconSizeMedium(), 25);
            Alignment.a_2 alignment = Alignment.a;
            // The outer box stacks children at the same alignment and does not propagate a minimum
            // size.
            androidx.compose.ui.layout.MeasurePolicy outerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap outerLocalMap = $composer3.s();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer3, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 outerFactory = node.a();
            // An applier must be present before a layout node is emitted.
            if ($composer3.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.J();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if ($composer3.e()) {
                $composer3.q(outerFactory);
            } else {
                $composer3.t();
            }
            Composer $composer4 = $composer3;
            Updater.e($composer4, outerMeasurePolicy, node.c());
            Updater.e($composer4, outerLocalMap, node.e());
            Function2 outerSetKeyHash = node.b();
            // The composite key hash is written only on insertion or when it differs from the
            // stored one, so unchanged nodes are not updated.
            if ($composer4.e() || !Intrinsics.areEqual($composer4.E(), Integer.valueOf(outerKeyHash))) {
                $composer4.v(outerKeyHash);
                $composer4.u(outerKeyHash, outerSetKeyHash);
            }
            Updater.e($composer4, outerMaterialized, node.d());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Icon of the second connection
            Modifier secondModifier = boxScope.b(SizeKt.p(Modifier.a_5, 20), alignment.f());
            androidx.compose.ui.layout.MeasurePolicy secondMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int secondKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap secondLocalMap = $composer3.s();
            Modifier secondMaterialized = ComposedModifierKt.materializeModifier($composer3, secondModifier);
            kotlin.jvm.functions.Function0 secondFactory = node.a();
            if ($composer3.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.J();
            if ($composer3.e()) {
                $composer3.q(secondFactory);
            } else {
                $composer3.t();
            }
            Composer $composer5 = $composer3;
            Updater.e($composer5, secondMeasurePolicy, node.c());
            Updater.e($composer5, secondLocalMap, node.e());
            Function2 secondSetKeyHash = node.b();
            if ($composer5.e() || !Intrinsics.areEqual($composer5.E(), Integer.valueOf(secondKeyHash))) {
                $composer5.v(secondKeyHash);
                $composer5.u(secondKeyHash, secondSetKeyHash);
            }
            Updater.e($composer5, secondMaterialized, node.d());
            // Shifting by 3 moves the second style's slot into the callee's first slot, so the
            // icon can still skip using this function's comparison.
            OsIcons.ThemedOsIcon(connectionStyleSecond, $composer3, ($dirty >> 3) & 14);
            // Ends the second-icon box. Each start above needs exactly one end, or the group
            // structure is corrupted.
            $composer3.x();
            // Icon of the first connection
            Modifier firstModifier = boxScope.b(SizeKt.p(Modifier.a_5, 20), alignment.h());
            androidx.compose.ui.layout.MeasurePolicy firstMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int firstKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap firstLocalMap = $composer3.s();
            Modifier firstMaterialized = ComposedModifierKt.materializeModifier($composer3, firstModifier);
            kotlin.jvm.functions.Function0 firstFactory = node.a();
            if ($composer3.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.J();
            if ($composer3.e()) {
                $composer3.q(firstFactory);
            } else {
                $composer3.t();
            }
            Composer $composer6 = $composer3;
            Updater.e($composer6, firstMeasurePolicy, node.c());
            Updater.e($composer6, firstLocalMap, node.e());
            Function2 firstSetKeyHash = node.b();
            if ($composer6.e() || !Intrinsics.areEqual($composer6.E(), Integer.valueOf(firstKeyHash))) {
                $composer6.v(firstKeyHash);
                $composer6.u(firstKeyHash, firstSetKeyHash);
            }
            Updater.e($composer6, firstMaterialized, node.d());
            // The first style's slot is already in position, so only its 3 bits (mask 14) are
            // passed.
            OsIcons.ThemedOsIcon(connectionStyleFirst, $composer3, $dirty & 14);
            $composer3.x();
            // Closes the outer box. There are two ends here because the first-icon box and the
            // outer box both close at this point.
            $composer3.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the existing output is kept as it is.
            $composer3.M();
        }
        ScopeUpdateScope scopeUpdate = $composer3.k();
        if (scopeUpdate != null) {
            // Registers a restart so that only this function is recomposed when state it read
            // changes.
            scopeUpdate.a((composer, force) -> updateNavTwoConnections(connectionStyleFirst, connectionStyleSecond, $changed, (Composer) composer, (Integer) force));
        }
    }

    /**
     * Restart entry point. OR-ing 1 sets the force bit, so the restarted call runs its body
     * instead of skipping.
     */
    private static final Unit updateNavTwoConnections(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int $changed, Composer $composer, int force) {
        NavTwoConnections(connectionStyleFirst, connectionStyleSecond, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.a;
    }
}
