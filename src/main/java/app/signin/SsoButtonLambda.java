package app.signin;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

final class SsoButtonLambda implements Function3 {
    public static final SsoButtonLambda INSTANCE = new SsoButtonLambda();

    SsoButtonLambda() {
    }

    public final void renderButton(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$WhiteTermiusButton");
        // For example, changed=16 with skipping allowed reuses the previous row through
        // skipToGroupEnd, while changed=17 redraws because bit 0 is set.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1330776677, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$1330776677.<anonymous> (WelcomeSignInChooserScreen.kt:265)");
            }
            // The drawable resource is loaded as an ImageVector through the composer, unlike the
            // two other white buttons, which take their icons from Kotlin icon getters.
            ImageVector enterpriseIcon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_enterprise_login, composer, 54);
            // An icon size of 12 and a spacer width of 10 place the label 22 after the icon's
            // start, plus any row spacing. The Unspecified tint keeps the drawable's own colours.
            bridges.Material3Bridges.Icon(enterpriseIcon, null, bridges.FoundationLayoutBridges.size(Modifier.Companion, 12), bridges.UiGraphicsBridges.getUnspecified(), composer, 3504, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 10), composer, 6);
            String stringResource = StringResources_androidKt.stringResource(R.string.continue_with_enterprise_sso, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The same 384 and 131066 flags as the AppleButtonLambda label mark the black colour
            // as static and leave the other optional parameters at their defaults.
            bridges.Material3Bridges.Text(stringResource, null, bridges.UiGraphicsBridges.getBlack(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getButton(), composer, 384, 0, 131066);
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
        // Arguments of other types cause a ClassCastException. The flag is unboxed through Number,
        // and Unit meets the Function3 return type.
        renderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
