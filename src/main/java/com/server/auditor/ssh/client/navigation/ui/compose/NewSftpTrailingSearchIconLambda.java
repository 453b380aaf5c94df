/*
 * Shows the same filled search icon and localized label as NewSftpSearchIconLambda, under the
 * distinct key -1908955032 that NewSftpConnectionScreenComposables uses for
 * trailingSearchIconLambda.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

final class NewSftpTrailingSearchIconLambda implements kotlin.jvm.functions.Function2 {
    public static final NewSftpTrailingSearchIconLambda INSTANCE = new NewSftpTrailingSearchIconLambda();

    public final void render(Composer composer, int i) {
        // Skip path: when i & 3 is 2 and the composer is skipping, the previous icon is kept and
        // render returns before tracing.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key equals the one passed to composableLambdaInstance for this lambda,
            // which ties trace events to the holder's entry.
            ComposerKt.traceEventStart(-1908955032, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$-1908955032.<anonymous> (NewSFTPConnectionScreen.kt:302)");
        }
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the two Objects to Composer and Number; other types throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
