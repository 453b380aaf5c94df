/*
 * Shows a filled close icon, reached through
 * NewSftpConnectionScreenComposables.getDismissIconLambda under key 1962270637; invoke unpacks
 * Compose's arguments and calls render.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class NewSftpDismissIconLambda implements kotlin.jvm.functions.Function2 {
    public static final NewSftpDismissIconLambda INSTANCE = new NewSftpDismissIconLambda();

    public final void render(Composer composer, int i) {
        // Skips when the low two bits of i are 2 and the composer allows it, keeping the previous
        // output and bypassing tracing.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1962270637, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NewSFTPConnectionScreenKt.lambda$1962270637.<anonymous> (NewSFTPConnectionScreen.kt:270)");
        }
        // Unlike the back and search icons, the label is the fixed English text given here rather
        // than a string resource, so it is the same in every locale.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Dismiss quick connect", null, 0L, composer, 48, 12);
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
