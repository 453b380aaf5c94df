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

final class CreateAccountButtonLambda implements Function3 {
    public static final CreateAccountButtonLambda INSTANCE = new CreateAccountButtonLambda();

    CreateAccountButtonLambda() {
    }

    public final void renderButton(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$BlueTermiusButton");
        // For example, changed=16 with a composer that may skip goes straight to skipToGroupEnd,
        // while 17 or 0 runs the body.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960365669, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-960365669.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:150)");
            }
            // The string is read through the composer, so it follows the current locale and
            // configuration.
            String stringResource = StringResources_androidKt.stringResource(R.string.create_an_account, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The 131066 mask defaults all of TextKt's optional parameters except the text, the
            // colour and the theme text style.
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
        // Casts to RowScope and Composer, unboxes the flag through Number, and returns Unit as
        // Function3 requires. Wrong types throw ClassCastException.
        renderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
