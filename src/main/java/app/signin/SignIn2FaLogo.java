/*
 * Renders the auto-mirrored back-arrow Material icon with no description and an unspecified tint.
 * WelcomeSignIn2FaComposables holds it as its logo-icon lambda.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SignIn2FaLogo implements Function2 {
    public static final SignIn2FaLogo instance = new SignIn2FaLogo();

    public final void render(Composer it, int changed) {
        // Skips when the changed flags show no change and the composer is skipping.
        if ((changed & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(782323672, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$782323672.<anonymous> (WelcomeSignIn2FAScreen.kt:316)");
        }
        // An unspecified tint keeps the vector's own colors, and the auto-mirrored icon flips in
        // right-to-left layouts.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), it, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Adapts the untyped lambda call to render; a non-Number changed value throws
        // ClassCastException.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
