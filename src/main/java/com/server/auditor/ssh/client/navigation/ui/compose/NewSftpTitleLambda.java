/*
 * Renders the title text for the new SFTP connection screen, reached through
 * NewSftpConnectionScreenComposables.getTitleLambda under key 1472706317; invoke casts Compose's
 * arguments and delegates to render.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

final class NewSftpTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final NewSftpTitleLambda INSTANCE = new NewSftpTitleLambda();

    public final void render(Composer composer, int i) {
        // When i & 3 is 2 and skipping is allowed, the old text is kept and no string or
        // typography lookup runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1472706317, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$1472706317.<anonymous> (NewSFTPConnectionScreen.kt:245)");
        }
        // The string comes from R.string.new_sftp_connection and the style from AppTheme's top-bar
        // title typography, both resolved against the current composer on each run.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_sftp_connection, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, com.server.auditor.ssh.client.app.ui.graphics.AppTheme.INSTANCE.getTypography(composer, 6).getTopBarTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
