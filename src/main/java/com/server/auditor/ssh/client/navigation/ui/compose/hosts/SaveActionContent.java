/*
 * Draws the filled save icon with the fixed description "Save" and is reached through
 * getTopBarSaveIconLambda. Its output matches SaveButtonContent, and only the group key differs.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;


import androidx.compose.material3.IconKt;

final class SaveActionContent implements Function2 {
    public static final SaveActionContent INSTANCE = new SaveActionContent();

    public final void Content(Composer composer, int i) {
        // A change state of 2 with a skipping composer means nothing changed, so skipToGroupEnd
        // reuses the icon already drawn.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1446962035, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$1446962035.<anonymous> (GroupSelectScreen.kt:496)");
            }
            // The flag 48 is 3 shifted left by 4, which marks the second argument, the literal
            // "Save", as static. The variants with a resource-based description pass 0 here.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.SaveKt.getSave(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Always returns Unit after drawing, because Content itself returns nothing.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
