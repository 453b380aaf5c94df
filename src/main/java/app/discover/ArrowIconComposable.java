/*
 * Draws the auto-mirrored filled ArrowBack icon, which flips in right-to-left layouts, without a
 * content description. Callers get it through the arrowIcon wrapper in
 * DiscoverLocalDevicesSingletons. LeadingIconComposable draws the identical icon under a different
 * key.
 */
package app.discover;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class ArrowIconComposable implements Function2 {
    public static final ArrowIconComposable INSTANCE = new ArrowIconComposable();

    public final void renderContent(Composer $composer, int $changed) {
        // Redraws unless the low two bits of $changed are 2 and the composer allows skipping. A
        // skipped pass calls skipToGroupEnd, so the icon already emitted stays in place.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(86422713, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$86422713.<anonymous> (DiscoverLocalDevicesScreen.kt:176)");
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
        // The second argument is read through Number.intValue, so any boxed number is accepted as
        // the changed flags.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
