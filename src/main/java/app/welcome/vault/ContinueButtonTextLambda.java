package app.welcome.vault;

import a1.we_2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.q_2;

import su.t_2;

import theme.AppTheme;

import z.y0_2;

/**
 * Button content showing the continue title string in the body2 typography style of the app theme.
 */
final class ContinueButtonTextLambda implements q_2 {
    public static final ContinueButtonTextLambda INSTANCE = new ContinueButtonTextLambda();

    ContinueButtonTextLambda() {
    }

    /**
     * The receiver is checked for non-null first because it is the button scope the text is drawn
     * in.
     */
    public final void invoke(y0_2 buttonScope, m_2 composer, int changed) {
        t_2.f(buttonScope, "$this$BlueBrandButton");
        // Nothing changed and the composer may skip this group
        if ((changed & 17) == 16 && composer.i()) {
            composer.M();
        }
        else {
            if (w_2.R()) {
                w_2.b0(934462339, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$934462339.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:326)");
            }
            int titleRes = R.string.continue_title;
            // All optional text parameters keep their defaults, which is marked by the mask
            // 131070; only the string and the style are set.
            we_2.j(z2.h_2.b(titleRes, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBody2(), composer, 0, 0, 131070);
            if (w_2.R()) {
                w_2.a0();
            }
        }
    }

    @Override
    public Object invoke(Object buttonScope, Object composer, Object changed) {
        invoke((y0_2) buttonScope, (m_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
