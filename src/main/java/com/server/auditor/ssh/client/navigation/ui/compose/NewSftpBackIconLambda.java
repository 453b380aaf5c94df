package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

final class NewSftpBackIconLambda implements ru.p_2 {
    public static final NewSftpBackIconLambda INSTANCE = new NewSftpBackIconLambda();

    /**
     * Draws the back arrow icon for the screen's top bar.
     */
    public final void render(Composer composer, int i) {
        // Bits 0 and 1 of the flags value equal to 2 let an unchanged recomposition skip the whole
        // body, since this icon takes no inputs that could change.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1054541551, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$-1054541551.<anonymous> (NewSFTPConnectionScreen.kt:359)");
        }
        // The description comes from a string resource, so a screen reader speaks the localized
        // back label.
        b5_2.e(v0.a_2.a(u0.a_2.a_3.a_4.a), z2.h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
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
