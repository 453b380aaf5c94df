/*
 * Draws the default search icon labelled with the localized search string, as a two-argument
 * composable lambda. The Function2 invoke casts the Composer, unboxes the int mask and hands both
 * to renderSearchIcon. The body of renderSearchIcon is wrapped in trace start and end calls only
 * while tracing is active.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    SearchIconLambda() {
    }

    public final void renderSearchIcon(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // traceEventStart and traceEventEnd are guarded by the same check, so a trace section
            // opened here is closed once the icon has been emitted.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960736919, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-960736919.<anonymous> (TagSelectScreen.kt:146)");
            }

            // The description is resolved from resources through the composer at composition time.
            bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderSearchIcon((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
