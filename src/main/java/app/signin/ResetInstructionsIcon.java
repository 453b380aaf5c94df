/*
 * Renders the auto-mirrored back-arrow Material icon with no content description and an
 * unspecified tint, as the icon lambda held by ResetInstructionsComposables.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ResetInstructionsIcon implements Function2 {
    public static final ResetInstructionsIcon instance = new ResetInstructionsIcon();

    public final void render(Composer it, int changed) {
        // When nothing changed and the composer is skipping, the earlier icon is kept.
        if ((changed & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1937403479, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$1937403479.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:158)");
        }
        // Auto-mirrored means the arrow flips in right-to-left layouts. An unspecified tint leaves
        // the vector's own colors, and a null description leaves the icon unlabeled for
        // accessibility.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), it, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the untyped composer and changed flags and delegates to render.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
