/*
 * Renders the localized "save" label with the app theme's button typography, as content for a
 * button row. invoke casts and unboxes its arguments, then calls renderSaveButton. That method may
 * skip when Compose allows; otherwise it draws one text element between optional trace events.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class EnvironmentVariableSaveButtonLambda implements Function3 {
    public static final EnvironmentVariableSaveButtonLambda INSTANCE = new EnvironmentVariableSaveButtonLambda();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be a RowScope, the composer a Composer and changed a Number, or the casts
        // throw.
        renderSaveButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSaveButton(RowScope $this$AccentTermiusButton, Composer composer, int changed) {
        // A null row scope fails here before any composition work.
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // With a scope parameter the mask is 17, not 3. changed = 16 while skipping returns early,
        // while changed = 17 (17 & 17 = 17) or 0 always renders.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(974614759, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateEnvironmentVariableDialogKt.lambda$974614759.<anonymous> (CreateEnvironmentVariableDialog.kt:134)");
        }
        // Only the text and the typography are set. The remaining arguments are placeholders and
        // the final mask, so every other text setting keeps its default.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.save, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButtonText(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
