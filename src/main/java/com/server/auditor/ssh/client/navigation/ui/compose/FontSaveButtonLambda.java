/*
 * Composable body that shows the filled Check icon labelled "Save". FontStyleDialogLambdas
 * registers its shared instance under key 367429924, which matches the trace key used below.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class FontSaveButtonLambda implements Function2 {

    public static final FontSaveButtonLambda instance = new FontSaveButtonLambda();

    public final void RenderContent(Composer composer, int i) {
        // Both conditions must hold before the body is skipped: the flags' low two bits equal 2
        // and the composer reports that skipping is allowed. Any other value, such as 3, draws the
        // icon again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(367429924, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$367429924.<anonymous> (FontStyleDialog.kt:120)");
        }
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the generic arguments and unboxes the int flag before delegating, then returns
        // Unit to satisfy the Function2 contract.
        this.RenderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
