/*
 * Draws the history icon with the history title string as its description;
 * ComposeTerminalSnippetsDialogSingletons wraps it once for reuse.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

final class HistoryIconLambda implements Function2 {
    public static final HistoryIconLambda INSTANCE = new HistoryIconLambda();

    public final void Content(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped, because nothing this body reads can have changed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing starts and ends only when a trace is active, under the key registered by the
        // singleton holder.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(528137240, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$528137240.<anonymous> (ComposeTerminalSnippetsDialog.kt:399)");
        }
        // The label serves as the icon's content description for accessibility.
        bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.menu_history, composer, 6), StringResources_androidKt.stringResource(R.string.history_title, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the generic arguments to a Composer and an int flag before drawing and returns Unit; a
     * non-Number flag throws.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
