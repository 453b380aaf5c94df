/*
 * Draws the default filled Close icon with no content description, as a composable with no
 * arguments. Callers reach it through the trailingIcon wrapper in DiscoverLocalDevicesSingletons.
 * It produces the same icon as ActionIconComposable under its own key.
 */
package app.discover;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CloseKt;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class TrailingIconComposable implements Function2 {
    public static final TrailingIconComposable INSTANCE = new TrailingIconComposable();

    public final void renderContent(Composer $composer, int $changed) {
        // Skips when the low two bits of $changed are 2 and the composer reports skipping; any
        // other combination draws the Close icon again. For example, $changed 1 (force bit) always
        // redraws.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1785967170, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$1785967170.<anonymous> (DiscoverLocalDevicesScreen.kt:183)");
            }
            Material3Bridges.Icon(CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Delegates to renderContent after unboxing; a non-Number second argument throws
        // ClassCastException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
