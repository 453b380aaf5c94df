/*
 * Renders the notifications title text, exposed as NotificationsScreenComposables.getTitleLambda
 * under key 1600549828; invoke casts Compose's arguments and calls render.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

final class NotificationsTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final NotificationsTitleLambda INSTANCE = new NotificationsTitleLambda();

    public final void render(Composer composer, int i) {
        // When i & 3 is 2 and the composer may skip, the existing text is kept and no resource or
        // typography lookup happens.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1600549828, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$1600549828.<anonymous> (NotificationsScreen.kt:102)");
        }
        // The text is looked up from R.string.notifications_label and styled with AppTheme's
        // top-bar title typography; apart from the string, this matches the SFTP title call.
        Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.notifications_label, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, com.server.auditor.ssh.client.app.ui.graphics.AppTheme.INSTANCE.getTypography(composer, 6).getTopBarTitle(), composer, 0, 0, 131070);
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
