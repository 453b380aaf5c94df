/*
 * Draws a check-mark icon from the Material filled icon set, described as "Save", shared through
 * ComposeTerminalSnippetsDialogSingletons.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;


final class SaveTextLambda implements Function2 {
    public static final SaveTextLambda INSTANCE = new SaveTextLambda();

    public final void Content(Composer composer, int changed) {
        // Skips the group when the low two bits of changed equal 2 and the composer allows
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1690885065, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$1690885065.<anonymous> (ComposeTerminalSnippetsDialog.kt:507)");
        }
        // The description is a fixed English string rather than a resource, so it stays the same
        // in every locale.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the arguments to a Composer and an int, then draws.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
