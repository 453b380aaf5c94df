package app.signin;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.welcome.GoogleIconsKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class GoogleButtonLambda implements Function3 {
    public static final GoogleButtonLambda INSTANCE = new GoogleButtonLambda();

    GoogleButtonLambda() {
    }

    public final void renderButton(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$WhiteTermiusButton");
        // For example, changed=16 with skipping allowed goes to skipToGroupEnd and keeps the old
        // row, while changed=17 redraws because bit 0 is set.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855187364, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1855187364.<anonymous> (WelcomeSignInChooserScreen.kt:290)");
            }
            ImageVector googleIcon = GoogleIconsKt.getGoogleIcon();
            // An icon size of 12 plus a spacer width of 10 starts the label 22 after the icon's
            // start, plus any spacing the row adds. The Unspecified tint keeps the icon's own
            // colours.
            bridges.Material3Bridges.Icon(googleIcon, null, bridges.FoundationLayoutBridges.size(Modifier.Companion, 12), bridges.UiGraphicsBridges.getUnspecified(), composer, 3504, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 10), composer, 6);
            String stringResource = StringResources_androidKt.stringResource(R.string.continue_with_google, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The flags 384 and 131066 match the AppleButtonLambda label, so the black colour is
            // passed as static and the other optional parameters keep their defaults.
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
        // A caller with other argument types gets a ClassCastException. The flag is unboxed
        // through Number, and Unit is returned for Function3.
        renderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
