/*
 * Draws the label inside an accent-style button row as one centered line of text, using the
 * localized continue title, the theme's button text style and a padding modifier. The Function3
 * entry point unpacks the row scope, composer and change flags and forwards them to renderContent.
 * The shared instance is wrapped as a composable lambda in HostsEmptyScreenSingletons.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

final class ContinueButtonContent implements Function3 {
    /**
     * The class holds no state, so this one instance can be reused by every caller.
     */
    public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

    public final void renderContent(RowScope AccentTermiusButton, androidx.compose.runtime.Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // When the change bits picked out by the mask match and the composer reports it may skip,
        // the earlier output is kept and the group is closed without running the body.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Tracing calls are paired: every traceEventStart opened here must be closed by traceEventEnd below, or the trace
        // nesting breaks.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1064323832, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1064323832.<anonymous> (HostsEmptyScreen.kt:200)");
        }
        String tmp0_Text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.continue_title, $composer, 6);
        androidx.compose.ui.text.TextStyle tmp1_Style = AppTheme.INSTANCE.getTypography($composer, 6).getButtonText();
        int tmp2_Alignment = bridges.UiTextStyleBridges.getCenter();
        // The padding call gets 10 in its second position and leaves the first at its default.
        // Only the text, modifier, alignment and style are set; the other slots keep their
        // defaults.
        bridges.Material3Bridges.Text(tmp0_Text, bridges.FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 0.0f, 10, 1, null), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(tmp2_Alignment), 0L, 0, false, 0, 0, null, tmp1_Style, $composer, 48, 0, 130044);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Each untyped argument is cast to the type renderContent expects, so a wrong type fails
        // with ClassCastException. Unit is returned because the lambda produces no value.
        renderContent((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
