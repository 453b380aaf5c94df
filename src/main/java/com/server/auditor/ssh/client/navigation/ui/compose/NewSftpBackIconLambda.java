/*
 * Shows the auto-mirrored back arrow with a localized label. NewSftpConnectionScreenComposables
 * wraps the single INSTANCE under key -1054541551, the same key traced below, and Compose reaches
 * render through invoke.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

final class NewSftpBackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final NewSftpBackIconLambda INSTANCE = new NewSftpBackIconLambda();

    public final void render(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer may skip, the group's previous
        // output is kept and nothing below runs, including the trace calls.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1054541551, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$-1054541551.<anonymous> (NewSFTPConnectionScreen.kt:359)");
        }
        // The AutoMirrored arrow flips in right-to-left layouts, and the label is looked up from
        // R.string.content_description_back each time render runs.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the arguments back from Object, so wrong argument types throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
