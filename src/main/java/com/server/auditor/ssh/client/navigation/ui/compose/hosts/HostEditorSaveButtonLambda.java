/*
 * Supplies the save-button content that ComposeHostEditorSingletons exposes. invoke passes the
 * untyped call to render, which skips when allowed or draws the filled check vector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

final class HostEditorSaveButtonLambda implements Function2 {
    public static final HostEditorSaveButtonLambda INSTANCE = new HostEditorSaveButtonLambda();

    HostEditorSaveButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // A Composer and a Number are required, or the casts throw ClassCastException; the Unit
        // result meets the Function2 contract.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Only i values with i & 3 == 2, such as 2 or 6, can skip, and only while the composer is
        // skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1610845472, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeHostEditorScreenKt.lambda$-1610845472.<anonymous> (ComposeHostEditorScreen.kt:606)");
        }
        // The description is the fixed literal "Save", the same as the group editor's; it is not
        // looked up in resources.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
