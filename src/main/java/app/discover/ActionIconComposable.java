/*
 * Draws the default filled Close icon with no content description, as a composable singleton that
 * takes no arguments. Callers reach it through the actionIcon wrapper in
 * DiscoverLocalDevicesSingletons, which is keyed with the same number that traceEventStart
 * receives here. It draws the same icon as TrailingIconComposable.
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
final class ActionIconComposable implements Function2 {
    public static final ActionIconComposable INSTANCE = new ActionIconComposable();

    public final void renderContent(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer is in a skipping
        // pass. For example, $changed 2 during a skipping recomposition jumps past the icon, while
        // $changed 3 (force bit set) or 0 draws it again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1023157240, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1023157240.<anonymous> (DiscoverLocalDevicesScreen.kt:150)");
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
        // Unboxes the Composer and the changed flags, then delegates to renderContent. The result
        // is always Unit.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
