/*
 * Shows the auto-mirrored filled ArrowBack icon with no content description and an unspecified
 * tint. WelcomeSignUpCheckEmailComposables wraps the shared instance and returns it from
 * getScreenIconLambda. Compose calls invoke, which forwards to render.
 */
package app.welcome.vault;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ScreenIconLambda implements Function2 {
    public static final ScreenIconLambda instance = new ScreenIconLambda();

    public final void render(Composer composer, int i) {
        // Skips the icon when the low two flag bits are 2 and the composer allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1764993729, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$-1764993729.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:397)");
        }
        // The auto-mirrored icon is flipped in right-to-left layouts; the modifier argument is
        // left null.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
