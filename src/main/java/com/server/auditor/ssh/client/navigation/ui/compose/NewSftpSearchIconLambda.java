/*
 * Shows the filled search icon with a localized label. NewSftpConnectionScreenComposables exposes
 * it as searchIconLambda under key -1260234086, and invoke forwards Compose's arguments to render.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

final class NewSftpSearchIconLambda implements kotlin.jvm.functions.Function2 {
    public static final NewSftpSearchIconLambda INSTANCE = new NewSftpSearchIconLambda();

    public final void render(Composer composer, int i) {
        // A 2 in the low two bits with a skipping composer reuses the prior output and returns
        // before any trace event starts, so the trace start and end calls stay paired.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1260234086, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$-1260234086.<anonymous> (NewSFTPConnectionScreen.kt:252)");
        }
        // NewSftpTrailingSearchIconLambda passes exactly these arguments; only the group key
        // differs.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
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
