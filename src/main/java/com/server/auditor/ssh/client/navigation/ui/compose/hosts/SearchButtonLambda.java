/*
 * Supplies the search content that ComposeChainTorleLioSingletons exposes as searchButton. invoke
 * passes the untyped call to render. render skips when allowed, or else draws the default search
 * vector with the search string from resources as its description.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class SearchButtonLambda implements Function2 {
    public static final SearchButtonLambda INSTANCE = new SearchButtonLambda();

    SearchButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // A Composer and a Number are required, or the casts throw ClassCastException; Unit fills
        // the Function2 return value.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // For example, i = 6 gives 6 & 3 = 2 and is skipped while the composer is skipping, and i
        // = 4 gives 0 and redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1176367112, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainTorleLioScreenKt.lambda$1176367112.<anonymous> (ComposeChainTorleLioScreen.kt:176)");
        }
        // Icons.getDefault() gives the Filled set, and the description is resolved through the
        // composer on each draw.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
