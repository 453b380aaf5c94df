/*
 * Draws the filled save icon with the literal description "Save" and is reached through
 * getSaveIconLambda. SaveActionContent draws the same icon under its own key. invoke casts the two
 * generic arguments and hands them to Content.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;


import androidx.compose.material3.IconKt;

final class SaveButtonContent implements Function2 {
    public static final SaveButtonContent INSTANCE = new SaveButtonContent();

    public final void Content(Composer composer, int i) {
        // The icon is redrawn unless the change state is 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1279792987, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-1279792987.<anonymous> (GroupSelectScreen.kt:394)");
            }
            // 48 marks the constant "Save" description as static, and 12 leaves the null and 0L
            // arguments at their defaults.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.SaveKt.getSave(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skipping still has to advance the composer past this group so that later groups line up.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Number second argument throws ClassCastException before anything is drawn.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
