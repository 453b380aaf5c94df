package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;

import ui.compose.components.EmptyScreenIcons;

import du.m0_2;

import h2.d_2;

import q.e_2;

import ru.a_2;
import ru.p_2;
import ru.q_2;

import su.t_2;

import z.a1_2;

final class HostsIconContent implements q_2 {
    public static final HostsIconContent INSTANCE = new HostsIconContent();

    /**
     * Content of an AnimatedVisibility scope; unlike the button bodies it has no skip check, so it
     * always recomposes.
     */
    public final void renderContent(e_2 AnimatedVisibility, androidx.compose.runtime.m_2 $composer, int $changed) {
        t_2.f(AnimatedVisibility, "$this$AnimatedVisibility");
        if (w_2.R()) {
            w_2.b0(148838584, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$148838584.<anonymous> (HostsEmptyScreen.kt:134)");
        }
        z.e_2.m_2 tmp2_arrangement$iv = z.e_2.a.c();
        v1.e_2.a_2 alignmentCompanion = v1.e_2.a;
        v1.e_2.b_2 tmp3_horizontalAlignment$iv = alignmentCompanion.g();
        v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
        // Wraps the column to its content width with the given alignment, without unbounded width.
        v1.m_2 tmp1_$this$Column$iv = e0_2.A(modifierCompanion, alignmentCompanion.b(), false, 2, null);
        // Arrangement and horizontal alignment are stable, hence flags 54.
        s2.e0_2 tmp5_measurePolicy$iv = z.m_2.a(tmp2_arrangement$iv, tmp3_horizontalAlignment$iv, $composer, 54);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b($composer, 0));
        i0_2 tmp7_currentCompositionLocalMap$iv = $composer.s();
        v1.m_2 tmp9_materialized$iv = v1.k_2.e($composer, tmp1_$this$Column$iv);
        c_2.a_2 tmp10_this$iv$iv = c_2.i;
        a_2 tmp11_factory$iv$iv = tmp10_this$iv$iv.a();
        // emit the column layout node
        if ($composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        // J opens the column and x after the spacer closes it; the icon and spacer must stay
        // between them.
        $composer.J();
        // On insert the column node is created; on recomposition it is reused.
        if ($composer.e()) {
            $composer.q(tmp11_factory$iv$iv);
        } else {
            $composer.t();
        }
        androidx.compose.runtime.m_2 composer = q5_2.b($composer);
        q5_2.e(composer, tmp5_measurePolicy$iv, tmp10_this$iv$iv.c());
        q5_2.e(composer, tmp7_currentCompositionLocalMap$iv, tmp10_this$iv$iv.e());
        p_2 tmp12_modifier$iv$iv = tmp10_this$iv$iv.b();
        // Key hash is stored only when inserting or when it changed.
        if (composer.e() || !t_2.b(composer.E(), compositeKeyHash)) {
            composer.v(compositeKeyHash);
            composer.u(compositeKeyHash, tmp12_modifier$iv$iv);
        }
        q5_2.e(composer, tmp9_materialized$iv, tmp10_this$iv$iv.d());
        z.q_2 tmp13_this = z.q_2.a;
        // Shaped hosts icon with the other two parameters left at defaults (mask 6).
        EmptyScreenIcons.EmptyScreenShapedIcon(z2.i_2.b(d_2.k, R.drawable.ic_nav_hosts, $composer, 54), null, null, $composer, 0, 6);
        // A 30 dp spacer follows the icon inside the column.
        a1_2.a(e0_2.i(modifierCompanion, q3.h_2.k(30)), $composer, 6);
        $composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderContent((e_2) obj, (androidx.compose.runtime.m_2) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
