/*
 * Composable body that shows the auto-mirrored ArrowBack icon described as "Dismiss quick
 * connect", registered by HelpAndFeedbackLambdas under key 1729603503. Its output matches
 * HelpQuickConnectDismissAltLambda; only the key and trace label differ.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class HelpQuickConnectDismissLateLambda implements Function2 {

    public static final HelpQuickConnectDismissLateLambda instance = new HelpQuickConnectDismissLateLambda();

    public final void RenderContent(Composer composer, int i) {
        // Nothing is drawn when the flags' low two bits are 2 and the composer can skip. With i =
        // 3 the icon is emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1729603503, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$1729603503.<anonymous> (HelpAndFeedbackScreen.kt:282)");
        }
        // Icons.AutoMirrored makes the arrow point the other way in right-to-left layouts.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.INSTANCE.getDefault()), "Dismiss quick connect", null, 0L, composer, 48, 12);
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
