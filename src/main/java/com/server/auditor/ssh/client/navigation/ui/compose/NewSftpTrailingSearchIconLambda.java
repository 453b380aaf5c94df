package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

final class NewSftpTrailingSearchIconLambda implements ru.p_2 {
    public static final NewSftpTrailingSearchIconLambda INSTANCE = new NewSftpTrailingSearchIconLambda();

    /**
     * Draws the trailing search icon, the same drawing as the leading one but under its own key.
     */
    public final void render(Composer composer, int i) {
        // Skip is allowed only when the low two flag bits read 2 and the composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1908955032, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$-1908955032.<anonymous> (NewSFTPConnectionScreen.kt:302)");
        }
        b5_2.e(w0.l_2.a(u0.a_2.a.a()), z2.h_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
