/*
 * Composable content that draws the default Close icon without a content description; Instance is
 * the one shared object that SftpSearchFieldSingletons wraps as a composable lambda.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CloseKt;

final class LeadingIconLambda implements Function2 {
    public static final LeadingIconLambda Instance = new LeadingIconLambda();

    LeadingIconLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void Content(androidx.compose.runtime.Composer $composer, int $changed) {
        // There are no inputs that could change, so the body is skipped whenever the low two flag
        // bits read 2 and the composer allows skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-811573671, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$-811573671.<anonymous> (SftpSearchField.kt:71)");
        }
        // Mask 12 leaves the modifier and tint at their defaults; the description is passed as
        // null.
        Material3Bridges.Icon(CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
