package app.signin;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import du.m0_2;

import ru.p_2;

/**
 * Draws a vector icon with a fixed tint and no content description or modifier.
 */
final class SignIn2FaLogo implements p_2 {
    public static final SignIn2FaLogo instance = new SignIn2FaLogo();

    public final void render(Composer it, int changed) {
        // Skips when the flags show no change and the composer allows it.
        if ((changed & 3) == 2 && it.i()) {
            it.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(782323672, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$782323672.<anonymous> (WelcomeSignIn2FAScreen.kt:316)");
        }
        // Flags 3120 mark the constant arguments as stable; default mask 4 leaves the modifier at
        // its default.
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
