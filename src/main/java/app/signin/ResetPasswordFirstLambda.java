package app.signin;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import c2.q1_2;

import du.Unit;

import ru.Function2;

final class ResetPasswordFirstLambda implements Function2 {
    public static final ResetPasswordFirstLambda instance = new ResetPasswordFirstLambda();

    public final void Content(Composer composer, int changed) {
        // Low two bits equal to 2 mean no argument changed; when the composer can skip, the
        // previous output is kept and nothing is emitted.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1423331863, changed, -1,
                    "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1423331863.<anonymous> (WelcomeSignInResetPasswordScreen.kt:258)");
        }
        // Flag 3120 marks the fixed arguments as static so the call can be skipped when nothing
        // changes.
        b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), composer, 3120, 4);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
