package app.welcome.vault;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.Unit;

import e3.TextStyle;

import rl.AppTheme;

import ru.Function3;

import sl.AppColors;

import su.Intrinsics;

import z.y0_2;

/**
 * Button content for continuing without sync, with the same structure as the email button but a
 * different string resource.
 */
final class ContinueNoSyncButtonLambda implements Function3 {
    public static final ContinueNoSyncButtonLambda INSTANCE = new ContinueNoSyncButtonLambda();

    public final void renderContinueNoSyncButton(y0_2 $this$TransparentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.f($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // When the composer can skip and nothing has changed, the body is skipped; M() then keeps
        // the group positions aligned.
        if ((($changed & 17) != 16 || !$composer.i())) {
            if (ComposerKt.R()) {
                ComposerKt.b0(387874515, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$387874515.<anonymous> (WelcomeSignUpChooserScreen.kt:366)");
            }

            String title = z2.h_2.b(R.string.welcome_continue_no_sync_and_ai, $composer, 6);

            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBodyMedium();
            // Only the text, colour and style are passed; the mask 131066 leaves every other
            // argument at its default.
            we_2.j(title, null, AppColors.buttonTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 131066);

            if (ComposerKt.R()) {
                ComposerKt.a0();
            }

        } else {
            $composer.M();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.renderContinueNoSyncButton((y0_2)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }
}
