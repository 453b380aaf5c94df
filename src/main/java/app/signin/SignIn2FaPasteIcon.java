package app.signin;

import a1.b5_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import h2.d_2;

import q3.h_2;

import ru.p_2;

import app.ui.graphics.i_2;

/**
 * Paste icon drawn from a drawable resource at 20 by 20 with a fixed tint; there is no content
 * description.
 */
final class SignIn2FaPasteIcon implements p_2 {
    public static final SignIn2FaPasteIcon instance = new SignIn2FaPasteIcon();

    public final void render(Composer it, int changed) {
        // Skip check: bits equal to 2 mean no input changed, so the previous output is reused when
        // the composer allows it.
        if ((changed & 3) == 2 && it.i()) {
            it.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-1625260741, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-1625260741.<anonymous> (WelcomeSignIn2FAScreen.kt:219)");
        }
        // The null argument is the content description, so accessibility services get no label for
        // this icon.
        b5_2.e(i_2.b(d_2.k, R.drawable.ic_welcome_code_paste, it, 54), null, SizeKt.p(v1.m_2.a_5, h_2.k(20)), q1_2.b.h(), it, 3504, 0);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    /**
     * Unpacks the boxed change flags and forwards them to render.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
