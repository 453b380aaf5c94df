/*
 * Renders the label of the permissions alert's accent button: the OK string resource drawn as Text
 * in the theme's button typography. NotEnoughPermissionsAlertDialogComposables wraps INSTANCE once
 * as a composable lambda. When Compose calls invoke, it unboxes the scope, composer and flags and
 * forwards them to renderAccentButton.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class AccentButtonContentLambda implements Function3 {
    public static final AccentButtonContentLambda INSTANCE = new AccentButtonContentLambda();

    public final void renderAccentButton(RowScope $this$AccentSampleButton, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$AccentSampleButton, "$this$AccentSampleButton");
        // The whole body is skipped only when the masked flags equal 16 and the composer allows
        // skipping. Any other pattern, such as one with the low bit set, redraws the label.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The end call below sits behind the same check, so start and end trace events stay
            // paired while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-663414774, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$-663414774.<anonymous> (NotEnoughPermissionsAlertDialog.kt:34)");
            }

            Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        // The scope argument is cast and null-checked but otherwise unused by renderAccentButton.
        this.renderAccentButton((RowScope) scope, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
