package app.welcome.vault;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import ru.p_2;

import z.a1_2;

/**
 * Fixed 20 dp square spacer used as a placeholder slot.
 */
final class SpacerLambda implements p_2 {
    public static final SpacerLambda instance = new SpacerLambda();

    public final void render(Composer composer, int i) {
        // When nothing changed and the composer allows skipping, the previous output is kept.
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(438557537, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$438557537.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:247)");
        }
        // 6 marks the modifier argument as static for the spacer call.
        a1_2.a(SizeKt.p(v1.m_2.a_5, q3.h_2.k(20)), composer, 6);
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
