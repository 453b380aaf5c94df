package app.welcome.vault;

import a1.we_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import e3.TextStyle;

import rl.AppTheme;

import ru.Function3;

import su.Intrinsics;

import z.y0_2;

/**
 * Sign-in button content: the title in a fixed colour with horizontal padding.
 */
final class SignInButtonLambda implements Function3 {
    public static final SignInButtonLambda INSTANCE = new SignInButtonLambda();

    public final void renderSignInButton(y0_2 $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.f($this$TextButton, "$this$TextButton");
        // The body is skipped only when the changed bits masked with 17 equal 16 and the composer
        // allows skipping.
        if ((($changed & 17) != 16 || !$composer.i())) {
            if (ComposerKt.R()) {
                ComposerKt.b0(-576237865, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-576237865.<anonymous> (WelcomeSignUpChooserScreen.kt:406)");
            }

            String title = z2.h_2.b(R.string.sign_in, $composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();

            long textColor = q1_2.b.h();
            // Adds 5 dp of horizontal padding only; vertical padding stays at its default through
            // the mask 2.
            v1.m_2 modifier = PaddingKt.p(v1.m_2.a_5, q3.h_2.k(5), 0.0F, 2, null);
            // The value 432 marks the text, modifier and colour arguments as stable for the
            // callee; 131064 leaves the modifier explicit, unlike the email button.
            we_2.j(title, modifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 0, 131064);

            if (ComposerKt.R()) {
                ComposerKt.a0();
            }

        } else {
            $composer.M();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.renderSignInButton((y0_2)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }
}
