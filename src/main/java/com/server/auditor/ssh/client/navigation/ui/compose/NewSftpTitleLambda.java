package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

final class NewSftpTitleLambda implements ru.p_2 {
    public static final NewSftpTitleLambda INSTANCE = new NewSftpTitleLambda();

    /**
     * Draws the screen title with the localized new SFTP connection string.
     */
    public final void render(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1472706317, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$1472706317.<anonymous> (NewSFTPConnectionScreen.kt:245)");
        }
        // The final mask 131070 marks every optional text parameter except the text itself as
        // defaulted, so only the string and the theme style passed here take effect.
        we_2.j(z2.h_2.b(R.string.new_sftp_connection, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rl.a_2.a.b(composer, 6).i(), composer, 0, 0, 131070);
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
