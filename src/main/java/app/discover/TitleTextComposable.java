/*
 * Draws the discover_local_hosts string in AppTheme's headline typography, as a composable with no
 * arguments. DiscoverLocalDevicesSingletons exposes it as titleText. Its output matches
 * DiscoverLocalHostsComposable, and only the group key differs.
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
final class TitleTextComposable implements Function2 {
    public static final TitleTextComposable INSTANCE = new TitleTextComposable();

    public final void renderContent(Composer $composer, int $changed) {
        // With low bits 2 in $changed and a skipping composer, skipToGroupEnd leaves the previous
        // text in place. A set force bit (1) or a value of 0 makes it resolve the string and draw
        // it again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(679278540, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$679278540.<anonymous> (DiscoverLocalDevicesScreen.kt:135)");
            }
            // The headline style is read from AppTheme during composition, so a theme change
            // reaching this scope restyles the text on the next pass.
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
        // invoke is the Function2 entry used by the composable-lambda wrapper; it unboxes the
        // arguments and returns Unit.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
