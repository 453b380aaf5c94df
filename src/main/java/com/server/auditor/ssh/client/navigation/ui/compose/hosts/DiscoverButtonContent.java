package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.q_2;

import su.t_2;

import theme.AppTheme;

import z.y0_2;

final class DiscoverButtonContent implements q_2 {
    public static final DiscoverButtonContent INSTANCE = new DiscoverButtonContent();

    public final void renderContent(y0_2 TransparentTermiusButton, androidx.compose.runtime.m_2 $composer, int $changed) {
        t_2.f(TransparentTermiusButton, "$this$TransparentTermiusButton");
        // Skip only when the changed bits say nothing changed and the composer allows skipping;
        // otherwise the text is recomposed.
        if (($changed & 17) == 16 && $composer.i()) {
            $composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1399024780, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1399024780.<anonymous> (HostsEmptyScreen.kt:215)");
        }
        String tmp0_Text = z2.h_2.b(R.string.discover_local_hosts, $composer, 6);
        // Unlike the continue button, this label takes an explicit colour from the theme's
        // transparent-button text colour and has no padding modifier, hence mask 130042.
        long tmp1_color = AppTheme.INSTANCE.getColors($composer, 6).getTransparentButtonText();
        e3.i3_2 tmp2_Style = AppTheme.INSTANCE.getTypography($composer, 6).getButtonText();
        int tmp3_Alignment = p3.j_2.b.a();
        a1.we_2.j(tmp0_Text, null, tmp1_color, null, 0L, null, null, null, 0L, null, p3.j_2.h(tmp3_Alignment), 0L, 0, false, 0, 0, null, tmp2_Style, $composer, 0, 0, 130042);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the changed flags and delegates; always returns the unit value.
        renderContent((y0_2) obj, (androidx.compose.runtime.m_2) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
