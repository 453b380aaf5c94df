/*
 * Draws the default search icon with the localized search string as its content description, and
 * is reached through getSearchIconLambda. SearchFieldIconContent draws the same icon under a
 * different key.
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

final class SearchIconContent implements Function2 {
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    public final void Content(Composer composer, int i) {
        // Drawing happens on first composition or when the change state is not 2, and also
        // whenever the composer cannot skip.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace events are recorded only while tracing is active, and traceEventEnd below
            // closes this one.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1645554386, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-1645554386.<anonymous> (GroupSelectScreen.kt:379)");
            }
            // The 12 default mask leaves the third and fourth arguments, the null and the 0L, at
            // their defaults.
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
        // Casts the generic arguments, so callers must pass a Composer and a Number.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
