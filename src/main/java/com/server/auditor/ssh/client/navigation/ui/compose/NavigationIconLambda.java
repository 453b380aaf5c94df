/*
 * Draws the top bar's navigation icon button, whose click calls onDismissRequest directly and
 * whose content is the shared getFontDismissLambda slot.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class NavigationIconLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed straight to IconButton as its click handler, with no remembered wrapper.
     */
    final kotlin.jvm.functions.Function0 onDismissRequest;

    NavigationIconLambda(kotlin.jvm.functions.Function0 onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // It has no parameters of its own, so it skips whenever recomposition is not forced and
        // the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(134632089, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous>.<anonymous> (FontStyleDialog.kt:111)");
        }
        IconButtonKt.IconButton(this.onDismissRequest, null, false, null, null, null, FontStyleDialogLambdas.instance.getFontDismissLambda(), composer, 1572864, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
