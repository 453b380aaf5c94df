/*
 * Draws the add-to-snippets icon with its localized label as content description;
 * ComposeTerminalSnippetsDialogSingletons wraps it once and shares it.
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

final class AddToSnippetsButtonLambda implements Function2 {
    public static final AddToSnippetsButtonLambda INSTANCE = new AddToSnippetsButtonLambda();

    public final void Content(Composer composer, int changed) {
        // Skips drawing when the low two bits of changed equal 2 and the composer may skip, since
        // the body reads no inputs that could change.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events open and close only while tracing runs, keyed by the same number the
        // singleton holder registers.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1080886816, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$-1080886816.<anonymous> (ComposeTerminalSnippetsDialog.kt:518)");
        }
        bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_snippets_new, composer, 6), StringResources_androidKt.stringResource(R.string.history_commands_add_to_snippets, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Unpacks the untyped arguments into a Composer and an int; a non-Number second argument
     * throws.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
