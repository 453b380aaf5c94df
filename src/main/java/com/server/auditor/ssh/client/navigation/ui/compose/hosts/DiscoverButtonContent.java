/*
 * Draws the label inside a transparent-style button row as one centered line of text, using the
 * localized discover-local-hosts title. The text uses the theme's button text style and its
 * transparent-button text color. invoke unpacks the row scope, composer and change flags and
 * forwards them to renderContent, and the singleton is wrapped as a composable lambda in
 * HostsEmptyScreenSingletons.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import bridges.Material3Bridges;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

final class DiscoverButtonContent implements Function3 {
    /**
     * Stateless shared instance; every caller gets the same object.
     */
    public static final DiscoverButtonContent INSTANCE = new DiscoverButtonContent();

    public final void renderContent(RowScope TransparentTermiusButton, androidx.compose.runtime.Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(TransparentTermiusButton, "$this$TransparentTermiusButton");
        // Skips the whole body when the masked change bits match and the composer allows skipping.
        // The trace start below is then never opened, so no trace end is needed.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1399024780, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1399024780.<anonymous> (HostsEmptyScreen.kt:215)");
        }
        String tmp0_Text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.discover_local_hosts, $composer, 6);
        // Unlike the continue label, this text takes an explicit color from the theme and passes
        // no modifier, so it gets no padding.
        long tmp1_color = AppTheme.INSTANCE.getColors($composer, 6).getTransparentButtonText();
        androidx.compose.ui.text.TextStyle tmp2_Style = AppTheme.INSTANCE.getTypography($composer, 6).getButtonText();
        int tmp3_Alignment = bridges.UiTextStyleBridges.getCenter();
        Material3Bridges.Text(tmp0_Text, null, tmp1_color, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(tmp3_Alignment), 0L, 0, false, 0, 0, null, tmp2_Style, $composer, 0, 0, 130042);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the three untyped arguments before forwarding. A null or non-numeric third
        // argument fails at the cast or the unboxing, before anything is drawn.
        renderContent((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
