/*
 * Draws the sign-in label on the chooser screen: the sign_in string in bodyMedium, with padding
 * and an unspecified color, rendered as a single Text. It runs as the Row content of a text
 * button, is wrapped under key -576237865 in WelcomeSignUpChooserLambdas and is handed out by
 * getSignInLambda. Its body matches EnterEmailSignInButtonLambda except for the trace key.
 */
package app.welcome.vault;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class SignInButtonLambda implements Function3 {
    public static final SignInButtonLambda INSTANCE = new SignInButtonLambda();

    public final void renderSignInButton(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Throws if the Row scope receiver is null.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // For example, 16 & 17 = 16 allows skipping, while 0 or 17 forces the label to render.
        if ((($changed & 17) != 16 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-576237865, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-576237865.<anonymous> (WelcomeSignUpChooserScreen.kt:406)");
            }

            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sign_in, $composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();

            // Unspecified color means the Text does not set a color itself and falls back to the
            // style or ambient content color.
            long textColor = bridges.UiGraphicsBridges.getUnspecified();
            // Applies padding with a first value of 5 via padding$default.
            androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 5, 0.0F, 2, null);
            bridges.Material3Bridges.Text(title, modifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 0, 131064);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Keeps the slot table in step when the label is skipped.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.renderSignInButton((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
