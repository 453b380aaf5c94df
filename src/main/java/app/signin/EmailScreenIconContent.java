/*
 * Draws the auto-mirrored arrow-back icon with no content description, taking its tint from
 * UiGraphicsBridges.getUnspecified(). EnterEmailScreenSingletons exposes this content through
 * getIconLambda.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

final class EmailScreenIconContent implements kotlin.jvm.functions.Function2 {
    public static final EmailScreenIconContent INSTANCE = new EmailScreenIconContent();

    public final void invoke(Composer $composer, int $changed) {
        // Skips when the low two bits of $changed are 2 and the composer is skipping. For example,
        // 6 & 3 = 2 skips, while 0 & 3 = 0 draws the icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1182983812, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$1182983812.<anonymous> (WelcomeSignInEnterEmailScreen.kt:325)");
        }
        // Auto-mirrored icons flip horizontally in right-to-left layouts.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), $composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
