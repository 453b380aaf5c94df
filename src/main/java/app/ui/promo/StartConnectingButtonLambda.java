/*
 * Draws the label inside a button row: the start-connecting string resource, centred, in the
 * button text colour and the theme's button label style. The runtime calls invoke with the row
 * scope, composer and change mask, and renderStartConnectingButton either skips the group or
 * renders the text between optional trace calls.
 */
package app.ui.promo;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import palette.AppColors;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class StartConnectingButtonLambda implements Function3 {

    public final static StartConnectingButtonLambda INSTANCE = new StartConnectingButtonLambda();

    public final void renderStartConnectingButton(RowScope $this$BlueTermiusButton, Composer $composer, int $changed) {
        // The row scope must be non-null; it is checked here but not otherwise read.
        Intrinsics.checkNotNullParameter($this$BlueTermiusButton, "$this$BlueTermiusButton");
        // Runs the body unless nothing changed and skipping is allowed; the skip path goes through
        // skipToGroupEnd() instead.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            // Example: $changed of 16 with a skipping composer skips; 17, or 16 when skipping is
            // off, draws the text.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757543894, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$-757543894.<anonymous> (WelcomeCongratulationScreen.kt:226)");
            }
            String text = StringResources_androidKt.stringResource(R.string.welcome_subscription_congratulation_start_connecting, $composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getButtonLabel();
            // Only the text, colour, alignment and style arguments carry values; the rest are
            // passed as null, zero or false.
            bridges.Material3Bridges.Text(text, null, AppColors.getButtonTextColor(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 130042);
            // Both branches return, so skipToGroupEnd below runs only on the skip path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderStartConnectingButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
