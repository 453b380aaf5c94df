package app.signin;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import du.m0_2;

/**
 * Draws the email screen icon through a cached composable, with no parameters of its own.
 */
final class EmailScreenIconContent implements ru.p_2 {
    public static final EmailScreenIconContent INSTANCE = new EmailScreenIconContent();

    public final void invoke(Composer $composer, int $changed) {
        // A low two-bit value of 2 means no inputs changed, so the draw is skipped when the
        // composer allows it.
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1182983812, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$1182983812.<anonymous> (WelcomeSignInEnterEmailScreen.kt:325)");
        }
        // The two trailing ints are changed and default masks and must match the arguments given.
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
