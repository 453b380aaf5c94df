package app.signin;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.q1_2;

import du.Unit;

import ru.Function2;

/* compiled from: WelcomeSignInVerifyByEmailScreen.kt */
final class VerifyIconLambda implements Function2 {
    public static final VerifyIconLambda INSTANCE = new VerifyIconLambda();

    VerifyIconLambda() {
    }

    @Override // ru.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when the low two bits say nothing changed and the composer allows skipping;
        // otherwise draw the icon.
        if ((changed & 3) != 2 || !composer.i()) {
            // Trace markers are emitted only while tracing is on, and each begin is paired with
            // the end below.
            if (ComposerKt.R()) {
                ComposerKt.b0(-1226352569, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1226352569.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:285)");
            }
            b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), composer, 3120, 4);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        } else {
            composer.M();
        }
    }
}
