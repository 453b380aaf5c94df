/*
 * Supplies the save-button content that ComposeGroupEditorSingletons exposes. invoke passes the
 * untyped call to render, which skips when allowed or draws the filled check vector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

final class GroupEditorSaveButtonLambda implements Function2 {
    public static final GroupEditorSaveButtonLambda INSTANCE = new GroupEditorSaveButtonLambda();

    GroupEditorSaveButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Casts throw ClassCastException unless a Composer and a Number are passed; Unit satisfies
        // Function2.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Redraws unless i & 3 equals 2 and the composer allows skipping; i = 2 may skip and i = 0
        // never does.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(987241997, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeGroupEditorScreenKt.lambda$987241997.<anonymous> (ComposeGroupEditorScreen.kt:504)");
        }
        // The description "Save" is a fixed literal rather than a string resource, so it stays the
        // same in every locale.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
