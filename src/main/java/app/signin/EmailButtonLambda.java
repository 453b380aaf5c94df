package app.signin;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import palette.AppColors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class EmailButtonLambda implements Function3 {
    public static final EmailButtonLambda INSTANCE = new EmailButtonLambda();

    EmailButtonLambda() {
    }

    public final void renderButton(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$TransparentTermiusButton");
        // For example, changed=16 with a composer that may skip reuses the old label through
        // skipToGroupEnd, and changed=17 redraws it because bit 0 is set.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1446370654, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1446370654.<anonymous> (WelcomeSignInChooserScreen.kt:340)");
            }
            // The string is resolved through the composer, so it follows the active locale.
            String stringResource = StringResources_androidKt.stringResource(R.string.continue_with_email_title, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The 131066 mask keeps every TextKt option at its default except the text, the colour
            // and the style.
            bridges.Material3Bridges.Text(stringResource, null, AppColors.textColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getButton(), composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the first two arguments and unboxes the third through Number. Wrong types throw
        // ClassCastException, and Unit is returned for the Function3 contract.
        renderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
