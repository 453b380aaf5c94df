/*
 * Composable body that shows the filled Close icon with the description "Dismiss quick connect".
 * FontStyleDialogLambdas wraps its one shared instance under key 785399991, which is the same key
 * this body passes to traceEventStart.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class FontDismissLambda implements Function2 {

    public static final FontDismissLambda instance = new FontDismissLambda();

    public final void RenderContent(Composer composer, int i) {
        // Skips only when the low two bits of i are binary 10 and the composer allows skipping: i
        // = 2 gives 2 & 3 = 2 and skips, while i = 3 gives 3 and renders.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(785399991, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$785399991.<anonymous> (FontStyleDialog.kt:112)");
        }
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Dismiss quick connect", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Serves untyped Function2 callers: casts the composer, unboxes the Number flag to int,
        // and returns Unit because Kotlin callers expect a result.
        this.RenderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
