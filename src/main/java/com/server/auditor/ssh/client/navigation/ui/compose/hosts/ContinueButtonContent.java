package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.q_2;

import su.t_2;

import theme.AppTheme;

import z.y0_2;

final class ContinueButtonContent implements q_2 {
    public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

    public final void renderContent(y0_2 AccentTermiusButton, androidx.compose.runtime.m_2 $composer, int $changed) {
        t_2.f(AccentTermiusButton, "$this$AccentTermiusButton");
        // Bits 17 mask the skip flags: when the changed value reports nothing changed and the
        // composer can skip, recomposition is skipped entirely.
        if (($changed & 17) == 16 && $composer.i()) {
            $composer.M();
            return;
        }
        // Tracing calls are paired: every b0 opened here must be closed by a0 below, or the trace
        // nesting breaks.
        if (w_2.R()) {
            w_2.b0(-1064323832, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1064323832.<anonymous> (HostsEmptyScreen.kt:200)");
        }
        // The continue label is read from resources each composition, so it follows the current
        // locale.
        String tmp0_Text = z2.h_2.b(R.string.continue_title, $composer, 6);
        e3.i3_2 tmp1_Style = AppTheme.INSTANCE.getTypography($composer, 6).getButtonText();
        int tmp2_Alignment = p3.j_2.b.a();
        // The modifier adds 10 dp vertical padding around the label; the final mask 130044 tells
        // the callee which defaulted arguments to fill in.
        a1.we_2.j(tmp0_Text, z_2.p(v1.m_2.a_5, 0.0f, q3.h_2.k(10), 1, null), 0L, null, 0L, null, null, null, 0L, null, p3.j_2.h(tmp2_Alignment), 0L, 0, false, 0, 0, null, tmp1_Style, $composer, 48, 0, 130044);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Adapter from the generic three-argument function to the typed body; the third argument
        // arrives boxed and is unboxed to the changed flags.
        renderContent((y0_2) obj, (androidx.compose.runtime.m_2) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
