/*
 * Draws the label of the continue-without-sync button. It reads the
 * welcome_continue_no_sync_and_ai string and the theme's bodyMedium style, then renders one Text
 * in AppColors.buttonTextColor. It runs as the Row content of a button, is registered under key
 * 387874515 in WelcomeSignUpChooserLambdas and is handed out by getContinueNoSyncLambda.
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

final class ContinueNoSyncButtonLambda implements Function3 {
    public static final ContinueNoSyncButtonLambda INSTANCE = new ContinueNoSyncButtonLambda();

    public final void renderContinueNoSyncButton(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
        // A null Row scope receiver throws here, before anything is composed.
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // When the composer can skip and nothing has changed, the body is skipped; skipToGroupEnd() then keeps
        // the group positions aligned.
        if ((($changed & 17) != 16 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // The key 387874515 matches the key this lambda is wrapped under in
                // WelcomeSignUpChooserLambdas.
                ComposerKt.traceEventStart(387874515, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$387874515.<anonymous> (WelcomeSignUpChooserScreen.kt:366)");
            }

            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_continue_no_sync_and_ai, $composer, 6);

            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();
            // Only the text, color and style are supplied; the null and zero slots are
            // placeholders for the parameters this call leaves unset.
            bridges.Material3Bridges.Text(title, null, AppColors.buttonTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 131066);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Moves the composer past this group, so the previously drawn label is kept unchanged.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.renderContinueNoSyncButton((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
