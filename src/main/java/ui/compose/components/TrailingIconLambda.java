/*
 * Composable content that draws the default Search icon without a content description; Instance is
 * the one shared object that SftpSearchFieldSingletons wraps as a composable lambda.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

final class TrailingIconLambda implements Function2 {
    public static final TrailingIconLambda Instance = new TrailingIconLambda();

    TrailingIconLambda() {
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
            ComposerKt.traceEventStart(1816118960, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1816118960.<anonymous> (SftpSearchField.kt:80)");
        }
        // Mask 12 leaves the modifier and tint at their defaults; the description is passed as
        // null.
        Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
