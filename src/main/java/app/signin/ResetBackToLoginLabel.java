package app.signin;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.q_2;

import su.t_2;

import theme.AppTheme;

import z.y0_2;

import app.ui.graphics.h_2;

/**
 * Button label that shows the back-to-login string using the theme's button typography.
 */
final class ResetBackToLoginLabel implements q_2 {
    public static final ResetBackToLoginLabel instance = new ResetBackToLoginLabel();

    public final void render(y0_2 $receiver, Composer it, int changed) {
        // The receiver must not be null; the check message names the button scope.
        t_2.f($receiver, "$this$BlueTermiusButton");
        // Mask 17 covers the receiver and composer change bits; a value of 16 means nothing
        // changed, so skipping is allowed.
        if ((changed & 17) == 16 && it.i()) {
            it.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-132415505, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$-132415505.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:138)");
        }
        // Mask 131070 keeps every optional text parameter at its default except text and style.
        we_2.j(h_2.b(R.string.welcome_reset_encryption_password_back_to_login, it, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(it, 6).getButtonLabel(), it, 0, 0, 131070);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    /**
     * Three-argument entry point that casts the scope, composer and flags.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        render((y0_2) scope, (Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
