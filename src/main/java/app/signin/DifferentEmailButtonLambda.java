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

final class DifferentEmailButtonLambda implements Function3 {
    public static final DifferentEmailButtonLambda INSTANCE = new DifferentEmailButtonLambda();

    DifferentEmailButtonLambda() {
    }

    public final void renderButton(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$TransparentTermiusButton");
        // Bits 0 and 4 are tested. For example, changed=16 with skipping allowed reuses the
        // previous label, and changed=1 runs the body again.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1102502049, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-1102502049.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:164)");
            }
            // The text comes from the resource through the composer, so a change of locale or
            // configuration produces the new string.
            String stringResource = StringResources_androidKt.stringResource(R.string.sign_in_with_different_email, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The 131066 mask marks every optional parameter of TextKt as defaulted except the text,
            // the colour and the style supplied here.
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
        // A caller that passes other types hits a ClassCastException. The flag is unboxed through
        // Number, and Unit fills the required return value.
        renderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
