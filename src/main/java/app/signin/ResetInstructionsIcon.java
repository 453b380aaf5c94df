package app.signin;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import du.m0_2;

import ru.p_2;

/**
 * The same tinted vector icon as the 2FA logo, with no content description.
 */
final class ResetInstructionsIcon implements p_2 {
    public static final ResetInstructionsIcon instance = new ResetInstructionsIcon();

    public final void render(Composer it, int changed) {
        // Change bits equal to 2 with skipping allowed mean the last output is kept.
        if ((changed & 3) == 2 && it.i()) {
            it.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1937403479, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$1937403479.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:158)");
        }
        // Default mask 4 leaves the modifier at its default.
        b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), it, 3120, 4);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
