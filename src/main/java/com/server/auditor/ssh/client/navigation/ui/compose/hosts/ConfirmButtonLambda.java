/*
 * Renders the localized confirm label as text in the theme's button typography, as the content of
 * a button that supplies a RowScope receiver. invoke casts and unboxes its three arguments and
 * delegates to the render method. That method draws the text between optional trace markers unless
 * the composer can skip.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class ConfirmButtonLambda implements Function3 {
    public static final ConfirmButtonLambda INSTANCE = new ConfirmButtonLambda();

    ConfirmButtonLambda() {
    }

    public final void renderConfirmButton(RowScope buttonScope, Composer composer, int changed) {
        // The receiver must be non-null; a null RowScope throws before anything is emitted.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentTermiusButton");
        // Tests bits 0 and 4 of changed together. Only the pattern 16 in those bits, with a
        // skipping composer, skips: changed 16 skips, while 17 or 0 renders.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-678765300, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$SftpRenameDialogKt.lambda$-678765300.<anonymous> (SftpRenameDialog.kt:130)");
            }

            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.confirm, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object buttonScope, Object composer, Object changed) {
        this.renderConfirmButton((RowScope)buttonScope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
