/*
 * Composable content for a text button row that shows the localized string R.string.sftp_error_ok
 * in the theme's button typography. invoke casts the row scope, the composer and the boxed flags
 * and passes them to renderOkButton.
 */
package sftp.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class ErrorOkButtonLambda implements Function3 {
    public static final ErrorOkButtonLambda INSTANCE = new ErrorOkButtonLambda();

    public final void renderOkButton(RowScope scope, Composer composer, int changed) {
        // The row scope receiver must be non-null; a null throws before anything is drawn.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Skipped only when changed masked with 0x11 equals 16 (the 16 bit set and the lowest bit
        // clear) and the composer allows skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1008608410, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpErrorAlertDialogKt.lambda$1008608410.<anonymous> (SftpErrorAlertDialog.kt:80)");
        }
        // Text gets the resolved OK string and the theme's button text style; every other argument
        // is left null or zero.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.sftp_error_ok, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderOkButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
