/*
 * Renders the back-to-login label inside a button's row scope as one Text call that reads a string
 * resource and takes the button-label style from the app theme. ResetInstructionsComposables wraps
 * the singleton in a composable lambda. That lambda's invoke unboxes its three untyped arguments
 * and passes them to render.
 */
package app.signin;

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

final class ResetBackToLoginLabel implements Function3 {
    public static final ResetBackToLoginLabel instance = new ResetBackToLoginLabel();

    /**
     * A null receiver throws at once, so this must run as the content of a row-scoped button.
     */
    public final void render(RowScope $receiver, Composer it, int changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$BlueTermiusButton");
        // When the changed flags report nothing new and the composer allows skipping, the earlier
        // output is kept and the group is skipped.
        if ((changed & 17) == 16 && it.getSkipping()) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-132415505, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$-132415505.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:138)");
        }
        // The string lookup and the typography both read composition-local values through this
        // composer, so they only work inside this composition.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.welcome_reset_encryption_password_back_to_login, it, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(it, 6).getButtonLabel(), it, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
