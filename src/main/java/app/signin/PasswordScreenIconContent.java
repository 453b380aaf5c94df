/*
 * Draws the auto-mirrored arrow-back icon with a null content description and the tint from
 * UiGraphicsBridges.getUnspecified(). EnterPasswordScreenSingletons returns its wrapper from
 * getIconLambda.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

final class PasswordScreenIconContent implements kotlin.jvm.functions.Function2 {
    public static final PasswordScreenIconContent INSTANCE = new PasswordScreenIconContent();

    public final void invoke(Composer $composer, int $changed) {
        // Skipped when $changed & 3 is 2 and the composer is skipping, for instance 2 & 3 = 2. A
        // value such as 0 draws the icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-81302649, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$-81302649.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:453)");
        }
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), $composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts fail if the composer or the Number flag has another type.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
