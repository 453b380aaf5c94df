/*
 * Supplies a no-argument composable that draws the auto-mirrored filled back arrow, which flips in
 * right-to-left layouts. invoke2 does the drawing and skips when nothing changed, and invoke
 * unboxes the arguments for Function2 callers. The single instance is wrapped as the icon lambda
 * in WelcomeSignUpEnterPasswordComposables.
 */
package app.welcome.vault;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws an icon from a fixed image vector, with the colour taken from Color.Unspecified, and passes no
 * content description or modifier.
 */
final class ContinueIconLambda implements Function2 {
    public static final ContinueIconLambda INSTANCE = new ContinueIconLambda();

    ContinueIconLambda() {
    }

    public final void invoke2(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The trace start and end share one guard, so a trace begun here is always ended.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(24187419, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$24187419.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:348)");
            }
            // An Unspecified tint makes Icon apply no colour filter, so the vector's own colour
            // shows; the null description keeps the icon silent for accessibility.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument must be a Number or the cast throws; Unit is returned in every case.
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
