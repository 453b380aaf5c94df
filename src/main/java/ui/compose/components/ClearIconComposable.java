/*
 * Draws the filled Search icon from the default Material icon set, with no content description, as
 * a fixed composable singleton. ComposableSingletons wraps it, and the generic Function2 entry
 * unboxes its arguments into compose.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

final class ClearIconComposable implements Function2 {
    public static final ClearIconComposable INSTANCE = new ClearIconComposable();

    public final void compose(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the caller
        // reports no change, so the group is skipped and the icon drawn last time stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-593651254, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-593651254.<anonymous> (TermiusSearchField.kt:89)");
        }
        Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the boxed composer and change flags, then returns Unit as the Kotlin function
        // interface requires.
        compose((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
