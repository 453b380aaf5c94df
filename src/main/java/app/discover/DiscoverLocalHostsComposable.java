/*
 * Shows the discover_local_hosts string resource in the theme's headline style, as a skippable
 * composable with no arguments. It draws the same text as TitleTextComposable. Callers reach it
 * through the discoverLocalHostsText wrapper in DiscoverLocalDevicesSingletons.
 */
package app.discover;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class DiscoverLocalHostsComposable implements Function2 {
    public static final DiscoverLocalHostsComposable INSTANCE = new DiscoverLocalHostsComposable();

    public final void renderContent(Composer $composer, int $changed) {
        // Rendering is skipped only when $changed has 2 in its low two bits and the composer is in
        // a skipping pass. Otherwise the string is resolved and drawn again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1345432578, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1345432578.<anonymous> (DiscoverLocalDevicesScreen.kt:168)");
            }
            // The text is fetched through stringResource during composition, so it follows the
            // resources of the current configuration. Only the text and the headline style are
            // set; every other Text option keeps its default.
            Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.discover_local_hosts, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getHeadline(), $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the Composer and flags for renderContent and always returns Unit.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
