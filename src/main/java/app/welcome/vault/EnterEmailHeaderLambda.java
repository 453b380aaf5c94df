/*
 * Draws the back-arrow header icon: the auto-mirrored filled ArrowBack vector, with no content
 * description and an unspecified tint. It is wrapped under key 760031362 in
 * WelcomeSignUpEnterEmailLambdas and returned by getHeaderLambda.
 */
package app.welcome.vault;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class EnterEmailHeaderLambda implements Function2 {
    public static final EnterEmailHeaderLambda INSTANCE = new EnterEmailHeaderLambda();

    public final void renderHeader(Composer $composer, int $changed) {
        // With a mask whose low two bits equal 2, for example 2, and a skipping composer, the icon
        // is not redrawn.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(760031362, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$760031362.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:305)");
            }

            // The null content description leaves the arrow without a spoken label, and
            // Color.Unspecified means this call applies no tint of its own.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), $composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Keeps the group positions aligned when the icon body is skipped.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderHeader((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
