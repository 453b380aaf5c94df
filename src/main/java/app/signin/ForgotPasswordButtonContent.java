package app.signin;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.colors.AppColors;
import app.theme.AppTheme;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import e3.i3_2;

import ru.q_2;

import su.t_2;

import z.y0_2;

import app.ui.graphics.h_2;

/**
 * Button content that shows the forgot-password label with the text button color and the theme's
 * button text style.
 */
final class ForgotPasswordButtonContent implements q_2 {
    public static final ForgotPasswordButtonContent INSTANCE = new ForgotPasswordButtonContent();

    /**
     * This lambda takes a scope receiver, so its skip check uses mask 17, covering bit 0 and the
     * receiver's bits starting at 4.
     */
    public final void invoke(y0_2 $this$TransparentTermiusButton, Composer $composer, int $changed) {
        t_2.f($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // A result of 16 means the scope and composer inputs are unchanged, so the body may be
        // skipped.
        if (($changed & 17) == 16 && $composer.i()) {
            $composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-1050174749, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$-1050174749.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:430)");
        }
        String value$iv = h_2.b(R.string.forgot_password, $composer, 6);
        long value$iv2 = AppColors.getTextButtonColor();
        i3_2 value$iv3 = AppTheme.INSTANCE.getTypography($composer, 6).getButtonTextStyle();
        // The last three ints are masks; the trailing one marks which of the many optional
        // arguments take defaults.
        we_2.j(value$iv, null, value$iv2, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value$iv3, $composer, 0, 0, 131066);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((y0_2) scope, (Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
