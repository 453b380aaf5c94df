package app.signin;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import du.m0_2;

/**
 * Draws the password screen icon via a cached composable with no parameters of its own.
 */
final class PasswordScreenIconContent implements ru.p_2 {
    public static final PasswordScreenIconContent INSTANCE = new PasswordScreenIconContent();

    public final void invoke(Composer $composer, int $changed) {
        // A low two-bit value of 2 means no changed inputs, allowing a skip when the composer
        // permits.
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-81302649, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$-81302649.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:453)");
        }
        // The trailing two ints are the changed and default masks for this call and must match its
        // arguments.
        b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), $composer, 3120, 4);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
