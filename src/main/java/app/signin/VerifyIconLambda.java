/*
 * Draws the auto-mirrored back-arrow icon with a null content description and the bridge's
 * unspecified colour as tint, skipping when the caller reports no change and the composer allows
 * skipping.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: WelcomeSignInVerifyByEmailScreen.kt */
final class VerifyIconLambda implements Function2 {
    public static final VerifyIconLambda INSTANCE = new VerifyIconLambda();

    VerifyIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When (changed & 3) equals 2 and the composer is skipping, the earlier icon is kept. Any
        // other low-bit value, such as 0 or 3, draws it again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1226352569, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1226352569.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:285)");
            }
            // The null content description gives the icon no accessibility label. The tint comes
            // from the bridge's unspecified colour rather than a theme colour.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
