/*
 * Draws the label of the continue-with-email button: the continue_with_email_title string in the
 * theme's bodyMedium style and AppColors.buttonTextColor, rendered as a single Text. It is the Row
 * content of a button, is wrapped under key -316010596 in WelcomeSignUpChooserLambdas and is
 * returned by getContinueWithEmailLambda.
 */
package app.welcome.vault;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import palette.AppColors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ContinueWithEmailButtonLambda implements Function3 {
    public static final ContinueWithEmailButtonLambda INSTANCE = new ContinueWithEmailButtonLambda();

    public final void renderContinueWithEmailButton(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // Bits 0 and 4 are tested together: a mask of 16 gives 16 & 17 = 16, so the body is
        // skipped if the composer allows it, while 17 or 0 always renders.
        if ((($changed & 17) != 16 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-316010596, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-316010596.<anonymous> (WelcomeSignUpChooserScreen.kt:346)");
            }

            // The string lookup goes through the composer, so it takes part in composition like
            // the typography read below.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.continue_with_email_title, $composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();

            // The label text, color and style are the only values supplied; the remaining null and
            // zero slots are unset placeholders.
            bridges.Material3Bridges.Text(title, null, AppColors.buttonTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 131066);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Skipping leaves the label that was drawn before in place.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.renderContinueWithEmailButton((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
