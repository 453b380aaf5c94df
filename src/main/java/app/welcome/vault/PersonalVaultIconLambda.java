package app.welcome.vault;

import a1.b5_2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.w_2;

import c2.q1_2;

import du.m0_2;

import ru.p_2;

/**
 * Draws the same icon as the continue icon, with the colour from q1_2.b.h() and no description or
 * modifier.
 */
final class PersonalVaultIconLambda implements p_2 {
    public static final PersonalVaultIconLambda INSTANCE = new PersonalVaultIconLambda();

    PersonalVaultIconLambda() {
    }

    public final void invoke2(m_2 composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
        }
        else {
            if (w_2.R()) {
                w_2.b0(-896302652, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-896302652.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:308)");
            }
            // The mask 3120 marks the fixed arguments as static; 4 leaves the third parameter at
            // its default.
            b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), composer, 3120, 4);
            if (w_2.R()) {
                w_2.a0();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke2((m_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
