/*
 * Draws the auto-mirrored filled ArrowBack icon without a content description, as a composable
 * with no arguments. Callers reach it through the leadingIcon wrapper of
 * DiscoverLocalDevicesSingletons. Its output matches ArrowIconComposable, and only the group key
 * differs.
 */
package app.discover;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class LeadingIconComposable implements Function2 {
    public static final LeadingIconComposable INSTANCE = new LeadingIconComposable();

    public final void renderContent(Composer $composer, int $changed) {
        // For example, $changed 2 in a skipping pass jumps to the group end, keeping the existing
        // icon. $changed 0 or 3 emits the icon again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1748614641, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$1748614641.<anonymous> (DiscoverLocalDevicesScreen.kt:143)");
            }
            Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and reads the second as a Number; any other types
        // throw ClassCastException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
