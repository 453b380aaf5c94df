package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.b_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import du.m0_2;

import ru.p_2;

import s2.e0_2;

import su.t_2;

import theme.AppTheme;

import v1.e_2;

import vault.VaultAccessState;

final class EmptyCardWithTextLambda implements p_2 {
    public static final EmptyCardWithTextLambda INSTANCE = new EmptyCardWithTextLambda();

    /**
     * Edit callback that ignores its input but still enforces a non-null string.
     */
    private static final m0_2 renderContent$lambda$1$lambda$0(String it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    private static final m0_2 renderContent$lambda$4$lambda$3() {
        return m0_2.a;
    }

    public final void renderContent(androidx.compose.runtime.m_2 $composer, int $changed) {
        // Skip the body when unchanged and the composer permits skipping.
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-660650958, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-660650958.<anonymous> (HostsEmptyScreen.kt:254)");
        }
        v1.m_2 tmp0_Background = b_2.d(v1.m_2.a_5, AppTheme.INSTANCE.getColors($composer, 6).getBackground(), null, 2, null);
        e0_2 tmp1_Column = androidx.compose.foundation.layout.h_2.i(e_2.a.o(), false);
        int tmp2_Int = Long.hashCode(androidx.compose.runtime.h_2.b($composer, 0));
        i0_2 tmp3_LocalMap = $composer.s();
        v1.m_2 tmp4_EmptyModifier = v1.k_2.e($composer, tmp0_Background);
        c_2.a_2 tmp5_ColumnImpl = c_2.i;
        ru.a_2 tmp6_Function = tmp5_ColumnImpl.a();
        // emit the layout node
        if ($composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        // Node open; it is closed by x after the card.
        $composer.J();
        // New node on insert, reuse on recomposition.
        if ($composer.e()) {
            $composer.q(tmp6_Function);
        } else {
            $composer.t();
        }
        androidx.compose.runtime.m_2 composer = q5_2.b($composer);
        q5_2.e(composer, tmp1_Column, tmp5_ColumnImpl.c());
        q5_2.e(composer, tmp3_LocalMap, tmp5_ColumnImpl.e());
        p_2 tmp7_Function = tmp5_ColumnImpl.b();
        // Update the key hash only when inserting or when it changed.
        if (composer.e() || !t_2.b(composer.E(), tmp2_Int)) {
            composer.v(tmp2_Int);
            composer.u(tmp2_Int, tmp7_Function);
        }
        q5_2.e(composer, tmp4_EmptyModifier, tmp5_ColumnImpl.d());
        androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        // First flag false with non-empty text gives the variant showing text content.
        VaultAccessState.VaultAccessDefault emptyState = new VaultAccessState.VaultAccessDefault(false, true, "some text");
        // remembered no-op callbacks
        $composer.W(1849434622);
        Object onEditTextValue = $composer.E();
        androidx.compose.runtime.m_2.a_2 composerCompanion = androidx.compose.runtime.m_2.a;
        // Create the callback once; later compositions read the stored instance.
        if (onEditTextValue == composerCompanion.a()) {
            onEditTextValue = (ru.l_2) it -> renderContent$lambda$1$lambda$0((String) it);
            $composer.v(onEditTextValue);
        }
        ru.l_2 onEditText = (ru.l_2) onEditTextValue;
        $composer.Q();
        $composer.W(1849434622);
        Object onShareValue = $composer.E();
        if (onShareValue == composerCompanion.a()) {
            onShareValue = (ru.a_2) () -> renderContent$lambda$4$lambda$3();
            $composer.v(onShareValue);
        }
        ru.a_2 onShare = (ru.a_2) onShareValue;
        $composer.Q();
        // Same argument flags and default mask as the other card variants, so only the state
        // differs.
        VaultAccessCards.VaultAccessCard(false, emptyState, onEditText, onShare, null, $composer, 3462, 16);
        $composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((androidx.compose.runtime.m_2) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
