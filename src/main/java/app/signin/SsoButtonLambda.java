package app.signin;

import a1.Icon2;
import a1.Text;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.OptionalText;

import com.server.auditor.ssh.client.R;

import du.Unit;

import h2.ImageVector;

import q3.Dimens;

import rl.AppTheme;

import ru.ComposableFunction3;

import su.Intrinsics;

import v1.Modifier;

import z.ButtonScope;
import z.Spacer;

import app.ui.graphics.PainterResources;
import app.ui.graphics.StringResources;

final class SsoButtonLambda implements ComposableFunction3 {
    public static final SsoButtonLambda INSTANCE = new SsoButtonLambda();

    SsoButtonLambda() {
    }

    /**
     * Shows the enterprise icon at 12 dp, a 10 dp gap, then the SSO label.
     */
    public final void renderButton(ButtonScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$WhiteTermiusButton");
        // Skipped only when the masked value is 16 and the composer is skipping.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1330776677, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$1330776677.<anonymous> (WelcomeSignInChooserScreen.kt:265)");
            }
            // The drawable resource is loaded through the composer. The value 54 marks both inputs
            // as static.
            ImageVector enterpriseIcon = PainterResources.painterResource(ImageVector.Companion, R.drawable.ic_enterprise_login, composer, 54);
            OptionalText.Palette palette = OptionalText.PALETTE;
            // The value 3504 marks all four leading inputs as static. The final 0 means nothing is
            // defaulted.
            Icon2.render(enterpriseIcon, null, SizeKt.p(Modifier.Companion, Dimens.dp(12)), palette.tint(), composer, 3504, 0);
            Spacer.spacer(SizeKt.u(Modifier.Companion, Dimens.dp(10)), composer, 6);
            String stringResource = StringResources.stringResource(R.string.continue_with_enterprise_sso, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The value 384 flags the palette colour as static. The 131066 mask defaults the
            // remaining options.
            Text.text(stringResource, null, palette.textColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.theme(composer, 6).textStyle(), composer, 384, 0, 131066);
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
        renderButton((ButtonScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
