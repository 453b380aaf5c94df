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
     * Like the two-icon version, with a counter drawn first, the second icon next and the first
     * icon last, so the first icon is on top. The box uses the large icon size to make room for
     * the counter.
     */
    public static final void NavTwoConnectionsWithCounter(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, final int numberOfConnections, Composer $composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(connectionStyleFirst, "connectionStyleFirst");
        Intrinsics.checkNotNullParameter(connectionStyleSecond, "connectionStyleSecond");
        // The group key must differ from other composables and stay fixed. Changing it discards
        // remembered state for this call site.
        Composer $composer3 = $composer.h(1824105434);
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer3.V(connectionStyleFirst) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((48 & $changed) == 0) {
            $dirty |= $composer3.V(connectionStyleSecond) ? 32 : 16;
        }
        // numberOfConnections takes the third 3-bit slot (bits 7..9). A primitive int is compared
        // by value: 256 means changed, 128 means same.
        if ((384 & $changed) == 0) {
            $dirty |= $composer3.c(numberOfConnections) ? 256 : 128;
        }
        // 147 masks the force bit and the "same" bit of all three slots. 146 means none of the
        // three inputs changed and no force was requested. For example, if only the count changed,
        // bit 256 is set and the body runs.
        if ((($dirty & 147) == 146 && $composer3.i()) ? false : true) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1824105434, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnectionsWithCounter (NavTwoConnectionsWithCounter.kt:20)");
            }
            // Outer box that holds the counter and both icons
            Modifier outerModifier = SizeKt.r(Modifier.a_5, ConnectionsNavIcons.getIconSizeLarge(), 25);
            Alignment.a_2 alignment = Alignment.a;
            androidx.compose.ui.layout.MeasurePolicy outerMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap outerLocalMap = $composer3.s();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer3, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 outerFactory = node.a();
            // A layout node cannot be emitted unless an applier is present.
            if ($composer3.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.J();
            // A node is created only on first insertion and reused on later passes.
            if ($composer3.e()) {
                $composer3.q(outerFactory);
            } else {
                $composer3.t();
            }
            Composer $composer4 = $composer3;
            Updater.e($composer4, outerMeasurePolicy, node.c());
            Updater.e($composer4, outerLocalMap, node.e());
            Function2 outerSetKeyHash = node.b();
            // The key hash is rewritten only when inserting or when it has changed.
            if ($composer4.e() || !Intrinsics.areEqual($composer4.E(), Integer.valueOf(outerKeyHash))) {
                $composer4.v(outerKeyHash);
                $composer4.u(outerKeyHash, outerSetKeyHash);
            }
            Updater.e($composer4, outerMaterialized, node.d());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Connections counter
            Modifier counterModifier = boxScope.b(SizeKt.p(Modifier.a_5, 20), alignment.f());
            androidx.compose.ui.layout.MeasurePolicy counterMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int counterKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap counterLocalMap = $composer3.s();
            Modifier counterMaterialized = ComposedModifierKt.materializeModifier($composer3, counterModifier);
            kotlin.jvm.functions.Function0 counterFactory = node.a();
            if ($composer3.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.J();
            if ($composer3.e()) {
                $composer3.q(counterFactory);
            } else {
                $composer3.t();
            }
            Composer $composer5 = $composer3;
            Updater.e($composer5, counterMeasurePolicy, node.c());
            Updater.e($composer5, counterLocalMap, node.e());
            Function2 counterSetKeyHash = node.b();
            if ($composer5.e() || !Intrinsics.areEqual($composer5.E(), Integer.valueOf(counterKeyHash))) {
                $composer5.v(counterKeyHash);
                $composer5.u(counterKeyHash, counterSetKeyHash);
            }
            Updater.e($composer5, counterMaterialized, node.d());
            // Shifting by 6 moves the counter's slot down to the callee's first slot. For example,
            // 256 >> 6 = 4, which means changed.
            ThemedConnectionsCounterKt.ThemedConnectionsCounter(numberOfConnections, $composer3, ($dirty >> 6) & 14);
            // Ends the counter box. Starts and ends must stay paired one-to-one.
            $composer3.x();
            // Icon of the second connection
            Modifier secondModifier = boxScope.b(SizeKt.p(Modifier.a_5, 20), alignment.e());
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
            Composer $composer6 = $composer3;
            Updater.e($composer6, secondMeasurePolicy, node.c());
            Updater.e($composer6, secondLocalMap, node.e());
            Function2 secondSetKeyHash = node.b();
            if ($composer6.e() || !Intrinsics.areEqual($composer6.E(), Integer.valueOf(secondKeyHash))) {
                $composer6.v(secondKeyHash);
                $composer6.u(secondKeyHash, secondSetKeyHash);
            }
            Updater.e($composer6, secondMaterialized, node.d());
            // Shifting by 3 maps the second style's slot into the first slot, for example 32 >> 3
            // = 4.
            OsIcons.ThemedOsIcon(connectionStyleSecond, $composer3, ($dirty >> 3) & 14);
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
            Composer $composer7 = $composer3;
            Updater.e($composer7, firstMeasurePolicy, node.c());
            Updater.e($composer7, firstLocalMap, node.e());
            Function2 firstSetKeyHash = node.b();
            if ($composer7.e() || !Intrinsics.areEqual($composer7.E(), Integer.valueOf(firstKeyHash))) {
                $composer7.v(firstKeyHash);
                $composer7.u(firstKeyHash, firstSetKeyHash);
            }
            Updater.e($composer7, firstMaterialized, node.d());
            // The first style already occupies bits 1..3, so it is passed with mask 14 unchanged.
            OsIcons.ThemedOsIcon(connectionStyleFirst, $composer3, $dirty & 14);
            $composer3.x();
            // Closes the outer box after the first-icon box. Three inner boxes plus the outer box
            // give four ends in total.
            $composer3.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // All inputs are unchanged, so the previous output is reused.
            $composer3.M();
        }
        ScopeUpdateScope scopeUpdate = $composer3.k();
        if (scopeUpdate != null) {
            // The restart captures the original $changed, not $dirty, so the restarted call
            // compares its inputs again.
            scopeUpdate.a((composer, force) -> updateNavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, numberOfConnections, $changed, (Composer) composer, (Integer) force));
        }
    }

    /**
     * Restart entry point. $changed | 1 forces the body to run on recomposition.
     */
    private static final Unit updateNavTwoConnectionsWithCounter(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int numberOfConnections, int $changed, Composer $composer, int force) {
        NavTwoConnectionsWithCounter(connectionStyleFirst, connectionStyleSecond, numberOfConnections, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.a;
    }
}
