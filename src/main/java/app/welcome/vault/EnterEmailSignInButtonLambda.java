/*
 * Draws the sign-in label used on the enter-email screen: the sign_in string in the theme's
 * bodyMedium style, with padding and an unspecified color, rendered as one Text. It is the Row
 * content of a text button, is wrapped under key 219763617 in WelcomeSignUpEnterEmailLambdas and
 * is returned by getSignInButtonLambda. SignInButtonLambda draws the same label for the chooser
 * screen.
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

final class EnterEmailSignInButtonLambda implements Function3 {
    public static final EnterEmailSignInButtonLambda INSTANCE = new EnterEmailSignInButtonLambda();

    public final void renderSignInButton(RowScope $this$TextButton, Composer $composer, int $changed) {
        // The Row scope receiver must be non-null; a null one throws before composition begins.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // A mask of 16 gives 16 & 17 = 16, so a skipping composer skips the body; 17 gives 17 and
        // always renders.
        if ((($changed & 17) != 16 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(219763617, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$219763617.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:322)");
            }

            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sign_in, $composer, 6);

            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();
            // Color.Unspecified lets Text take its color from the style or the surrounding content
            // color, rather than setting one here.
            long textColor = bridges.UiGraphicsBridges.getUnspecified();
            // Adds padding with a first value of 5 through padding$default; this modifier is the
            // only layout input the Text receives.
            androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 5, 0.0F, 2, null);
            // Unlike the other label renderers, this call passes a modifier and its own color
            // variable.
            bridges.Material3Bridges.Text(title, modifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 432, 0, 131064);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Skips to the group end, so the earlier label stays unchanged.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.renderSignInButton((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
