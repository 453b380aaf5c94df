/*
 * Draws the default search magnifier icon with the localized search string as its description, and
 * is reached through getTopBarSearchIconLambda. It draws the same thing as SearchIconContent, and
 * only its group key differs.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function2;


import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class SearchFieldIconContent implements Function2 {
    public static final SearchFieldIconContent INSTANCE = new SearchFieldIconContent();

    public final void Content(Composer composer, int i) {
        // When the change state is 2 and skipping is allowed, the previous icon stays and no
        // resources are looked up.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1165577290, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$1165577290.<anonymous> (GroupSelectScreen.kt:481)");
            }
            // stringResource gets the flag 6, which is 3 shifted left by 1, so the constant
            // resource id counts as static. The Icon call passes 0, so the state of every argument
            // is still checked.
            bridges.Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Content returns nothing, so Unit is returned to satisfy Function2.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
