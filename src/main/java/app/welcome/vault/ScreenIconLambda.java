package app.welcome.vault;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import du.m0_2;

import ru.p_2;

/**
 * Draws one icon with no arguments; a single shared instance is enough because it holds no state.
 */
final class ScreenIconLambda implements p_2 {
    public static final ScreenIconLambda instance = new ScreenIconLambda();

    public final void render(Composer composer, int i) {
        // Low two bits equal to 2 mean nothing changed; when the composer also allows skipping,
        // the previous output is reused and nothing is drawn again.
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-1764993729, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$-1764993729.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:397)");
        }
        // Flags 3120 and 4 pass the defaults mask and changed bits expected by the icon call;
        // changing the arguments means recomputing both.
        b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), composer, 3120, 4);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
