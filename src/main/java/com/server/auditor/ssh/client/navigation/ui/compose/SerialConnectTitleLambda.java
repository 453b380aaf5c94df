/*
 * Stateless composable that renders the serial connection title string in the theme's title
 * typography; its single INSTANCE is wrapped once by SerialConnectComposableSingletons.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class SerialConnectTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final SerialConnectTitleLambda INSTANCE = new SerialConnectTitleLambda();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Having no parameters, it skips whenever recomposition is not forced and the composer
        // allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1403053600, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$SerialConnectScreenKt.lambda$1403053600.<anonymous> (SerialConnectScreen.kt:45)");
        }
        // The title string is read from resources on each composed pass, so it follows
        // configuration changes such as locale.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.serial_connection_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
