/*
 * Composable body that shows the auto-mirrored ArrowBack icon described as "Dismiss quick
 * connect", registered under key -2134012097. It draws the same icon and description as
 * HelpQuickConnectDismissLateLambda; only the key and the trace label differ.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class HelpQuickConnectDismissAltLambda implements Function2 {

    public static final HelpQuickConnectDismissAltLambda instance = new HelpQuickConnectDismissAltLambda();

    public final void RenderContent(Composer composer, int i) {
        // Skips when the low two bits of i are 2 and skipping is allowed. For example, 2 & 3 = 2
        // skips, and 3 & 3 = 3 draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2134012097, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-2134012097.<anonymous> (HelpAndFeedbackScreen.kt:232)");
        }
        // The AutoMirrored default set flips the arrow in right-to-left layouts. The description
        // text is passed as given.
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
