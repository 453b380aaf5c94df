package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;

import du.m0_2;

import app.hostinfo.OsIcons;

import q3.h_2;

import ru.p_2;

import su.t_2;

import v1.e_2;
import v1.k_2;
import v1.m_2;

import z.g_2;

public abstract class NavTwoConnectionsKt {
    /**
     * Draws two connection OS icons stacked in one box. The second is emitted first and the first
     * last, so the first icon paints on top where they overlap.
     */
    public static final void NavTwoConnections(final ConnectionStyle connectionStyleFirst, final ConnectionStyle connectionStyleSecond, Composer $composer, final int $changed) {
        int $dirty;
        t_2.f(connectionStyleFirst, "connectionStyleFirst");
        t_2.f(connectionStyleSecond, "connectionStyleSecond");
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
            if (ComposerKt.R()) {
                ComposerKt.b0(1448701345, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NavTwoConnections (NavTwoConnections.kt:19)");
            }
            // Outer box that holds both icons
            m_2 outerModifier = e0_2.r(m_2.a_5, ConnectionsNavIcons.getIconSizeMedium(), h_2.k(25));
            e_2.a_2 alignment = e_2.a;
            // The outer box stacks children at the same alignment and does not propagate a minimum
            // size.
            s2.e0_2 outerMeasurePolicy = BoxKt.i(alignment.o(), false);
            int outerKeyHash = Long.hashCode(ComposablesKt.b($composer3, 0));
            CompositionLocalMap outerLocalMap = $composer3.s();
            m_2 outerMaterialized = k_2.e($composer3, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            ru.a_2 outerFactory = node.a();
            // An applier must be present before a layout node is emitted.
            if ($composer3.j() == null) {
                ComposablesKt.d();
            }
            $composer3.J();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if ($composer3.e()) {
                $composer3.q(outerFactory);
            } else {
                $composer3.t();
            }
            Composer $composer4 = Updater.b($composer3);
            Updater.e($composer4, outerMeasurePolicy, node.c());
            Updater.e($composer4, outerLocalMap, node.e());
            p_2 outerSetKeyHash = node.b();
            // The composite key hash is written only on insertion or when it differs from the
            // stored one, so unchanged nodes are not updated.
            if ($composer4.e() || !t_2.b($composer4.E(), Integer.valueOf(outerKeyHash))) {
                $composer4.v(outerKeyHash);
                $composer4.u(outerKeyHash, outerSetKeyHash);
            }
            Updater.e($composer4, outerMaterialized, node.d());
            g_2 boxScope = BoxScopeInstance.INSTANCE;
            // Icon of the second connection
            m_2 secondModifier = boxScope.b(e0_2.p(m_2.a_5, h_2.k(20)), alignment.f());
            s2.e0_2 secondMeasurePolicy = BoxKt.i(alignment.o(), false);
            int secondKeyHash = Long.hashCode(ComposablesKt.b($composer3, 0));
            CompositionLocalMap secondLocalMap = $composer3.s();
            m_2 secondMaterialized = k_2.e($composer3, secondModifier);
            ru.a_2 secondFactory = node.a();
            if ($composer3.j() == null) {
                ComposablesKt.d();
            }
            $composer3.J();
            if ($composer3.e()) {
                $composer3.q(secondFactory);
            } else {
                $composer3.t();
            }
            Composer $composer5 = Updater.b($composer3);
            Updater.e($composer5, secondMeasurePolicy, node.c());
            Updater.e($composer5, secondLocalMap, node.e());
            p_2 secondSetKeyHash = node.b();
            if ($composer5.e() || !t_2.b($composer5.E(), Integer.valueOf(secondKeyHash))) {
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
            m_2 firstModifier = boxScope.b(e0_2.p(m_2.a_5, h_2.k(20)), alignment.h());
            s2.e0_2 firstMeasurePolicy = BoxKt.i(alignment.o(), false);
            int firstKeyHash = Long.hashCode(ComposablesKt.b($composer3, 0));
            CompositionLocalMap firstLocalMap = $composer3.s();
            m_2 firstMaterialized = k_2.e($composer3, firstModifier);
            ru.a_2 firstFactory = node.a();
            if ($composer3.j() == null) {
                ComposablesKt.d();
            }
            $composer3.J();
            if ($composer3.e()) {
                $composer3.q(firstFactory);
            } else {
                $composer3.t();
            }
            Composer $composer6 = Updater.b($composer3);
            Updater.e($composer6, firstMeasurePolicy, node.c());
            Updater.e($composer6, firstLocalMap, node.e());
            p_2 firstSetKeyHash = node.b();
            if ($composer6.e() || !t_2.b($composer6.E(), Integer.valueOf(firstKeyHash))) {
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
            if (ComposerKt.R()) {
                ComposerKt.a0();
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
    private static final m0_2 updateNavTwoConnections(ConnectionStyle connectionStyleFirst, ConnectionStyle connectionStyleSecond, int $changed, Composer $composer, int force) {
        NavTwoConnections(connectionStyleFirst, connectionStyleSecond, $composer, RecomposeScopeImplKt.a($changed | 1));
        return m0_2.a;
    }
}
