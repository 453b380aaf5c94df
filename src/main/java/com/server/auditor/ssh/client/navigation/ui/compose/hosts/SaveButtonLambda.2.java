/*
 * Supplies the save-button content that ComposeColorSchemeManagerSingletons exposes. invoke passes
 * the untyped call to render. render then either skips, or hands the value that w0.c_2.a yields
 * for Icons.Filled, together with "Save", to IconKt.e.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

final class SaveButtonLambda implements Function2 {
    public static final SaveButtonLambda INSTANCE = new SaveButtonLambda();

    SaveButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // The casts throw ClassCastException unless a Composer and a Number are passed; Unit is
        // returned for Function2.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // The old output is kept only when i & 3 equals 2 and the composer allows skipping; i = 1
        // always redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1983597498, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeColorSchemeManagerScreenKt.lambda$-1983597498.<anonymous> (ComposeColorSchemeManagerScreen.kt:91)");
        }
        // Unlike the two editor save buttons, this one goes through IconKt.e and w0.c_2.a, though
        // it uses the same "Save" literal.
        IconKt.e(w0.c_2.a(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
