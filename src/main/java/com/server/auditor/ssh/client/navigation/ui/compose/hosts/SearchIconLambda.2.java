/*
 * Supplies the search content that ComposeChainTorleLioSingletons exposes as searchIcon. invoke
 * passes the untyped call to render. render either skips, or passes the default search vector and
 * the search string from resources to IconKt.e.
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

final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    SearchIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Casts require a Composer and a Number, and anything else throws ClassCastException; Unit
        // is returned for the Function2 contract.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skips only when i & 3 equals 2, for example i = 2, and the composer is in skipping mode.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-522391700, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainTorleLioScreenKt.lambda$-522391700.<anonymous> (ComposeChainTorleLioScreen.kt:221)");
        }
        // It uses the same vector and description as SearchButtonLambda but calls IconKt.e rather
        // than Material3Bridges.Icon.
        IconKt.e(androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
