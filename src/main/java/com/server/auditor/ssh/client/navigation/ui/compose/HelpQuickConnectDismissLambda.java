/*
 * Composable body that shows the default Close icon with the description "Dismiss quick connect".
 * HelpAndFeedbackLambdas registers its one shared instance under key -1541868346, the same key
 * used for tracing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class HelpQuickConnectDismissLambda implements Function2 {

    public static final HelpQuickConnectDismissLambda instance = new HelpQuickConnectDismissLambda();

    public final void RenderContent(Composer composer, int i) {
        // Skips the body only when the flags' low two bits equal 2 and the composer allows it. For
        // example, i = 2 skips and i = 3 renders.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1541868346, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-1541868346.<anonymous> (HelpAndFeedbackScreen.kt:187)");
        }
        // Icons.Default refers to the filled set that FontDismissLambda reaches as Icons.Filled,
        // so both bodies draw the same Close glyph.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), "Dismiss quick connect", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.RenderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
