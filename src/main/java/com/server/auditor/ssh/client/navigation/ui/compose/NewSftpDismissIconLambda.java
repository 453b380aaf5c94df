package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

final class NewSftpDismissIconLambda implements ru.p_2 {
    public static final NewSftpDismissIconLambda INSTANCE = new NewSftpDismissIconLambda();

    /**
     * Draws the close icon for the screen.
     */
    public final void render(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1962270637, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$1962270637.<anonymous> (NewSFTPConnectionScreen.kt:270)");
        }
        // The description is a fixed English literal, not a resource, so it is not localized; the
        // flag 48 marks this literal as a stable argument.
        b5_2.e(w0.e_2.a(u0.a_2.a.a()), "Dismiss quick connect", null, 0L, composer, 48, 12);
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
