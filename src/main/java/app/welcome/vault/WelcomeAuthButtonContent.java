package app.welcome.vault;

import a1.fb_2;
import a1.we_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import attributes.AttributeColors;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import e3.i3_2;

import palette.AppColors;

import ru.q_2;

import su.t_2;

import theme.AppTheme;

import z.y0_2;

/**
 * Label for the continue button: a spinner while loading, otherwise text that depends on whether
 * the account uses enterprise SSO.
 */
final class WelcomeAuthButtonContent implements q_2 {
    final boolean loading;
    final boolean ssoAccount;

    WelcomeAuthButtonContent(boolean loading, boolean ssoAccount) {
        this.loading = loading;
        this.ssoAccount = ssoAccount;
    }

    public final void buttonContent(y0_2 buttonScope, Composer composer, int changedFlags) {
        t_2.f(buttonScope, "$this$BlueTermiusButton");
        // A slot value of 16 means unchanged, so drawing is skipped while the composer allows it.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-293032113, changedFlags, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:227)");
        }
        if (!this.loading) {
            // Distinct replace-group keys per branch let Compose swap text and spinner cleanly
            // instead of reusing the slots.
            composer.startReplaceGroup(1948890683);
            String label = z2.h_2.b(!this.ssoAccount ? R.string.enter_encryption_password_button : R.string.continue_with_enterprise_sso, composer, 0);
            i3_2 buttonStyle = AppTheme.INSTANCE.getTypography(composer, 6).getButton();
            we_2.j(label, null, AppColors.getPrimaryTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 0, 131066);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1949452620);
            long inactiveColor = AttributeColors.colorFromAttribute(R.attr.colorInactive, composer, 6);
            float strokeWidth = q3.h_2.k(2);
            // A 14dp spinner with a 2dp stroke in the inactive color, sized to fit inside the
            // button's text line.
            fb_2.e(SizeKt.p(v1.m_2.a_5, q3.h_2.k(14)), inactiveColor, strokeWidth, 0L, 0, 0.0F, composer, 390, 56);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object flags) {
        buttonContent((y0_2) scope, (Composer) composerArg, ((Number) flags).intValue());
        return m0_2.a;
    }
}
