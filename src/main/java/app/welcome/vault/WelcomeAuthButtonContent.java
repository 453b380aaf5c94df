/*
 * Draws the inside of the continue button: a text label while not loading, otherwise a small
 * circular progress spinner. Both flags are fixed when the object is built. The label's string
 * resource is chosen by ssoAccount. The composition runtime calls invoke with the button's
 * RowScope, the Composer and the change flags, and invoke forwards them to buttonContent.
 */
package app.welcome.vault;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.helpers.ComposeExtensionsKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import palette.AppColors;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

final class WelcomeAuthButtonContent implements Function3 {
    /**
     * Picks the branch: true shows the spinner and hides the label.
     */
    final boolean loading;
    /**
     * Picks the label resource; it is read only when loading is false.
     */
    final boolean ssoAccount;

    WelcomeAuthButtonContent(boolean loading, boolean ssoAccount) {
        this.loading = loading;
        this.ssoAccount = ssoAccount;
    }

    public final void buttonContent(RowScope buttonScope, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$BlueTermiusButton");
        // Skips when the two tested bits of changedFlags read exactly 16 and the composer allows
        // skipping. For example, 16 skips, while 17 or 0 draws again.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-293032113, changedFlags, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:227)");
        }
        if (!this.loading) {
            // Each branch uses its own replace group key, so switching between label and spinner
            // swaps the group's whole content.
            composer.startReplaceGroup(1948890683);
            // false gives the encryption-password label and true gives the enterprise SSO label,
            // matching the subtitle choice made by the screen.
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(!this.ssoAccount ? R.string.enter_encryption_password_button : R.string.continue_with_enterprise_sso, composer, 0);
            TextStyle buttonStyle = AppTheme.INSTANCE.getTypography(composer, 6).getButton();
            bridges.Material3Bridges.Text(label, null, AppColors.getPrimaryTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 0, 131066);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1949452620);
            long inactiveColor = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, composer, 6);
            float strokeWidth = 2;
            // The spinner is 14 units square with a stroke of 2 and uses the inactive colour
            // attribute.
            bridges.Material3Bridges.CircularProgressIndicator(bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 14), inactiveColor, strokeWidth, 0L, 0, 0.0F, composer, 390, 56);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object flags) {
        // Casts the untyped arguments. A receiver that is not a RowScope, or flags that are not a
        // Number, fail with ClassCastException.
        buttonContent((RowScope) scope, (Composer) composerArg, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
