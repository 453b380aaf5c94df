/*
 * Draws the default Material search icon, with the localized search string as its description;
 * ComposeTerminalSnippetsDialogSingletons wraps it once.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import bridges.Material3Bridges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    public final void Content(Composer composer, int changed) {
        // Returns without drawing when the low two bits of changed equal 2 and the composer is
        // skipping, since the body reads no changing inputs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end run only during an active trace, keyed like the registered wrapper.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-469676045, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$-469676045.<anonymous> (ComposeTerminalSnippetsDialog.kt:373)");
        }
        // The vector comes from the icon library rather than from app drawables, so only the label
        // is looked up as a resource.
        Material3Bridges.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
