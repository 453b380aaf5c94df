/*
 * Draws the owner-only alert message as Text, using the alert_edit_only_owner string resource and
 * the theme's body typography. NotEnoughPermissionsAlertDialogComposables wraps INSTANCE once.
 * invoke unboxes the composer and flags and forwards them to renderOwnerOnlyMessage.
 */
package ui.compose.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class OwnerOnlyMessageContentLambda implements Function2 {
    public static final OwnerOnlyMessageContentLambda INSTANCE = new OwnerOnlyMessageContentLambda();

    public final void renderOwnerOnlyMessage(Composer composer, int flags) {
        // When the two low flag bits equal 2 and the composer allows skipping, the message is left
        // as already drawn.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1454997586, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$1454997586.<anonymous> (NotEnoughPermissionsAlertDialog.kt:23)");
            }

            // Only the string and the body style carry values; the other arguments are zeros and
            // nulls, and no color or modifier is given.
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.alert_edit_only_owner, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        this.renderOwnerOnlyMessage((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
