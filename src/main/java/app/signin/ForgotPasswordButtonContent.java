/*
 * Fills a row-scoped slot with the localized forgot-password text, coloured with
 * AppColors.getTextButtonColor() and styled with the theme's button text style. The typed invoke
 * checks its receiver and runs the skip test. It then resolves the string, colour and style
 * through the composer and passes them to Material3Bridges.Text. The three-argument invoke unboxes
 * and forwards.
 */
package app.signin;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import palette.AppColors;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class ForgotPasswordButtonContent implements Function3 {
    public static final ForgotPasswordButtonContent INSTANCE = new ForgotPasswordButtonContent();

    public final void invoke(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // This skip test masks bits 0 and 4. For example, $changed = 16 gives 16 & 17 = 16 and
        // skips when the composer allows, while 17 gives 17 and the text is drawn.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1050174749, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$-1050174749.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:430)");
        }
        String value$iv = StringResources_androidKt.stringResource(R.string.forgot_password, $composer, 6);
        long value$iv2 = AppColors.getTextButtonColor();
        TextStyle value$iv3 = AppTheme.INSTANCE.getTypography($composer, 6).getButtonTextStyle();
        bridges.Material3Bridges.Text(value$iv, null, value$iv2, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value$iv3, $composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A receiver that is not a RowScope, or a flag that is not a Number, fails the casts.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
