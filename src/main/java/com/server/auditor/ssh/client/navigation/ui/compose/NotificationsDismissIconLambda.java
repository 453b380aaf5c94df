/*
 * Shows a close icon, exposed by NotificationsScreenComposables as dismissIconLambda under key
 * 1766569764; invoke casts Compose's arguments and calls render.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class NotificationsDismissIconLambda implements kotlin.jvm.functions.Function2 {
    public static final NotificationsDismissIconLambda INSTANCE = new NotificationsDismissIconLambda();

    public final void render(Composer composer, int i) {
        // Returns early, keeping the previous output, when i & 3 is 2 and the composer may skip.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1766569764, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$1766569764.<anonymous> (NotificationsScreen.kt:111)");
        }
        // Icons.Default is the Filled set, so this is the same close glyph as the SFTP dismiss
        // icon, with the same fixed, non-localized label.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), "Dismiss quick connect", null, 0L, composer, 48, 12);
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
