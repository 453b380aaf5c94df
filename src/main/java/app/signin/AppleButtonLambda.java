package app.signin;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import app.ui.welcome.AppleIconsKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class AppleButtonLambda implements Function3 {
    public static final AppleButtonLambda INSTANCE = new AppleButtonLambda();

    AppleButtonLambda() {
    }

    /**
     * The RowScope receiver is required but not otherwise read, and all drawing goes through the
     * composer passed in.
     */
    public final void renderButton(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$WhiteTermiusButton");
        // Only bits 0 and 4 of changed are tested. For example, changed=16 with a composer that
        // may skip goes to skipToGroupEnd and keeps the last output, while changed=17 has bit 0
        // set and runs the body.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2135922397, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$2135922397.<anonymous> (WelcomeSignInChooserScreen.kt:315)");
            }
            // A size of 13 for the icon plus a spacer width of 10 puts the label 23 after the
            // icon's start, plus any spacing the row adds. The Unspecified tint leaves the icon's
            // own colours unchanged.
            bridges.Material3Bridges.Icon(AppleIconsKt.getAppleIcon(), null, bridges.FoundationLayoutBridges.size(Modifier.Companion, 13), bridges.UiGraphicsBridges.getUnspecified(), composer, 3504, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 10), composer, 6);
            String stringResource = StringResources_androidKt.stringResource(R.string.continue_with_apple, composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The value 384 marks the colour as static. The 131066 mask defaults every other
            // optional TextKt parameter.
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
        // A caller that passes other types gets a ClassCastException. The boxed flag is unwrapped
        // through Number, and Unit is returned because Function3 must return an object.
        renderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
