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
 * Sign-in button content for the enter-email screen, the same as SignInButtonLambda apart from the
 * trace key.
 */
final class EnterEmailSignInButtonLambda implements Function3 {
    public static final EnterEmailSignInButtonLambda INSTANCE = new EnterEmailSignInButtonLambda();

    public final void renderSignInButton(y0_2 $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.f($this$TextButton, "$this$TextButton");
        // The mask 17 together with the value 16 and a skippable composer means the body is
        // skipped.
        if ((($changed & 17) != 16 || !$composer.i())) {
            if (ComposerKt.R()) {
                ComposerKt.b0(219763617, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$219763617.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:322)");
            }

            String title = z2.h_2.b(R.string.sign_in, $composer, 6);

            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();
            long textColor = q1_2.b.h();
            // Adds 5 dp of horizontal padding, with vertical padding left at its default.
            v1.m_2 modifier = PaddingKt.p(v1.m_2.a_5, q3.h_2.k(5), 0.0F, 2, null);
            // The value 432 tells the callee that the text, modifier and colour are stable; 131064
            // leaves the modifier explicit.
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
