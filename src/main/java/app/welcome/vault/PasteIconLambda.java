package app.welcome.vault;

import a1.b5_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import h2.d_2;

import ru.p_2;

import app.ui.graphics.i_2;

/**
 * Draws the paste icon at a 20 dp square using a drawable resource.
 */
final class PasteIconLambda implements p_2 {
    public static final PasteIconLambda instance = new PasteIconLambda();

    public final void render(Composer composer, int i) {
        // When nothing changed and the composer allows skipping, the previous output is kept.
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(2068356770, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$2068356770.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:256)");
        }
        // 54 and 3504 are the changed-bit masks for the resource lookup and the icon call; they
        // must be updated with their argument lists.
        b5_2.e(i_2.b(d_2.k, R.drawable.ic_welcome_code_paste, composer, 54), null, SizeKt.p(v1.m_2.a_5, q3.h_2.k(20)), q1_2.b.h(), composer, 3504, 0);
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
