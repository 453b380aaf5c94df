package sessionlogs.presentation;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import b0.e_2;

import du.m0_2;

import ru.q_2;

import su.t_2;

import z.a1_2;

final class ItemSpacerLambda implements q_2 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    /**
     * Item body that draws a fixed vertical gap of 10 dp between list items.
     */
    public final void drawItemSpacer(e_2 item, Composer composer, int changed) {
        // The list scope receiver must not be null; the check fails before any drawing.
        t_2.f(item, "$this$item");
        // Here the mask checks bits 0 and 4, because the receiver occupies the lower flag slots
        // and the composer's flags come after it.
        if ((changed & 17) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(911493350, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$911493350.<anonymous> (SessionLogsScreenContent.kt:356)");
        }
        a1_2.a(e0_2.i(v1.m_2.a_5, q3.h_2.k(10)), composer, 6);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    /**
     * Three-argument adapter: receiver, composer, then a Number narrowed to int flags.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawItemSpacer((e_2)obj, (Composer)obj2, ((Number)obj3).intValue());
        return m0_2.a;
    }
}
